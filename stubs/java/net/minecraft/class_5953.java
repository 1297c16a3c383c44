package net.minecraft;

import com.google.common.base.Suppliers;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.Optional;
import java.util.function.Supplier;

// Stand-in for Minecraft 1.20.6's HoneycombItem: the waxed state of a block, from a map that holds nothing here.
public class class_5953 {
    public static final Supplier<BiMap<class_2248, class_2248>> field_29560 = Suppliers.memoize(ImmutableBiMap::of);

    public static Optional<class_2680> method_34720(class_2680 state) {
        return Optional.ofNullable(field_29560.get().get(state.method_26204())).map(block -> block.method_34725(state));
    }
}
