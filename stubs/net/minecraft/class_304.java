// Stand-in: the game's key binding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    static final List<class_304> ALL = new ArrayList<>();
    final int key;
    boolean held;
    int presses;

    /**
     * Name, input type and category are ignored here; the game's binding keeps them.
     */
    public class_304(String name, class_3675.class_307 type, int key, class_11900 category) {
        this.key = key;
        ALL.add(this);
    }

    public boolean method_1434() {
        return held;
    }

    public boolean method_1436() {
        return presses > 0 && presses-- > 0;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
