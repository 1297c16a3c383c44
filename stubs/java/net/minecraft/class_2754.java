package net.minecraft;

// Stand-in for Minecraft 1.20.6's EnumProperty.
public class class_2754<T extends Enum<T>> extends class_2769<T> {
    public class_2754(String name, T first) {
        super(name, first);
    }
}
