package net.minecraft;

// Stand-in for Minecraft 1.20.6's Vec3i: an integer vector, equal to any other with the same coordinates.
public class class_2382 {
    public static final class_2382 field_11176 = new class_2382(0, 0, 0);
    private final int x, y, z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2382 method_34592(int x, int y, int z) {
        return new class_2382(this.x + x, this.y + y, this.z + z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        // Minecraft hashes as (y + z * 31) * 31 + x; this stub combines the coordinates in another
        // order.
        return (x * 31 + y) * 31 + z;
    }
}
