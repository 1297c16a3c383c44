package net.minecraft;

// Stand-in for Minecraft 1.20.6's MinecartEntity: a powered activator rail drops its passengers.
public class class_1695 extends class_1688 {
    public class_1695(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_7506(int x, int y, int z, boolean powered) {
        if (powered && method_5782()) {
            method_5772();
        }
    }
}
