package net.minecraft;

// Stand-in for Minecraft 1.20.6's BlockMirror: NONE, LEFT_RIGHT (north and south swap), FRONT_BACK (east and west swap).
public enum class_2415 {
    field_11302, field_11300, field_11301
}
