/*
 * Draws a keystroke overlay on the HUD with boxes for W, A, S, D, the two mouse buttons and space,
 * each switching colours while held, plus a clicks-per-second count under each mouse button.
 * onInitializeClient registers a toggle key, a tick listener that flips the static visible flag,
 * and render as the last HUD element. Each render call polls the key bindings and GLFW mouse
 * state, records new presses as timestamps in two deques kept across calls, then lays out the
 * boxes and hands each one to drawKey.
 */
package com.ralneno.overkey;

import java.util.ArrayDeque;
import java.util.Deque;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class OverkeyClient implements ClientModInitializer {

    public static final String MOD_ID = "overkey";

    /**
     * Side of a square key box in pixels; every row position and width below is derived from it
     * and GAP.
     */
    private static final int KEY      = 20;
    private static final int GAP      = 2;
    private static final int MARGIN_X = 8;
    /** Pixels above the vertical centre of the screen. */
    private static final int VERTICAL_OFFSET = -40;

    // Colours (ARGB)
    private static final int IDLE_BG      = 0x70101010;
    private static final int PRESSED_BG   = 0xFFFFC233;
    private static final int IDLE_TEXT    = 0xFFD0D0D0;
    private static final int PRESSED_TEXT = 0xFF101010;
    private static final int IDLE_BORDER  = 0xFF2A2A2A;
    private static final int PRESSED_BORDER = 0xFFFFE08A;

    private static boolean    visible      = true;
    private static class_304 toggleKey;
    private static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(
                    class_2960.method_60655(MOD_ID, "overkey"));

    /**
     * Button states from the previous render call, so a press is counted only on the change from
     * up to down; holding a button adds one click, not one per frame.
     */
    private boolean prevLmb;
    private boolean prevRmb;
    /**
     * Press timestamps in milliseconds, oldest first; after trim only the last second remains, so
     * size() is the CPS figure.
     */
    private final Deque<Long> lmbClicks = new ArrayDeque<>();
    private final Deque<Long> rmbClicks = new ArrayDeque<>();

    @Override
    public void onInitializeClient() {
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.overkey.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                CATEGORY));
        // Each true result from method_1436 flips visible, so two true results within one tick
        // cancel out.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (toggleKey.method_1436()) visible = !visible;
        });
        HudElementRegistry.addLast(
                class_2960.method_60655(MOD_ID, "overlay"), this::render);
    }

    // ── Rendering ──────────────────────────────────────────────────────────

    private void render(class_332 ctx, class_9779 tick) {
        class_310 mc = class_310.method_1551();

        // Only draw while enabled, in a world, and with the HUD shown
        if (!visible || mc.field_1724 == null || mc.field_1690.field_1842) return;

        // GLFW window handle, used to poll the mouse buttons directly.
        long win = mc.method_22683().method_4490();

        // Key states
        boolean w     = mc.field_1690.field_1894.method_1434();
        boolean a     = mc.field_1690.field_1913.method_1434();
        boolean s     = mc.field_1690.field_1881.method_1434();
        boolean d     = mc.field_1690.field_1849.method_1434();
        boolean space = mc.field_1690.field_1903.method_1434();

        // Mouse buttons
        boolean lmb = GLFW.glfwGetMouseButton(win, GLFW.GLFW_MOUSE_BUTTON_LEFT)  == GLFW.GLFW_PRESS;
        boolean rmb = GLFW.glfwGetMouseButton(win, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;

        // CPS tracking (counts distinct press events over the last second)
        long now = System.currentTimeMillis();
        // Presses are recorded only while the overlay draws; while it is hidden or out of a world
        // nothing is counted and the prev flags keep their last value.
        if (lmb && !prevLmb) lmbClicks.addLast(now);
        if (rmb && !prevRmb) rmbClicks.addLast(now);
        prevLmb = lmb;
        prevRmb = rmb;
        trim(lmbClicks, now);
        trim(rmbClicks, now);

        // ── Layout ─────────────────────────────────────────────────────────
        int rowW   = KEY * 3 + GAP * 2;   // WASD row width  =  64 px
        int x0     = MARGIN_X;
        // The top of the W row sits 40 px above half of method_4502(); rows step by KEY + GAP = 22
        // px, so y1 = y0 + 22, y2 = y0 + 44, y3 = y0 + 66.
        int y0     = mc.method_22683().method_4502() / 2 + VERTICAL_OFFSET;
        int y1     = y0 + KEY + GAP;
        int y2     = y1 + KEY + GAP;
        int y3     = y2 + KEY + GAP;
        int halfW  = (rowW - GAP) / 2;   // LMB / RMB each ≈ 31 px

        // Row 1 – W;  Row 2 – A S D;  Row 3 – LMB RMB;  Row 4 – Space (full width)
        drawKey(ctx, mc.field_1772, x0 + KEY + GAP, y0, KEY,      KEY,      w,     "W",     null);
        drawKey(ctx, mc.field_1772, x0,             y1, KEY,      KEY,      a,     "A",     null);
        drawKey(ctx, mc.field_1772, x0 + KEY + GAP, y1, KEY,      KEY,      s,     "S",     null);
        drawKey(ctx, mc.field_1772, x0 + (KEY+GAP)*2,y1,KEY,      KEY,      d,     "D",     null);
        drawKey(ctx, mc.field_1772, x0,             y2, halfW,    KEY,      lmb,   "LMB",   lmbClicks.size() + " CPS");
        // RMB takes the remainder, 64 - 31 - 2 = 31, so the two mouse boxes and the gap fill the
        // row exactly even if rowW - GAP were odd.
        drawKey(ctx, mc.field_1772, x0 + halfW + GAP,y2,rowW - halfW - GAP, KEY, rmb,"RMB",   rmbClicks.size() + " CPS");
        drawKey(ctx, mc.field_1772, x0,             y3, rowW,     KEY - 6,  space, "SPACE", null);
    }

    /**
     * Drops timestamps older than 1000 ms from the front: a press at 5000 still counts at now =
     * 6000 and is gone at 6001. This relies on timestamps being appended in time order.
     */
    private static void trim(Deque<Long> q, long now) {
        while (!q.isEmpty() && now - q.peekFirst() > 1000) q.removeFirst();
    }

    private void drawKey(class_332 ctx, class_327 tr,
                         int x, int y, int w, int h,
                         boolean pressed, String label, String sub) {
        int bg     = pressed ? PRESSED_BG    : IDLE_BG;
        int border = pressed ? PRESSED_BORDER : IDLE_BORDER;
        int txt    = pressed ? PRESSED_TEXT   : IDLE_TEXT;

        // Fills the background first, then draws four 1 px strips (top, bottom, left, right) over
        // its edges, so the border stays inside the w by h box.
        ctx.method_25294(x,         y,         x + w,     y + h,     bg);
        ctx.method_25294(x,         y,         x + w,     y + 1,     border);
        ctx.method_25294(x,         y + h - 1, x + w,     y + h,     border);
        ctx.method_25294(x,         y,         x + 1,     y + h,     border);
        ctx.method_25294(x + w - 1, y,         x + w,     y + h,     border);

        if (sub == null) {
            // Centres a single line assuming 8 px text height: a 20 px key draws it at y + 6, the
            // 14 px space bar at y + 3.
            int lw = tr.method_1727(label);
            ctx.method_51433(tr, label, x + (w - lw) / 2, y + (h - 8) / 2,
                    txt, true);
        } else {
            int lw = tr.method_1727(label);
            int sw = tr.method_1727(sub);
            // The two lines straddle the middle: with h = 20 the label starts at y + 1 and the CPS
            // text at y + 11.
            ctx.method_51433(tr, label, x + (w - lw) / 2, y + h / 2 - 9, txt, true);
            ctx.method_51433(tr, sub,   x + (w - sw) / 2, y + h / 2 + 1, txt, true);
        }
    }
}
