package net.minecraft;

import java.util.Optional;

// Stand-in for Minecraft 1.20.6's Degradable: a random tick ages the block one step, with the game's chance per tick.
public interface class_5547<T extends Enum<T>> {
    Optional<class_2680> method_31639(class_2680 state);

    T method_33622();

    default void method_54764(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (random.method_43057() < 0.05688889F) {
            // Ages without Minecraft's nearby-block check.
            method_31639(state).ifPresent(aged -> world.method_8652(pos, aged, 3));
        }
    }
}
