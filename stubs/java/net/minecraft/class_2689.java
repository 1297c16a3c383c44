package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft 1.20.6's StateManager and its Builder: the properties a block declares, each at its default.
public class class_2689<O, S> {
    private final class_2680 defaultState;

    class_2689(class_2248 block, class_2690<O, S> builder) {
        defaultState = new class_2680(block, builder.values);
    }

    public class_2680 method_11664() {
        return defaultState;
    }

    public static class class_2690<O, S> {
        final Map<class_2769<?>, Object> values = new HashMap<>();

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> property : properties) {
                values.put(property, property.first);
            }
            return this;
        }
    }
}
