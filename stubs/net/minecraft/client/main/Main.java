// Stand-in: the game's launcher, and Fabric Loader's loading of client entrypoints.
package net.minecraft.client.main;

import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Collections;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

public class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = start();
        // args[0] is the run time in seconds, unlike the game's launcher, which takes named
        // options.
        long tick = System.nanoTime(), end = tick + (long) (Double.parseDouble(args[0]) * 1e9);
        class_332 frame;
        do {
            GLFW.glfwWaitEventsTimeout(1 / 60.0);
            for (; tick <= System.nanoTime(); tick += 50_000_000) client.tick();
            frame = client.render();
        } while (!GLFW.glfwWindowShouldClose(client.method_22683().method_4490()) && System.nanoTime() < end);
        File file = new File("overlay.png").getAbsoluteFile();
        ImageIO.write(frame.image, "png", file);
        System.out.println(file + " " + frame.strings);
    }

    public static class_310 start() throws Exception {
        class_310 client = new class_310();
        for (var mod : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            for (var entrypoint : JsonParser.parseReader(new InputStreamReader(mod.openStream(), "UTF-8"))
                    .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance())
                        .onInitializeClient();
            }
        }
        // A player is set at once, whereas the game has none until a world is joined.
        client.field_1724 = new class_746();
        return client;
    }
}
