// Stand-in: the game's text renderer, 6 px a character.
package net.minecraft;

import java.awt.Font;

public class class_327 {
    final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 10);

    public int method_1727(String text) {
        return text.length() * 6;
    }
}
