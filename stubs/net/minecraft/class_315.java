// Stand-in: the game's options.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public boolean field_1842;
    public final class_304 field_1894 = bind(GLFW.GLFW_KEY_W), field_1913 = bind(GLFW.GLFW_KEY_A),
            field_1881 = bind(GLFW.GLFW_KEY_S), field_1849 = bind(GLFW.GLFW_KEY_D),
            field_1903 = bind(GLFW.GLFW_KEY_SPACE);

    private static class_304 bind(int key) {
        // All bindings share one name and a null category here, unlike the game's.
        return new class_304("key.movement", class_3675.class_307.field_1668, key, null);
    }
}
