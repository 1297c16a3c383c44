package net.minecraft;

// Stand-in for Minecraft 1.20.6's Properties: POWERED, WATERLOGGED, STRAIGHT_RAIL_SHAPE and RAIL_SHAPE.
public class class_2741 {
    public static final class_2746 field_12484 = new class_2746("powered");
    public static final class_2746 field_12508 = new class_2746("waterlogged");
    public static final class_2754<class_2768> field_12542 = new class_2754<>("shape", class_2768.field_12665);
    public static final class_2754<class_2768> field_12507 = new class_2754<>("shape", class_2768.field_12665);
}
