// Stand-in: Fabric API's HUD element registry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2960;

public interface HudElementRegistry {
    List<HudElement> ELEMENTS = new ArrayList<>();

    /**
     * The id is ignored here; Fabric API keeps elements by their id.
     */
    static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.add(element);
    }
}
