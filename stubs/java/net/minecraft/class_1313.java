package net.minecraft;

// Stand-in for Minecraft 1.20.6's MovementType: SELF.
public enum class_1313 {
    /**
     * Only SELF here; Minecraft also has PLAYER, PISTON, SHULKER and SHULKER_BOX.
     */
    field_6308
}
