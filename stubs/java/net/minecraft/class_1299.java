package net.minecraft;

// Stand-in for Minecraft 1.20.6's EntityType.
public class class_1299<T> {
}
