/*
 * Covers accelerator rail blocks: how redstone power spreads along a line and over slopes, and
 * where it stops. It also covers how shapes rotate and mirror, how random ticks age an unwaxed
 * rail through four levels, the oxidation lookups, and waxing through class_5953.method_34720.
 * Blocks are placed with flag 3, unlike MinecartTest's flag 2, so that power reaches the rails
 * through the updates that setting a block sends.
 */
package com.velmevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2768;
import net.minecraft.class_3218;
import net.minecraft.class_5953;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RailTest {
    static final class_2768 NS = class_2768.field_12665, EW = class_2768.field_12674, UP_EAST = class_2768.field_12667,
            UP_WEST = class_2768.field_12666, UP_NORTH = class_2768.field_12670, UP_SOUTH = class_2768.field_12668;
    static final class_2248 FRESH = VelmeVan.ACCELERATOR_RAIL, EXPOSED = VelmeVan.ACCELERATOR_RAIL_EXPOSED,
            WEATHERED = VelmeVan.ACCELERATOR_RAIL_WEATHERED, OXIDISED = VelmeVan.ACCELERATOR_RAIL_OXIDISED;

    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    static class_2680 rail(class_2248 block, class_2768 shape) {
        return block.method_9564().method_11657(AcceleratorRailBlock.SHAPE, shape);
    }

    /**
     * Every rail in these tests sits in the z = 0 row, so only x and y are needed.
     */
    static boolean powered(class_3218 world, int x, int y) {
        return world.method_8320(new class_2338(x, y, 0)).method_11654(AcceleratorRailBlock.POWERED);
    }

    /** A line of east-west rails from x = 0, with the redstone block placed last, beside the first rail. */
    static class_3218 line(class_2680... rails) {
        class_3218 world = new class_3218();
        for (int x = 0; x < rails.length; x++) {
            world.method_8652(new class_2338(x, 0, 0), rails[x], 3);
        }
        world.method_8652(new class_2338(0, 0, 1), class_2246.field_10002.method_9564(), 3);
        return world;
    }

    @Test
    void aRedstoneBlockPowersTheLineUpToTheEighthRailAfterItAndRemovingItUnpowersIt() {
        class_2680[] rails = new class_2680[10];
        java.util.Arrays.fill(rails, rail(FRESH, EW));
        class_3218 world = line(rails);
        // Rails 0 to 8 are powered: the rail beside the block plus eight beyond it. Rail 9 is past
        // the limit.
        for (int x = 0; x <= 8; x++) {
            assertTrue(powered(world, x, 0), "rail " + x);
        }
        assertFalse(powered(world, 9, 0));
        // Replacing the redstone block with class_2246.field_10124 must unpower every rail that it
        // powered.
        world.method_8652(new class_2338(0, 0, 1), class_2246.field_10124.method_9564(), 3);
        for (int x = 0; x <= 8; x++) {
            assertFalse(powered(world, x, 0), "rail " + x);
        }
    }

    @Test
    void powerPassesUpAndDownSlopesButNotAcrossOtherRails() {
        // The path goes flat at x 0, up a slope at x 1, flat on top at x 2 and y 1, down at x 3
        // (rising west), then flat again at x 4.
        class_3218 world = new class_3218();
        world.method_8652(new class_2338(0, 0, 0), rail(FRESH, EW), 3);
        world.method_8652(new class_2338(1, 0, 0), rail(FRESH, UP_EAST), 3);
        world.method_8652(new class_2338(2, 1, 0), rail(FRESH, EW), 3);
        world.method_8652(new class_2338(3, 0, 0), rail(FRESH, UP_WEST), 3);
        world.method_8652(new class_2338(4, 0, 0), rail(FRESH, EW), 3);
        world.method_8652(new class_2338(0, 0, 1), class_2246.field_10002.method_9564(), 3);
        assertTrue(powered(world, 1, 0) && powered(world, 2, 1) && powered(world, 3, 0) && powered(world, 4, 0));

        // Each breaker sits between two fresh east-west rails. The breakers are a fresh rail
        // turned north-south, an exposed rail, a waxed fresh rail and a plain rail; none may pass
        // power to x = 2.
        for (class_2680 breaker : new class_2680[] {rail(FRESH, NS), rail(EXPOSED, EW), rail(VelmeVan.ACCELERATOR_RAIL_WAXED, EW),
                class_2246.field_10167.method_9564()}) {
            world = line(rail(FRESH, EW), breaker, rail(FRESH, EW));
            assertFalse(powered(world, 2, 0));
        }
    }

    @Test
    void rotationAndMirroringMapEveryStraightShape() {
        class_2768[] shapes = {NS, EW, UP_EAST, UP_WEST, UP_NORTH, UP_SOUTH};
        // Rows are indexed by the rotation's ordinal and columns follow shapes. For example, row 1
        // turns NS into EW and UP_EAST into UP_SOUTH.
        class_2768[][] rotated = {shapes, {EW, NS, UP_SOUTH, UP_NORTH, UP_EAST, UP_WEST}, {NS, EW, UP_WEST, UP_EAST, UP_SOUTH, UP_NORTH},
                {EW, NS, UP_NORTH, UP_SOUTH, UP_WEST, UP_EAST}};
        // Rows are indexed by the mirror's ordinal. Row 1 swaps only the north and south slopes,
        // and row 2 swaps only the east and west ones; flat shapes never change.
        class_2768[][] mirrored = {shapes, {NS, EW, UP_EAST, UP_WEST, UP_SOUTH, UP_NORTH}, {NS, EW, UP_WEST, UP_EAST, UP_NORTH, UP_SOUTH}};
        for (int i = 0; i < shapes.length; i++) {
            for (class_2470 rotation : class_2470.values()) {
                assertEquals(rail(FRESH, rotated[rotation.ordinal()][i]), FRESH.method_9598(rail(FRESH, shapes[i]), rotation), rotation + " " + shapes[i]);
            }
            for (class_2415 mirror : class_2415.values()) {
                assertEquals(rail(FRESH, mirrored[mirror.ordinal()][i]), FRESH.method_9569(rail(FRESH, shapes[i]), mirror), mirror + " " + shapes[i]);
            }
        }
    }

    @Test
    void randomTicksAgeAnUnwaxedRailOneLevelAtATimeKeepingItsValues() {
        class_3218 world = new class_3218();
        class_2338 pos = new class_2338(0, 0, 0);
        // The state sets shape, POWERED and field_27096 so that each step can be checked to keep
        // all three.
        class_2680 state = rail(FRESH, UP_NORTH).method_11657(AcceleratorRailBlock.POWERED, true).method_11657(AcceleratorRailBlock.field_27096, true);
        world.method_8652(pos, state, 2);
        // The lambda supplies the random float. At 0.99 the fresh rail does not age.
        FRESH.method_9514(state, world, pos, () -> 0.99F);
        assertSame(FRESH, world.method_8320(pos).method_26204());
        // At 0.0 each call ages the rail one level. The fourth call finds the oxidised rail at the
        // end of the chain and leaves it unchanged.
        for (class_2248 next : new class_2248[] {EXPOSED, WEATHERED, OXIDISED, OXIDISED}) {
            class_2680 now = world.method_8320(pos);
            now.method_26204().method_9514(now, world, pos, () -> 0.0F);
            assertEquals(next.method_34725(state), world.method_8320(pos));
        }
        // method_9542 is true for fresh and weathered rails, but false for the oxidised end and
        // for a waxed rail.
        assertTrue(FRESH.method_9542(state) && WEATHERED.method_9542(state));
        assertFalse(OXIDISED.method_9542(state) || VelmeVan.ACCELERATOR_RAIL_WAXED.method_9542(state));

        class_2680 waxed = VelmeVan.ACCELERATOR_RAIL_WAXED.method_9564();
        world.method_8652(pos, waxed, 2);
        // A waxed rail stays the same even at 0.0.
        VelmeVan.ACCELERATOR_RAIL_WAXED.method_9514(waxed, world, pos, () -> 0.0F);
        assertEquals(waxed, world.method_8320(pos));
    }

    @Test
    void oxidationLookupsStepAlongTheChainAndStopAtItsEnds() {
        AcceleratorRailBlock block = (AcceleratorRailBlock) FRESH;
        // The increased lookup steps one level toward oxidised and gives empty past it. The
        // decreased lookup steps back toward fresh and gives empty before it.
        assertEquals(Optional.of(EXPOSED), block.getIncreasedOxidationBlock(FRESH));
        assertEquals(Optional.empty(), block.getIncreasedOxidationBlock(OXIDISED));
        assertEquals(Optional.of(WEATHERED), block.getDecreasedOxidationBlock(OXIDISED));
        assertEquals(Optional.empty(), block.getDecreasedOxidationBlock(FRESH));
        // The unaffected lookup gives the fresh block for any unwaxed level and returns a waxed
        // block unchanged.
        assertSame(FRESH, block.getUnaffectedOxidationBlock(OXIDISED));
        assertSame(VelmeVan.ACCELERATOR_RAIL_WAXED, block.getUnaffectedOxidationBlock(VelmeVan.ACCELERATOR_RAIL_WAXED));
        class_2680 state = rail(OXIDISED, UP_EAST).method_11657(AcceleratorRailBlock.POWERED, true);
        // The state versions of the lookups carry shape and power over to the new block.
        assertEquals(Optional.of(WEATHERED.method_34725(state)), block.getDecreasedOxidationState(state));
        assertEquals(FRESH.method_34725(state), block.getUnaffectedOxidationState(state));
    }

    @Test
    void honeycombWaxesEachUnwaxedRailAndNothingElse() {
        class_2248[] waxed = {VelmeVan.ACCELERATOR_RAIL_WAXED, VelmeVan.ACCELERATOR_RAIL_EXPOSED_WAXED,
                VelmeVan.ACCELERATOR_RAIL_WEATHERED_WAXED, VelmeVan.ACCELERATOR_RAIL_OXIDISED_WAXED};
        class_2248[] unwaxed = {FRESH, EXPOSED, WEATHERED, OXIDISED};
        for (int i = 0; i < 4; i++) {
            class_2680 state = rail(unwaxed[i], UP_SOUTH).method_11657(AcceleratorRailBlock.POWERED, true);
            // Waxing maps each unwaxed level to its waxed block and keeps the shape and POWERED.
            // Waxed rails and stone give empty.
            assertEquals(Optional.of(rail(waxed[i], UP_SOUTH).method_11657(AcceleratorRailBlock.POWERED, true)), class_5953.method_34720(state));
            assertEquals(Optional.empty(), class_5953.method_34720(waxed[i].method_9564()));
        }
        assertEquals(Optional.empty(), class_5953.method_34720(class_2246.field_10340.method_9564()));
    }
}
