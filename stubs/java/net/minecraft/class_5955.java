package net.minecraft;

// Stand-in for Minecraft 1.20.6's Oxidizable and its OxidationLevel: UNAFFECTED, EXPOSED, WEATHERED, OXIDIZED.
public interface class_5955 extends class_5547<class_5955.class_5811> {
    enum class_5811 {
        field_28704, field_28705, field_28706, field_28707
    }
}
