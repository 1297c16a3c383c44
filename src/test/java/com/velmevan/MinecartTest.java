/*
 * Drives the mod's minecart rules tick by tick in small built worlds. It covers the speed cap,
 * powered and accelerator rail boosts, derailing on curves, slopes, off-rail drag, crash damage
 * and activator rails. Each test builds a world, places a cart at an x position with an x
 * velocity, calls the tick method, then reads position, velocity, rider health or removal. Tests
 * that change VelmeVan.CONFIG put the value back in finally, because that config is shared by
 * every test and each setter also writes the file.
 */
package com.velmevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1309;
import net.minecraft.class_1688;
import net.minecraft.class_1695;
import net.minecraft.class_1701;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2768;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MinecartTest {
    static final class_2768 NS = class_2768.field_12665, EW = class_2768.field_12674, UP_EAST = class_2768.field_12667;
    static final class_2680 STONE = class_2246.field_10340.method_9564();

    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    static class_2680 rail(class_2768 shape) {
        return class_2246.field_10167.method_9564().method_11657(class_2741.field_12507, shape);
    }

    static class_2680 powered(class_2248 block, class_2768 shape, boolean on) {
        return block.method_9564().method_11657(class_2741.field_12542, shape).method_11657(class_2741.field_12484, on);
    }

    static void put(class_3218 world, int x, int y, int z, class_2680 state) {
        // Flag 2 leaves out the neighbour-update bit that RailTest's flag 3 sets, so building a
        // track here does not start redstone spreading between rails.
        world.method_8652(new class_2338(x, y, z), state, 2);
    }

    /** Rails along x from 0 to length - 1 at y = 1, each on stone. */
    static class_3218 track(class_2680 rail, int length) {
        class_3218 world = new class_3218();
        for (int x = 0; x < length; x++) {
            put(world, x, 0, 0, STONE);
            put(world, x, 1, 0, rail);
        }
        return world;
    }

    /**
     * The vertical velocity is set to zero here, so staysOnTheSlope sets its own vy after calling
     * this.
     */
    static <T extends class_1688> T at(T cart, double x, double y, double vx) {
        cart.method_5814(x, y, 0.5);
        cart.method_18800(vx, 0, 0);
        return cart;
    }

    static class_1695 minecart(class_3218 world, double x, double vx) {
        return at(new class_1695(null, world), x, 1, vx);
    }

    /**
     * The cart is ticked the given number of times, and method_37267 of the resulting velocity is
     * returned.
     */
    static double speedAfterTicks(class_1688 cart, int ticks) {
        for (int i = 0; i < ticks; i++) {
            cart.method_5773();
        }
        return cart.method_18798().method_37267();
    }

    /**
     * The returned entity is used to read crash damage from its health, which the tests expect to
     * be 20 while unhurt.
     */
    static class_1309 rider(class_1688 cart) {
        class_1309 rider = new class_1309(null, cart.method_37908());
        rider.method_5804(cart);
        return rider;
    }

    @Test
    void aCartNeverMovesFurtherInATickThanTheSpeedCapOrOneFifthInWater() {
        // A start speed of 3.0 is above the cap. Tracking the largest x step over 15 ticks shows
        // the per-tick limit. The 1.5 equals the default speed cap of 30 (see ConfigTest) spread
        // over 20 ticks.
        for (boolean water : new boolean[] {false, true}) {
            class_1695 cart = minecart(track(rail(EW).method_11657(class_2741.field_12508, water), 40), 0.5, 3.0);
            double longest = 0;
            for (int i = 0; i < 15; i++) {
                double x = cart.method_23317();
                cart.method_5773();
                longest = Math.max(longest, cart.method_23317() - x);
            }
            assertEquals(water ? 0.2 : 1.5, longest, 1e-9);
        }
    }

    @Test
    void poweredRailsBringACartTowardTheTargetSpeedSoonerWithMoreAcceleration() {
        class_2680 on = powered(class_2246.field_10425, EW, true);
        double slow = speedAfterTicks(minecart(track(on, 60), 0.5, 0.1), 3);
        // Doubling the acceleration from 0.35 should make the same three ticks end faster. The
        // finally block restores 0.35, which this test takes as the default.
        VelmeVan.CONFIG.poweredRailAcceleration(0.7);
        double fast;
        try {
            fast = speedAfterTicks(minecart(track(on, 60), 0.5, 0.1), 3);
        } finally {
            VelmeVan.CONFIG.poweredRailAcceleration(0.35);
        }
        assertTrue(0.1 < slow && slow < fast && fast < 0.4, slow + " " + fast);
        // After 40 ticks, both settings should settle near a target speed of 0.4.
        assertEquals(0.4, speedAfterTicks(minecart(track(on, 60), 0.5, 0.1), 40), 0.05);
    }

    @Test
    void acceleratorRailsDriveACartTowardTheirLevelsSpeedWhenPoweredAndOffSpeedWhenNot() {
        class_2248[] levels = {VelmeVan.ACCELERATOR_RAIL, VelmeVan.ACCELERATOR_RAIL_EXPOSED, VelmeVan.ACCELERATOR_RAIL_WEATHERED,
                VelmeVan.ACCELERATOR_RAIL_OXIDISED};
        double[] speed = new double[4];
        for (int i = 0; i < 4; i++) {
            speed[i] = speedAfterTicks(minecart(track(powered(levels[i], EW, true), 10), 0.5, 0.4), 1);
        }
        double coasting = 0.4 * 0.96;
        // The three younger levels end above coasting speed, while the oxidised one ends below it.
        // This puts the oxidised level's target speed under 0.4.
        assertTrue(speed[0] > speed[1] && speed[1] > speed[2] && speed[2] > coasting && coasting > speed[3]);
        class_2680 off = powered(levels[0], EW, false);
        assertTrue(speedAfterTicks(minecart(track(off, 10), 0.5, 0.4), 1) < coasting);
        // An unpowered rail does more than coast: it stops a very slow cart outright.
        assertEquals(0.0, speedAfterTicks(minecart(track(off, 10), 0.5, 0.005), 1));
    }

    @Test
    void aStillCartOnAPoweredAcceleratorRailIsPushedAwayFromABlockAtEitherEnd() {
        int[][] walls = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
        for (int[] wall : walls) {
            // The rail runs across the wall's side: it is north-south when the wall is north or
            // south, and east-west otherwise.
            class_3218 world = track(powered(VelmeVan.ACCELERATOR_RAIL, wall[0] == 0 ? NS : EW, true), 1);
            put(world, wall[0], 1, wall[1], STONE);
            class_1695 cart = minecart(world, 0.5, 0);
            cart.method_5773();
            // The push is 0.02 away from the wall. For example, a wall at x = -1 gives vx = -0.02
            // × -1 = +0.02 and vz = 0.
            assertEquals(-0.02 * wall[0], cart.method_18798().field_1352, 1e-9);
            assertEquals(-0.02 * wall[1], cart.method_18798().field_1350, 1e-9);
        }
    }

    /** Where a cart is after 20 ticks that start one rail before a curve from east-west to south. */
    static double zAfterTheCurve(double speed) {
        // The layout is east-west rails at x 0 to 4, a curve at x = 5, and south-running rails at
        // x = 5 for z 1 to 14. A cart that takes the curve ends beyond z 1.5, while one that
        // derails stays at the row's centre, z 0.5.
        class_3218 world = track(rail(EW), 5);
        put(world, 5, 0, 0, STONE);
        put(world, 5, 1, 0, rail(class_2768.field_12671));
        for (int z = 1; z < 15; z++) {
            put(world, 5, 0, z, STONE);
            put(world, 5, 1, z, rail(NS));
        }
        class_1695 cart = minecart(world, 4.5, speed);
        speedAfterTicks(cart, 20);
        return cart.method_23321();
    }

    @Test
    void onACurveOnlyAFastCartDerailsAndNoCartWithDerailmentOff() {
        assertTrue(zAfterTheCurve(0.3) > 1.5);
        // At 0.8 the cart derails, so z stays exactly at its start of 0.5.
        assertEquals(0.5, zAfterTheCurve(0.8), 1e-9);
        VelmeVan.CONFIG.enableDerailment(false);
        try {
            assertTrue(zAfterTheCurve(0.8) > 1.5);
        } finally {
            VelmeVan.CONFIG.enableDerailment(true);
        }
    }

    /** Whether a cart halfway up a rail rising east, with the given rail beyond its top, is still on the slope after a tick. */
    static boolean staysOnTheSlope(class_2768 beyond, double vx, double vy) {
        // There is no stone under these rails. The rising rail at x = 1, y = 1 puts its surface on
        // the line y = x, so a cart still on it satisfies y - x = 0.
        class_3218 world = new class_3218();
        put(world, 0, 1, 0, rail(EW));
        put(world, 1, 1, 0, rail(UP_EAST));
        put(world, 2, 2, 0, rail(beyond));
        class_1695 cart = at(new class_1695(null, world), 1.5, 1.5, vx);
        // Set after at(), which zeroes vy.
        cart.method_18800(vx, vy, 0);
        cart.method_5773();
        return Math.abs(cart.method_23318() - cart.method_23317()) < 1e-9;
    }

    @Test
    void onASlopeAFastRisingCartStaysOnOnlyWhereTheSlopeGoesOnAndADescendingOneLeavesOnlyWhileRising() {
        // A cart rising at vy 0.6 stays on only when another rising rail follows; a slower rise of
        // 0.2 stays on over a flat rail. A descending cart (vx -0.3) stays on with vy 0, but
        // leaves with vy 0.4.
        assertTrue(staysOnTheSlope(UP_EAST, 0.3, 0.6));
        assertFalse(staysOnTheSlope(EW, 0.3, 0.6));
        assertTrue(staysOnTheSlope(EW, 0.3, 0.2));
        assertTrue(staysOnTheSlope(EW, -0.3, 0.0));
        assertFalse(staysOnTheSlope(EW, -0.3, 0.4));
    }

    @Test
    void atSpeedACartIsLiftedOntoARisingRailAndNeverSpeedsUpOnEnteringABlock() {
        class_3218 world = track(rail(EW), 5);
        put(world, 5, 0, 0, STONE);
        put(world, 5, 1, 0, rail(UP_EAST));
        for (int x = 6; x < 9; x++) {
            put(world, x, 1, 0, STONE);
            put(world, x, 2, 0, rail(EW));
        }
        // The cart starts 0.4 before the ramp at the 1.5 cap. After one tick it should be on the
        // upper track at y 2.0 with vy 1.0, and not removed.
        class_1695 cart = minecart(world, 4.6, 1.5);
        cart.method_5773();
        assertFalse(cart.method_31481());
        assertEquals(2.0, cart.method_23318(), 1e-9);
        assertEquals(1.0, cart.method_18798().field_1351, 1e-9);

        // From x 0.6 at speed 1.5, the cart crosses into new blocks during the tick. Its speed
        // should drop by exactly the plain-rail factor of 0.96, gaining nothing from entering
        // them.
        assertEquals(1.5 * 0.96, speedAfterTicks(minecart(track(rail(EW), 10), 0.6, 1.5), 1), 1e-9);
    }

    @Test
    void offTheRailsACartKeepsTheGroundDragOnTheGroundAndTheAirDragInTheAir() {
        class_3218 ground = new class_3218();
        for (int x = 0; x < 5; x++) {
            put(ground, x, 0, 0, STONE);
        }
        // The factor 0.85 is the default offRailDrag (see ConfigTest).
        assertEquals(0.4 * 0.85, speedAfterTicks(minecart(ground, 0.5, 0.4), 2), 1e-9);
        // This world has no blocks, so the cart at y 50 is in the air. It loses 2.5% in one tick.
        assertEquals(0.4 * 0.975, speedAfterTicks(at(new class_1695(null, new class_3218()), 0.5, 50, 0.4), 1), 1e-9);
    }

    /** Rails from x = 0 to 3 with a stone block after them. */
    static class_3218 wall() {
        class_3218 world = track(rail(EW), 4);
        // The stone at x = 4, y = 1 sits in the cart's path right after the last rail.
        put(world, 4, 1, 0, STONE);
        return world;
    }

    @Test
    void aFastCrashHurtsTheRiderAndBreaksTheCartOrBlowsUpATntCartAndASlowOneDoesNothing() {
        // From x 3.5 at speed 1.0, the cart reaches the stone within one tick. The rider drops
        // from 20 to 10 health, with damage of the mod's crash type, and the cart is removed.
        class_1695 cart = minecart(wall(), 3.5, 1.0);
        class_1309 rider = rider(cart);
        cart.method_5773();
        assertEquals(10.0F, rider.method_6032(), 1e-4);
        assertTrue(rider.method_6081().method_49708(CustomDamageTypes.MINECART_CRASH));
        assertTrue(cart.method_31481());

        class_3218 world = wall();
        class_1701 tnt = at(new class_1701(null, world), 3.5, 1, 1.0);
        tnt.method_5773();
        // The TNT cart at the same speed records one explosion in the world's list instead of
        // damaging a rider.
        assertEquals(1, world.explosions.size());
        assertTrue(tnt.method_31481());

        // At 0.4 the crash is too slow: the rider keeps 20 health and the cart stays.
        cart = minecart(wall(), 3.5, 0.4);
        rider = rider(cart);
        cart.method_5773();
        assertEquals(20.0F, rider.method_6032());
        assertFalse(cart.method_31481());
        world = wall();
        at(new class_1701(null, world), 3.5, 1, 0.4).method_5773();
        assertTrue(world.explosions.isEmpty());
    }

    @Test
    void crashDamageAndBreakingFollowTheConfig() {
        VelmeVan.CONFIG.collisionDamageMultiplier(0.5F);
        VelmeVan.CONFIG.collisionDestroysMinecart(false);
        try {
            class_1695 cart = minecart(wall(), 3.5, 1.0);
            class_1309 rider = rider(cart);
            cart.method_5773();
            // A multiplier of 0.5 halves the 10 damage seen above, so health goes from 20 to 15.
            // With destruction off, the cart survives.
            assertEquals(15.0F, rider.method_6032(), 1e-4);
            assertFalse(cart.method_31481());
            VelmeVan.CONFIG.collisionDamage(false);
            cart = minecart(wall(), 3.5, 1.0);
            rider = rider(cart);
            cart.method_5773();
            assertEquals(20.0F, rider.method_6032());
        } finally {
            // Restores the values this test takes as defaults; ConfigTest shows 1.0 for the
            // multiplier.
            VelmeVan.CONFIG.collisionDamageMultiplier(1.0F);
            VelmeVan.CONFIG.collisionDestroysMinecart(true);
            VelmeVan.CONFIG.collisionDamage(true);
        }
    }

    @Test
    void onlyARideableCartWithoutPassengersSlowsTheFasterWay() {
        // An unridden rideable cart keeps 96% of its speed per tick. A ridden cart and a TNT cart
        // both keep 99.7%.
        assertEquals(0.3 * 0.96, speedAfterTicks(minecart(track(rail(EW), 5), 0.5, 0.3), 1), 1e-9);
        class_1695 ridden = minecart(track(rail(EW), 5), 0.5, 0.3);
        rider(ridden);
        assertEquals(0.3 * 0.997, speedAfterTicks(ridden, 1), 1e-9);
        assertEquals(0.3 * 0.997, speedAfterTicks(at(new class_1701(null, track(rail(EW), 5)), 0.5, 1, 0.3), 1), 1e-9);
    }

    @Test
    void aPoweredActivatorRailDropsTheRiderOnlyFromASlowCart() {
        for (double speed : new double[] {0.3, 0.8}) {
            class_1695 cart = minecart(track(powered(class_2246.field_10546, EW, true), 5), 0.5, speed);
            rider(cart);
            cart.method_5773();
            // method_5782 stays true only for the cart at 0.8. At 0.3, the powered activator rail
            // leaves the cart without its rider.
            assertEquals(speed > 0.5, cart.method_5782());
        }
    }
}
