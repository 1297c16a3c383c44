package net.minecraft;

// Stand-in for Minecraft 1.20.6's ServerWorld.
public class class_3218 extends class_1937 {
}
