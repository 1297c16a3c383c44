package net.minecraft;

// Stand-in for Minecraft 1.20.6's TntMinecartEntity: explode records an explosion, stronger for more power, and
// removes the cart.
public class class_1701 extends class_1688 {
    public class_1701(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return super.method_5643(source, amount);
    }

    protected void method_47305(double power) {
        // Always the strongest case, where Minecraft scales the 1.5 term by a random fraction.
        method_37908().explosions.add(4.0 + 1.5 * Math.min(5.0, Math.sqrt(power)));
        method_31472();
    }
}
