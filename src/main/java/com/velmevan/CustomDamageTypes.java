package com.velmevan;

import net.minecraft.class_1282;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

/**
 * Damage types the mod adds; each is a data file under data/better_rails/damage_type.
 */
public class CustomDamageTypes {
    /**
     * Path must match the data file name and the death.attack.better_rails.minecart_crash message
     * key.
     */
    public static final class_5321<class_8110> MINECART_CRASH = class_5321.method_29179(class_7924.field_42534, new class_2960("better_rails", "minecart_crash"));

    /**
     * A damage source of the given type, as the world's damage-type registry holds it.
     */
    public static class_1282 of(class_1937 world, class_5321<class_8110> key) {
        // Resolved from this world's registry on every call.
        return new class_1282(world.method_30349().method_30530(class_7924.field_42534).method_40290(key));
    }
}
