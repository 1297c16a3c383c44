package net.minecraft;

// Stand-in for Minecraft 1.20.6's MathHelper.
public class class_3532 {
    public static int method_15357(double d) {
        return (int) Math.floor(d);
    }

    public static double method_15350(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
