package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft 1.20.6's Entity: a point with a velocity and passengers, whose move stops short of
// solid blocks.
public abstract class class_1297 {
    private final class_1937 world;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_243 pos = class_243.field_1353, velocity = class_243.field_1353;
    private boolean removed;
    public boolean field_5976, field_5952;
    public double field_6036;

    /**
     * The type is not kept in this stub; the game's entity stores it and sizes its box from it.
     */
    protected class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public class_2680 method_55667() {
        return world.method_8320(method_24515());
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public boolean method_52172() {
        return false;
    }

    public boolean method_24828() {
        return field_5952;
    }

    public boolean method_5799() {
        // Only the waterlogged property of the block at the entity's own cell counts here; the
        // game looks for water fluid around its whole box.
        class_2680 state = method_55667();
        return state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508);
    }

    /**
     * Empty in this stub, where the game's entity tick runs its base update.
     */
    public void method_5773() {
    }

    public void method_36457(float pitch) {
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public boolean method_5804(class_1297 vehicle) {
        return vehicle.passengers.add(this);
    }

    public void method_5772() {
        passengers.clear();
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    public class_1297 method_31483() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    // Moves up or down first, then along x, then z, in steps of at most 0.05; a step into a solid block is not
    // taken, ends the move on that axis and stops the velocity along it.
    public void method_5784(class_1313 type, class_243 movement) {
        double[] p = {pos.field_1352, pos.field_1351, pos.field_1350}, d = {movement.field_1352, movement.field_1351, movement.field_1350};
        double[] v = {velocity.field_1352, velocity.field_1351, velocity.field_1350};
        field_5976 = field_5952 = false;
        for (int axis : new int[] {1, 0, 2}) {
            int steps = (int) Math.ceil(Math.abs(d[axis]) / 0.05);
            for (int i = 0; i < steps; i++) {
                p[axis] += d[axis] / steps;
                class_2338 cell = class_2338.method_49637(p[0], p[1], p[2]);
                if (world.method_8320(cell).method_26212(world, cell)) {
                    p[axis] -= d[axis] / steps;
                    v[axis] = 0;
                    field_5952 |= axis == 1 && d[1] < 0;
                    field_5976 |= axis != 1;
                    break;
                }
            }
        }
        method_5814(p[0], p[1], p[2]);
        method_18800(v[0], v[1], v[2]);
    }
}
