package net.minecraft;

// Stand-in for Minecraft 1.20.6's LivingEntity: damage takes health away.
public class class_1309 extends class_1297 {
    private float health = 20.0F;
    private class_1282 recentDamageSource;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Unlike the game, no armour, invulnerability or death checks.
        health -= amount;
        recentDamageSource = source;
        return true;
    }

    public float method_6032() {
        return health;
    }

    public class_1282 method_6081() {
        return recentDamageSource;
    }
}
