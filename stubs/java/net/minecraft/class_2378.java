package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

// Stand-in for Minecraft 1.20.6's Registry: ids to values in registration order, refusing an id registered
// twice; a loader, where given, resolves an id nobody registered (as the game's data-driven registries do).
public class class_2378<T> {
    private final Map<class_2960, T> values = new LinkedHashMap<>();
    private final Function<class_2960, T> loader;

    public class_2378(Function<class_2960, T> loader) {
        this.loader = loader;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.values.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        return value;
    }

    public T method_10223(class_2960 id) {
        // A loaded value is kept and joins the ids; Minecraft's get stores nothing.
        return values.computeIfAbsent(id, loader);
    }

    public Set<class_2960> method_10235() {
        return values.keySet();
    }

    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        T value = method_10223(key.method_29177());
        if (value == null) {
            throw new IllegalStateException("Missing registry entry " + key.method_29177());
        }
        return new class_6880.class_6883<>(key, value);
    }
}
