package net.minecraft;

// Stand-in for Minecraft 1.20.6's RegistryKeys.
public class class_7924 {
    public static final class_5321<class_2378<class_8110>> field_42534 = class_5321.method_29180(new class_2960("minecraft", "damage_type"));
}
