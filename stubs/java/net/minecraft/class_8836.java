package net.minecraft;

// Stand-in for Minecraft 1.20.6's VehicleEntity.
public abstract class class_8836 extends class_1297 {
    protected class_8836(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void method_7516(class_1282 source) {
        // Drops no item.
        method_31472();
    }
}
