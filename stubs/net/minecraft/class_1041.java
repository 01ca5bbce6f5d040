// Stand-in: the game's window, a real GLFW window at GUI scale 1.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    private final long handle;

    class_1041(class_315 options) {
        GLFW.glfwInit();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(640, 360, "Overkey", 0, 0);
        GLFW.glfwSetKeyCallback(handle, (window, key, scancode, action, mods) -> {
            if (action == GLFW.GLFW_REPEAT) return;
            for (class_304 binding : class_304.ALL) {
                if (binding.key == key && (binding.held = action == GLFW.GLFW_PRESS)) binding.presses++;
            }
            if (key == GLFW.GLFW_KEY_F1 && action == GLFW.GLFW_PRESS) options.field_1842 = !options.field_1842;
        });
    }

    public long method_4490() {
        return handle;
    }

    /**
     * A fixed value in this stub; the game's window works it out from its current size.
     */
    public int method_4502() {
        return 360;
    }
}
