package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Minecraft 1.20.6's World: blocks in a map (air elsewhere), neighbour updates, power from an
// adjacent redstone block, and the strength of each explosion in a list.
public class class_1937 {
    private static final class_5455 REGISTRIES = new class_5455();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<Double> explosions = new ArrayList<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        if ((flags & 1) != 0) {
            method_8452(pos, state.method_26204());
        }
        // Always true; the game returns false for an unchanged state.
        return true;
    }

    public void method_8452(class_2338 pos, class_2248 sourceBlock) {
        for (class_2338 neighbour : neighbours(pos)) {
            class_2680 state = method_8320(neighbour);
            state.method_26204().method_9612(state, this, neighbour, sourceBlock, pos, false);
        }
    }

    public boolean method_49803(class_2338 pos) {
        return neighbours(pos).stream().anyMatch(n -> method_8320(n).method_26204() == class_2246.field_10002);
    }

    public class_5455 method_30349() {
        return REGISTRIES;
    }

    private static List<class_2338> neighbours(class_2338 pos) {
        // The game's order is west, east, down, up, north, south; this one differs.
        return List.of(pos.method_10074(), pos.method_10084(), pos.method_10095(), pos.method_10072(), pos.method_10067(), pos.method_10078());
    }
}
