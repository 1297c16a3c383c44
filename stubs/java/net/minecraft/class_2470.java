package net.minecraft;

// Stand-in for Minecraft 1.20.6's BlockRotation: NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90.
public enum class_2470 {
    field_11467, field_11463, field_11464, field_11465
}
