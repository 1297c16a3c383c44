package net.minecraft;

// Stand-in for Minecraft 1.20.6's ItemGroups: the key of the Redstone tab.
public class class_7706 {
    public static final class_5321<Object> field_40198 = new class_5321<>(new class_2960("minecraft", "item_group"), new class_2960("minecraft", "redstone_blocks"));
}
