package net.minecraft;

import com.mojang.datafixers.util.Pair;

// Stand-in for Minecraft 1.20.6's AbstractMinecartEntity, plain: a tick starts with gravity; on a rail the cart
// is steered along the rail's exits, moved (clamped to getMaxSpeed, less with passengers), slowed, re-aimed on
// entering another block and boosted or braked by a powered rail; off a rail it is clamped, moved and dragged.
public abstract class class_1688 extends class_8836 {
    private boolean field_44917;
    private int field_45135;

    protected class_1688(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_52172() {
        return field_44917;
    }

    @Override
    public void method_5773() {
        field_6036 = method_23318();
        class_243 v = method_18798();
        method_18800(v.field_1352, v.field_1351 - 0.04, v.field_1350);
        class_2338 pos = railPos(method_24515());
        class_2680 state = method_37908().method_8320(pos);
        field_44917 = class_2241.method_9476(state);
        if (this.field_44917) {
            this.method_7513(pos, state);
            if (state.method_26204() == class_2246.field_10546) {
                this.method_7506(pos.method_10263(), pos.method_10264(), pos.method_10260(), state.method_11654(class_2741.field_12484));
            }
        } else {
            this.method_7512();
        }
        this.method_36457(0.0F);
    }

    protected double method_7504() {
        // Fixed at 0.4 here; the game halves it for a cart in water.
        return 0.4;
    }

    public void method_7506(int x, int y, int z, boolean powered) {
    }

    protected static Pair<class_2382, class_2382> method_22864(class_2768 shape) {
        class_2382 north = new class_2382(0, 0, -1), south = new class_2382(0, 0, 1), west = new class_2382(-1, 0, 0), east = new class_2382(1, 0, 0);
        return switch (shape) {
            case field_12665 -> Pair.of(north, south);
            case field_12674 -> Pair.of(west, east);
            case field_12667 -> Pair.of(west.method_34592(0, -1, 0), east);
            case field_12666 -> Pair.of(west, east.method_34592(0, -1, 0));
            case field_12670 -> Pair.of(north, south.method_34592(0, -1, 0));
            case field_12668 -> Pair.of(north.method_34592(0, -1, 0), south);
            case field_12664 -> Pair.of(south, east);
            case field_12671 -> Pair.of(south, west);
            case field_12672 -> Pair.of(north, west);
            case field_12663 -> Pair.of(north, east);
        };
    }

    // The given block where it holds a rail, else the one below it.
    private class_2338 railPos(class_2338 pos) {
        return class_2241.method_9476(method_37908().method_8320(pos)) ? pos : pos.method_10074();
    }

    // The point on the rail at or just below the given position: a rising rail lifts it by how far along it is.
    public class_243 method_7508(double x, double y, double z) {
        class_2338 pos = railPos(class_2338.method_49637(x, y, z));
        class_2680 state = method_37908().method_8320(pos);
        if (!class_2241.method_9476(state)) {
            return null;
        }
        double rise = switch (state.method_11654(((class_2241) state.method_26204()).method_9474())) {
            case field_12667 -> x - pos.method_10263();
            case field_12666 -> pos.method_10263() + 1 - x;
            case field_12670 -> pos.method_10260() + 1 - z;
            case field_12668 -> z - pos.method_10260();
            default -> 0;
        };
        // Only y follows the rail here; the game also moves x and z onto the rail's line.
        return new class_243(x, pos.method_10264() + rise, z);
    }

    protected boolean method_18803(class_2338 pos) {
        return method_37908().method_8320(pos).method_26212(method_37908(), pos);
    }

    protected void method_7513(class_2338 pos, class_2680 state) {
        class_2768 shape = state.method_11654(((class_2241) state.method_26204()).method_9474());
        boolean poweredRail = state.method_26204() == class_2246.field_10425;
        boolean powered = poweredRail && state.method_11654(class_2741.field_12484);
        Pair<class_2382, class_2382> exits = method_22864(shape);
        class_2382 a = exits.getFirst(), b = exits.getSecond();
        double dx = b.method_10263() - a.method_10263(), dz = b.method_10260() - a.method_10260();
        class_243 v = method_18798();
        // Unlike the game, a sloped rail adds no pull toward its lower end here.
        double h = Math.min(2.0, v.method_37267()) / Math.sqrt(dx * dx + dz * dz) * (v.field_1352 * dx + v.field_1350 * dz < 0 ? -1 : 1);
        method_18800(h * dx, v.field_1351, h * dz);
        if (poweredRail && !powered) {
            method_18799(method_18798().method_37267() < 0.03 ? class_243.field_1353 : method_18798().method_18805(0.5, 0.0, 0.5));
        }
        // Centre the cart on the line between the rail's two exits.
        double px = pos.method_10263() + 0.5 + a.method_10263() * 0.5, pz = pos.method_10260() + 0.5 + a.method_10260() * 0.5;
        double x = method_23317() - px, z = method_23321() - pz, t = dx == 0 ? z / dz : dz == 0 ? x / dx : (x * dx + z * dz) / 2;
        class_243 on = method_7508(px + dx * t, method_23318(), pz + dz * t);
        method_5814(px + dx * t, on == null ? method_23318() : on.field_1351, pz + dz * t);
        double m = this.method_5782() ? 0.75 : 1.0, n = this.method_7504();
        v = method_18798();
        double mx = class_3532.method_15350(m * v.field_1352, -n, n), mz = class_3532.method_15350(m * v.field_1350, -n, n);
        this.method_5784(class_1313.field_6308, new class_243(mx, (mx * dx + mz * dz) / 2 * (b.method_10264() - a.method_10264()), mz));
        this.method_7525();
        on = method_7508(method_23317(), method_23318(), method_23321());
        if (on != null) {
            method_5814(on.field_1352, on.field_1351, on.field_1350);
        }
        int i = class_3532.method_15357(method_23317()) - pos.method_10263(), j = class_3532.method_15357(method_23321()) - pos.method_10260();
        if (i != 0 || j != 0) {
            v = method_18798();
            this.method_18800(v.method_37267() * i, v.field_1351, v.method_37267() * j);
        }
        // Only a moving cart is boosted here; the game also pushes a cart standing on a powered
        // rail away from an adjacent solid block.
        if (powered && method_18798().method_37267() > 0.01) {
            v = method_18798();
            method_18799(v.method_1031(v.field_1352 / v.method_37267() * 0.06, 0.0, v.field_1350 / v.method_37267() * 0.06));
        }
    }

    protected void method_7512() {
        double d = this.method_7504();
        class_243 v = method_18798();
        method_18800(class_3532.method_15350(v.field_1352, -d, d), v.field_1351, class_3532.method_15350(v.field_1350, -d, d));
        if (method_24828()) {
            method_18799(method_18798().method_1021(0.5));
        }
        method_5784(class_1313.field_6308, method_18798());
        if (!method_24828()) {
            method_18799(method_18798().method_1021(0.95));
        }
    }

    protected void method_7525() {
        // The game also scales this velocity by 0.95 for a cart in water; this stub does not.
        double d = this.method_5782() ? 0.997 : 0.96;
        method_18799(method_18798().method_18805(d, 0.0, d));
    }
}
