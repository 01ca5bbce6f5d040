/*
 * Loads the mod through Main.start, types into its GLFW window with java.awt.Robot, and checks the
 * strings and pixels of rendered frames. frame() is the step all tests share: strike keys, wait,
 * poll twice so each press and release reaches the bindings, then render. Client and robot are
 * static and shared, so every test releases what it holds and ends with the full overlay shown.
 */
package com.ralneno.overkey;

import static org.junit.Assert.assertEquals;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

// The mod as the stand-in game loads it, with real input to its window
public class OverkeyClientTest {
    /**
     * Overlay text in draw order; held keys change only fill colours, while the two CPS entries
     * change with clicks.
     */
    static final List<String> SHOWN = List.of("W", "A", "S", "D", "LMB", "0 CPS", "RMB", "0 CPS", "SPACE");
    static class_310 client;
    static Robot robot;

    @BeforeClass
    public static void start() throws Exception {
        // Builds the client and runs each client entrypoint listed in fabric.mod.json files on the
        // class path.
        client = Main.start();
        robot = new Robot();
        // Keys go to the window under the pointer; GLFW takes quick strokes for repeats
        robot.mouseMove(320, 180);
        robot.setAutoDelay(20);
    }

    /** Strikes the keys, reads the events (keys take two polls) and renders. */
    static class_332 frame(int... keys) {
        for (int key : keys) {
            robot.keyPress(key);
            robot.keyRelease(key);
        }
        // Gives the window time to receive the strokes before polling.
        robot.delay(100);
        GLFW.glfwPollEvents();
        GLFW.glfwPollEvents();
        return client.render();
    }

    @Test
    public void heldKeysAreLit() {
        // Held through the render so W and SPACE show lit, then released so later tests start with
        // nothing held.
        robot.keyPress(KeyEvent.VK_W);
        robot.keyPress(KeyEvent.VK_SPACE);
        class_332 frame = frame();
        robot.keyRelease(KeyEvent.VK_W);
        robot.keyRelease(KeyEvent.VK_SPACE);
        assertEquals(SHOWN, frame.strings);
        // Corners of W, SPACE and A
        assertEquals(0xFFFFE08A, frame.image.getRGB(30, 140));
        assertEquals(0xFFFFE08A, frame.image.getRGB(8, 206));
        assertEquals(0xFF2A2A2A, frame.image.getRGB(8, 162));
    }

    @Test
    public void nothingIsDrawnWithoutWorldOrWithHudHidden() {
        client.field_1724 = null;
        assertEquals(List.of(), frame().strings);
        client.field_1724 = new class_746();
        // The window's F1 handling flips field_1842, hiding the HUD; the next F1 shows it again.
        assertEquals(List.of(), frame(KeyEvent.VK_F1).strings);
        assertEquals(SHOWN, frame(KeyEvent.VK_F1).strings);
    }

    @Test
    public void kTogglesAtTheNextTickOncePerPress() {
        // The K press alone leaves the overlay shown; the change waits for the next tick.
        assertEquals(SHOWN, frame(KeyEvent.VK_K).strings);
        client.tick();
        assertEquals(List.of(), frame().strings);
        frame(KeyEvent.VK_K);
        client.tick();
        assertEquals(SHOWN, frame().strings);
        // Two presses before one tick toggle twice, so the overlay ends up shown.
        frame(KeyEvent.VK_K, KeyEvent.VK_K);
        client.tick();
        assertEquals(SHOWN, frame().strings);
    }

    @Test
    public void clicksPerSecondFallBackToZero() {
        for (int i = 0; i < 2; i++) {
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            frame();
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            frame();
        }
        assertEquals(List.of("W", "A", "S", "D", "LMB", "2 CPS", "RMB", "0 CPS", "SPACE"), frame().strings);
        // After a second with no clicks the left count is back to 0.
        robot.delay(1000);
        assertEquals(SHOWN, frame().strings);
    }
}
