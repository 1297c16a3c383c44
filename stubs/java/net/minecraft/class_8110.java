package net.minecraft;

// Stand-in for Minecraft 1.20.6's DamageType: what its data file gives.
public record class_8110(String msgId, float exhaustion) {
}
