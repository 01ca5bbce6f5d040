// Stand-in: the game's draw context; it draws into an image and keeps the text.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final BufferedImage image;
    public final List<String> strings = new ArrayList<>();
    private final Graphics2D g;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        // Corners given in reverse order draw nothing here; the game swaps them first.
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * The shadow flag is ignored here, while the game draws a shadow when it is true.
     */
    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        strings.add(text);
        g.setFont(font.font);
        g.setColor(new Color(color, true));
        g.drawString(text, x, y + 7);
    }
}
