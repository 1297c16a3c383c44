/*
 * Defines a rail block with four oxidation stages and waxed counterparts, whose POWERED flag is
 * set from redstone at its own position or passed along chains of identical rails. On a neighbour
 * update, method_9477 checks the world's power at the rail, then walks the track both ways through
 * the two isPoweredByOtherRails overloads, which call each other one rail at a time, at most 8
 * rails deep. The new state is written only when the flag changes. Rotation and mirroring remap
 * SHAPE. Static memoized bimaps link the stages, and the oxidation helpers and random-tick methods
 * look up the next, previous or base stage in them.
 */
package com.velmevan;

import com.google.common.base.Suppliers;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.mojang.serialization.MapCodec;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.class_1937;
import net.minecraft.class_2241;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2768;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_5955;

/**
 * Each instance is one fixed stage and waxed combination, so identity comparison against this
 * separates every variant.
 */
public class AcceleratorRailBlock extends class_2241 implements class_5955  {
    /**
     * SHAPE and POWERED reuse the shared class_2741 properties and are registered in method_9515
     * together with the inherited field_27096.
     */
    public static final class_2754<class_2768> SHAPE = class_2741.field_12542;
    public static final class_2746 POWERED = class_2741.field_12484;

    /**
     * When true, both tick methods return at once and method_9542 reports false.
     */
    public final boolean waxed;
    /**
     * Exposed through getDegradationLevel and method_33622, and compared with field_28707 in
     * method_9542.
     */
    public final class_5955.class_5811 oxidationLevel;

    /**
     * Suppliers.memoize defers reading the VelmeVan block fields until the first get(). Each stage
     * maps to the next one, and ACCELERATOR_RAIL_OXIDISED has no key, so an increase lookup from
     * it is empty.
     */
    public static Supplier<BiMap<class_2248, class_2248>> OXIDATION_LEVEL_INCREASES = Suppliers.memoize(() -> ImmutableBiMap.<class_2248, class_2248>builder()
            .put(VelmeVan.ACCELERATOR_RAIL, VelmeVan.ACCELERATOR_RAIL_EXPOSED)
            .put(VelmeVan.ACCELERATOR_RAIL_EXPOSED, VelmeVan.ACCELERATOR_RAIL_WEATHERED)
            .put(VelmeVan.ACCELERATOR_RAIL_WEATHERED, VelmeVan.ACCELERATOR_RAIL_OXIDISED)
            .build()
    );
    /**
     * The inverse view maps each stage back one step. ACCELERATOR_RAIL has no key here, which ends
     * the loop in getUnaffectedOxidationBlock.
     */
    public static Supplier<BiMap<class_2248, class_2248>> OXIDATION_LEVEL_DECREASES = Suppliers.memoize(() -> OXIDATION_LEVEL_INCREASES.get().inverse());


    /**
     * There is one entry per stage, four in all, and the bimap forbids two stages sharing a waxed
     * block.
     */
    public static final Supplier<BiMap<class_2248, class_2248>> UNWAXED_TO_WAXED_BLOCKS = Suppliers.memoize(() -> ImmutableBiMap.<class_2248, class_2248>builder()
            .put(VelmeVan.ACCELERATOR_RAIL, VelmeVan.ACCELERATOR_RAIL_WAXED)
            .put(VelmeVan.ACCELERATOR_RAIL_EXPOSED, VelmeVan.ACCELERATOR_RAIL_EXPOSED_WAXED)
            .put(VelmeVan.ACCELERATOR_RAIL_WEATHERED, VelmeVan.ACCELERATOR_RAIL_WEATHERED_WAXED)
            .put(VelmeVan.ACCELERATOR_RAIL_OXIDISED, VelmeVan.ACCELERATOR_RAIL_OXIDISED_WAXED)
            .build()
    );

    /**
     * Built from the same memoized map, so both directions always agree.
     */
    public static final Supplier<BiMap<class_2248, class_2248>> WAXED_TO_UNWAXED_BLOCKS = Suppliers.memoize(() -> UNWAXED_TO_WAXED_BLOCKS.get().inverse());

    @Override
    public MapCodec<AcceleratorRailBlock> method_53969() {
        return null;
    }

    /**
     * The first argument is handed unchanged to the class_2241 constructor. Stage and waxed flag
     * are stored for the oxidation methods.
     */
    public AcceleratorRailBlock(class_5955.class_5811 degradationLevel, boolean waxed, class_4970.class_2251 settings) {
        super(true, settings);
        this.oxidationLevel = degradationLevel;
        this.waxed = waxed;
        // The default state is the north–south shape, unpowered, with field_27096 false. These are
        // exactly the three properties registered in method_9515.
        this.method_9590(
                this.field_10647
                        .method_11664()
                        .method_11657(SHAPE, class_2768.field_12665)
                        .method_11657(POWERED, false)
                        .method_11657(field_27096, false)
        );

    }

    /**
     * Follows the track in one direction and returns true if a connected rail of this same class,
     * at most 8 rails away, is receiving redstone power
     */
    protected boolean isPoweredByOtherRails(class_1937 world, class_2338 pos, class_2680 state, boolean forward, int distance) {
        // method_9477 starts at 0, and each hop through the other overload adds 1. Calls at
        // distances 0 to 7 reach up to 8 rails in each direction, and the ninth is never looked
        // at.
        if (distance >= 8) {
            return false;
        }

        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        // Cleared whenever the step already climbed a block, so the lower-block fallback below is
        // skipped for that step.
        boolean hasNotAdvancedUp = true;
        // For ascending shapes the local copy is reduced to its flat axis, so the other overload
        // checks only whether the next rail lies on the same axis. For example, field_12666 going
        // forward moves x−1, y+1 and then compares against field_12674.
        class_2768 railShape = state.method_11654(SHAPE);
        switch (railShape) {
            case field_12665:
                if (forward) {
                    z++; // check south block
                } else {
                    z--; // check north block
                }
                break;
            case field_12674:
                if (forward) {
                    x--; // check west block
                } else {
                    x++; // check east block
                }
                break;
            case field_12667:
                if (forward) {
                    x--; // check west block
                } else {
                    x++; // check east block
                    y++; // check up a block
                    hasNotAdvancedUp = false;
                }
                // set it to 'east and west' for continued ascension detection below
                railShape = class_2768.field_12674;
                break;
            case field_12666:
                if (forward) {
                    x--; // check west block
                    y++; // check up a block
                    hasNotAdvancedUp = false;
                } else {
                    x++; // check east block
                }
                railShape = class_2768.field_12674;
                break;
            case field_12670:
                if (forward) {
                    z++; // check south block
                } else {
                    z--; // check north block
                    y++; // check up a block
                    hasNotAdvancedUp = false;
                }
                railShape = class_2768.field_12665;
                break;
            case field_12668:
                if (forward) {
                    z++; // check south block
                    y++; // check up a block
                    hasNotAdvancedUp = false;
                } else {
                    z--; // check north block
                }
                railShape = class_2768.field_12665;
                break;
            default:
                break;
        }

        // Both calls recurse into the next rail along the track.
        if (this.isPoweredByOtherRails(world, new class_2338(x, y, z), forward, distance, railShape)) {
            return true;
        } else {
            return hasNotAdvancedUp && this.isPoweredByOtherRails(world, new class_2338(x, y - 1, z), forward, distance, railShape);
        }
    }

    /**
     * Accepts only rails of this same variant; a rail of another level, a waxed one or any other rail
     * breaks the chain.
     */
    protected boolean isPoweredByOtherRails(class_1937 world, class_2338 pos, boolean forward, int distance, class_2768 shape) {
        // shape is only NORTH_SOUTH or EAST_WEST here

        class_2680 blockState = world.method_8320(pos);

        // is this the same rail variant?
        if (blockState.method_26204() != this) {
            return false;
        } else {
            class_2768 railShape = blockState.method_11654(SHAPE);
            // A rail on the crossing axis, flat or ascending, is not treated as connected. Curved
            // shapes pass both tests.
            if (shape == class_2768.field_12674 && (railShape == class_2768.field_12665 || railShape == class_2768.field_12670 || railShape == class_2768.field_12668)) {
                return false;
            } else if (shape == class_2768.field_12665 && (railShape == class_2768.field_12674 || railShape == class_2768.field_12667 || railShape == class_2768.field_12666)) {
                return false;
            } else {
                // The chain continues only through rails already flagged POWERED. A rail powered
                // at its own position ends the walk with true. Otherwise the walk restarts from
                // that rail with distance + 1, so the POWERED flags left by earlier updates carry
                // the signal.
                return blockState.method_11654(POWERED)
                        && (world.method_49803(pos) || this.isPoweredByOtherRails(world, pos, blockState, forward, distance + 1));
            }
        }
    }

    /**
     * Runs on every neighbour update. The direct power check comes first, so the || short-circuits
     * and skips both track walks. Writing only on a change matters because each write notifies
     * neighbouring rails, which run this method again. Those calls find no change and stop instead
     * of updating each other without end.
     */
    @Override
    protected void method_9477(class_2680 state, class_1937 world, class_2338 pos, class_2248 block) {
        // Read from the state passed in, not from the world, and compared below with the freshly
        // computed value.
        boolean alreadyPowered = state.method_11654(POWERED);
        // this acts as a flag for block updates
        boolean soonPoweredByRails = world.method_49803(pos)
                || this.isPoweredByOtherRails(world, pos, state, true, 0)
                || this.isPoweredByOtherRails(world, pos, state, false, 0);

        // if the powered state has changed
        if (soonPoweredByRails != alreadyPowered) {
            // Updates neighbours and sends the change to clients.
            world.method_8652(pos, state.method_11657(POWERED, soonPoweredByRails), class_2248.field_31036);

            // tell the block below this that its updated
            world.method_8452(pos.method_10074(), this);
            // if this is an ascending rail
            if (state.method_11654(SHAPE).method_11897()) {
                // tell the block above this that its updated
                world.method_8452(pos.method_10084(), this);
            }
        }
    }

    /**
     * Tells the inherited rail logic which property holds the shape.
     */
    @Override
    public class_2769<class_2768> method_9474() {
        return SHAPE;
    }

    /**
     * Each inner switch covers all ten shapes, so the three outer cases always return before any
     * fall-through is reached. A half turn swaps each ascending shape with its opposite and each
     * curve with the diagonally opposite one.
     */
    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // shapes without a case below fall through to the next rotation's mapping
        switch (rotation) {
            // 180 degrees:
            case field_11464:
                // A half turn leaves the flat straight shapes as they are.
                switch (state.method_11654(SHAPE)) {
                    case field_12665:
                    case field_12674:
                        return state;
                    case field_12667:
                        return state.method_11657(SHAPE, class_2768.field_12666);
                    case field_12666:
                        return state.method_11657(SHAPE, class_2768.field_12667);
                    case field_12670:
                        return state.method_11657(SHAPE, class_2768.field_12668);
                    case field_12668:
                        return state.method_11657(SHAPE, class_2768.field_12670);
                    case field_12664:
                        return state.method_11657(SHAPE, class_2768.field_12672);
                    case field_12671:
                        return state.method_11657(SHAPE, class_2768.field_12663);
                    case field_12672:
                        return state.method_11657(SHAPE, class_2768.field_12664);
                    case field_12663:
                        return state.method_11657(SHAPE, class_2768.field_12671);
                }
            // counterclockwise:
            case field_11465:
                // The ascending shapes cycle 12667 → 12670 → 12666 → 12668 → 12667 and the curves
                // 12664 → 12663 → 12672 → 12671 → 12664, so four turns return the starting shape.
                // The two straight shapes swap.
                switch (state.method_11654(SHAPE)) {
                    case field_12665:
                        return state.method_11657(SHAPE, class_2768.field_12674);
                    case field_12674:
                        return state.method_11657(SHAPE, class_2768.field_12665);
                    case field_12667:
                        return state.method_11657(SHAPE, class_2768.field_12670);
                    case field_12666:
                        return state.method_11657(SHAPE, class_2768.field_12668);
                    case field_12670:
                        return state.method_11657(SHAPE, class_2768.field_12666);
                    case field_12668:
                        return state.method_11657(SHAPE, class_2768.field_12667);
                    case field_12664:
                        return state.method_11657(SHAPE, class_2768.field_12663);
                    case field_12671:
                        return state.method_11657(SHAPE, class_2768.field_12664);
                    case field_12672:
                        return state.method_11657(SHAPE, class_2768.field_12671);
                    case field_12663:
                        return state.method_11657(SHAPE, class_2768.field_12672);
                }
            // clockwise:
            case field_11463:
                // Clockwise is the inverse of the counterclockwise mapping: for example 12667 goes
                // to 12668 here but to 12670 there. Applying one then the other returns the
                // original shape.
                switch (state.method_11654(SHAPE)) {
                    case field_12665:
                        return state.method_11657(SHAPE, class_2768.field_12674);
                    case field_12674:
                        return state.method_11657(SHAPE, class_2768.field_12665);
                    case field_12667:
                        return state.method_11657(SHAPE, class_2768.field_12668);
                    case field_12666:
                        return state.method_11657(SHAPE, class_2768.field_12670);
                    case field_12670:
                        return state.method_11657(SHAPE, class_2768.field_12667);
                    case field_12668:
                        return state.method_11657(SHAPE, class_2768.field_12666);
                    case field_12664:
                        return state.method_11657(SHAPE, class_2768.field_12671);
                    case field_12671:
                        return state.method_11657(SHAPE, class_2768.field_12672);
                    case field_12672:
                        return state.method_11657(SHAPE, class_2768.field_12663);
                    case field_12663:
                        return state.method_11657(SHAPE, class_2768.field_12664);
                }
            // Any rotation not matched above, such as field_11467, leaves the state unchanged.
            default:
                return state;
        }
    }

    /**
     * Only the ascending shapes along the mirrored axis and the four curves are remapped here.
     * Straight shapes and ascending shapes on the other axis are handed to the parent
     * implementation.
     */
    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        class_2768 railShape = state.method_11654(SHAPE);
        switch (mirror) {
            // Curves pair as 12664 ↔ 12663 and 12671 ↔ 12672.
            case field_11300: // swaps north and south
                switch (railShape) {
                    case field_12670:
                        return state.method_11657(SHAPE, class_2768.field_12668);
                    case field_12668:
                        return state.method_11657(SHAPE, class_2768.field_12670);
                    case field_12664:
                        return state.method_11657(SHAPE, class_2768.field_12663);
                    case field_12671:
                        return state.method_11657(SHAPE, class_2768.field_12672);
                    case field_12672:
                        return state.method_11657(SHAPE, class_2768.field_12671);
                    case field_12663:
                        return state.method_11657(SHAPE, class_2768.field_12664);
                    default:
                        return super.method_9569(state, mirror);
                }
            // Curves pair as 12664 ↔ 12671 and 12672 ↔ 12663.
            case field_11301: // swaps east and west
                switch (railShape) {
                    case field_12667:
                        return state.method_11657(SHAPE, class_2768.field_12666);
                    case field_12666:
                        return state.method_11657(SHAPE, class_2768.field_12667);
                    case field_12664:
                        return state.method_11657(SHAPE, class_2768.field_12671);
                    case field_12671:
                        return state.method_11657(SHAPE, class_2768.field_12664);
                    case field_12672:
                        return state.method_11657(SHAPE, class_2768.field_12663);
                    case field_12663:
                        return state.method_11657(SHAPE, class_2768.field_12672);
                    default:
                        return super.method_9569(state, mirror);
                }
        }
        // Reached only for a mirror value with no case above.
        return super.method_9569(state, mirror);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // field_27096 is inherited and must be included here because the constructor sets it in
        // the default state.
        builder.method_11667(SHAPE, POWERED, field_27096);
    }


    @Override
    public boolean method_9542(class_2680 state) {
        // The answer depends only on final fields, so it is fixed per block instance. Waxed rails
        // and the field_28707 stage never receive random ticks.
        return this.oxidationLevel != class_5955.class_5811.field_28707 && !waxed;
    }

    public void randomTick(class_3218 world, class_2338 pos, class_5819 random) {
        if (waxed) return;
        this.method_54764(world.method_8320(pos), world, pos, random);
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Repeats the waxed gate from method_9542, so a direct call on a waxed rail also does
        // nothing.
        if (waxed) return;
        this.method_54764(state, world, pos, random);
    }

    public class_5955.class_5811 getDegradationLevel() {
        return this.oxidationLevel;
    }

    /**
     * Empty for ACCELERATOR_RAIL, for waxed variants and for any block that is not a key in the
     * decrease map.
     */
    public Optional<class_2248> getDecreasedOxidationBlock(class_2248 block) {
        return Optional.ofNullable(OXIDATION_LEVEL_DECREASES.get().get(block));
    }

    /**
     * Follows the decrease map until a block has no entry. From the oxidised rail this takes three
     * steps: oxidised, weathered, exposed, plain. A block that is not a key, such as a waxed
     * variant, is returned unchanged.
     */
    public class_2248 getUnaffectedOxidationBlock(class_2248 block) {
        class_2248 unaffected = block;
        class_2248 decreased;
        while((decreased = OXIDATION_LEVEL_DECREASES.get().get(unaffected)) != null) {
            unaffected = decreased;
        }
        return unaffected;
    }

    /**
     * Maps the previous stage onto a state derived from the given one through method_34725, and is
     * empty where getDecreasedOxidationBlock is.
     */
    public Optional<class_2680> getDecreasedOxidationState(class_2680 state) {
        return this.getDecreasedOxidationBlock(state.method_26204()).map((block) -> block.method_34725(state));
    }

    public Optional<class_2248> getIncreasedOxidationBlock(class_2248 block) {
        return Optional.ofNullable(OXIDATION_LEVEL_INCREASES.get().get(block));
    }

    /**
     * Always yields a state, since the base lookup falls back to the block itself.
     */
    public class_2680 getUnaffectedOxidationState(class_2680 state) {
        return this.getUnaffectedOxidationBlock(state.method_26204()).method_34725(state);
    }

    @Override
    public Optional<class_2680> method_31639(class_2680 state) {
        // Gives the next stage's state, and is empty for the oxidised rail or any block outside
        // the increase map.
        return this.getIncreasedOxidationBlock(state.method_26204()).map((block) -> block.method_34725(state));
    }

    @Override
    public class_5955.class_5811 method_33622() {
        // Reports this instance's fixed stage.
        return this.getDegradationLevel();
    }

}
