package net.minecraft;

// Stand-in for Minecraft 1.20.6's RailShape: NORTH_SOUTH, EAST_WEST, the four ascending shapes, the four curves.
public enum class_2768 {
    field_12665, field_12674, field_12667, field_12666, field_12670, field_12668, field_12664, field_12671, field_12672, field_12663;

    public boolean method_11897() {
        return ordinal() >= 2 && ordinal() <= 5;
    }
}
