package net.minecraft;

// Stand-in for Minecraft 1.20.6's Registries: the block and item registries.
public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(id -> null);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(id -> null);
}
