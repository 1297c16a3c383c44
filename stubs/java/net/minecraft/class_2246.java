package net.minecraft;

// Stand-in for Minecraft 1.20.6's Blocks: AIR, STONE, RAIL, POWERED_RAIL, ACTIVATOR_RAIL, REDSTONE_BLOCK.
public class class_2246 {
    /**
     * Every block gets the same default settings, unlike the game's.
     */
    public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10340 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10167 = new class_2443(class_4970.class_2251.method_9637());
    public static final class_2248 field_10425 = new class_2442(class_4970.class_2251.method_9637());
    public static final class_2248 field_10546 = new class_2442(class_4970.class_2251.method_9637());
    public static final class_2248 field_10002 = new class_2248(class_4970.class_2251.method_9637());
}
