/*
 * Reworks minecart physics for class_1688 through redirects and injections into moveOnRail,
 * moveOffRail, tick and applySlowdown. The changes are a configurable speed cap, target-speed laws
 * for powered and accelerator rails, a lift at the foot of ascending rails, derailment rules, drag
 * factors and crash damage. Config speeds are per-second values divided by 20 into per-tick units,
 * while acceleration and drag values are used as they are. In tick, the onRail read is replaced by
 * isRail, and the moveOnRail and moveOffRail calls go through checkCollision, which runs the real
 * movement before applying crash effects.
 */
package com.velmevan.mixin;

import com.velmevan.AcceleratorRailBlock;
import com.velmevan.VelmeVan;
import com.velmevan.CustomDamageTypes;
import com.mojang.datafixers.util.Pair;

import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1688;
import net.minecraft.class_1695;
import net.minecraft.class_1701;
import net.minecraft.class_1937;
import net.minecraft.class_2241;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2768;
import net.minecraft.class_3532;
import net.minecraft.class_8836;

import org.jetbrains.annotations.Nullable;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1688.class)
public abstract class MinecartMixin extends class_8836 {

    /**
     * Cap in blocks per tick, taken from the per-second config value; both getMaxSpeed redirects
     * below use it unless the cart is in water.
     */
    @Unique
    private static double getMaxSpeed() {
        return VelmeVan.CONFIG.minecartSpeedCap() / 20;
    }

    /**
     * Powered target speed per tick for an accelerator rail; the four degradation levels map in
     * order to the plain, exposed, weathered and oxidised config values. A block whose class is
     * not exactly AcceleratorRailBlock, or any other level, gives 0.
     */
    @Unique
    private static double getAcceleratorSpeed(class_2680 state) {
        if (state.method_26204().getClass() != AcceleratorRailBlock.class) {
            return 0;
        } else {
            return switch (((AcceleratorRailBlock) state.method_26204()).getDegradationLevel()) {
                case field_28704 -> VelmeVan.CONFIG.acceleratorSpeed() / 20;
                case field_28705 -> VelmeVan.CONFIG.acceleratorExposedSpeed() / 20;
                case field_28706 -> VelmeVan.CONFIG.acceleratorWeatheredSpeed() / 20;
                case field_28707 -> VelmeVan.CONFIG.acceleratorOxidisedSpeed() / 20;
                default -> 0;
            };
        }
    }

    /**
     * Rate factor handed to Accelerate in both the powered and unpowered cases; it is not divided
     * by 20, and Accelerate multiplies it straight into the per-tick step.
     */
    @Unique
    private static double getAcceleratorAcceleration(class_2680 state) {
        if (state.method_26204().getClass() != AcceleratorRailBlock.class) {
            return 0;
        } else {
            return switch (((AcceleratorRailBlock) state.method_26204()).getDegradationLevel()) {
                case field_28704 -> VelmeVan.CONFIG.acceleratorAcceleration();
                case field_28705 -> VelmeVan.CONFIG.acceleratorExposedAcceleration();
                case field_28706 -> VelmeVan.CONFIG.acceleratorWeatheredAcceleration();
                case field_28707 -> VelmeVan.CONFIG.acceleratorOxidisedAcceleration();
                default -> 0;
            };
        }
    }

    /**
     * Speed that an unpowered accelerator rail pulls moving carts toward, in blocks per tick, with
     * the same level mapping and the same 0 fallback as getAcceleratorSpeed.
     */
    @Unique
    private static double getAcceleratorOffSpeed(class_2680 state) {
        if (state.method_26204().getClass() != AcceleratorRailBlock.class) {
            return 0;
        } else {
            return switch (((AcceleratorRailBlock) state.method_26204()).getDegradationLevel()) {
                case field_28704 -> VelmeVan.CONFIG.acceleratorOffSpeed() / 20;
                case field_28705 -> VelmeVan.CONFIG.acceleratorExposedOffSpeed() / 20;
                case field_28706 -> VelmeVan.CONFIG.acceleratorWeatheredOffSpeed() / 20;
                case field_28707 -> VelmeVan.CONFIG.acceleratorOxidisedOffSpeed() / 20;
                default -> 0;
            };
        }
    }

    /**
     * Target speed for powered rails in blocks per tick; each PoweredRail call moves the speed
     * toward it.
     */
    @Unique
    private static double getPoweredRailTargetSpeed() {
        return VelmeVan.CONFIG.poweredRailTargetSpeed() / 20;
    }

    /**
     * Fraction of the gap to the powered target closed per PoweredRail call; for example, 0.1
     * closes a tenth of it.
     */
    @Unique
    private static double getPoweredRailAcceleration() {
        return VelmeVan.CONFIG.poweredRailAcceleration();
    }

    /**
     * Multiplier that the getOffRailDrag ModifyArg feeds to the first Vec3d.multiply call in
     * moveOffRail.
     */
    @Unique
    private static double getOffRailDrag() {
        return VelmeVan.CONFIG.offRailDrag();
    }

    /**
     * Multiplier fed to the second Vec3d.multiply call in moveOffRail.
     */
    @Unique
    private static double getInAirDrag() {
        return VelmeVan.CONFIG.inAirDrag();
    }

    @Shadow
    private int field_45135;

    public MinecartMixin(class_1299<?> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * The body never runs; Mixin binds this to the target's static method, which returns the two
     * neighbour offsets for a rail shape that NewMoveVector reads.
     */
    @Shadow
    protected static Pair<class_2382, class_2382> method_22864(class_2768 shape) {
        return null;
    }

    @Shadow
    public abstract @Nullable class_243 method_7508(double x, double y, double z);

    @Shadow
    protected abstract boolean method_18803(class_2338 pos);

    /**
     * method_7513 and method_7512 are the real moveOnRail and moveOffRail, called by the
     * checkCollision redirects in place of the calls they intercept.
     */
    @Shadow
    protected abstract void method_7513(class_2338 pos, class_2680 state);

    @Shadow
    protected abstract void method_7512();

    //Speed cap from the config, 0.2 while touching water
    @Redirect(method = "moveOnRail", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/vehicle/AbstractMinecartEntity;getMaxSpeed()D"))
    public double getMaxSpeed(class_1688 instance) {
        return instance.method_5799() ? 0.2 : getMaxSpeed();
    }

    /**
     * Same rule applied in moveOffRail, so the 0.2 water limit and the config cap also hold off
     * the rails.
     */
    @Redirect(method = "moveOffRail", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/vehicle/AbstractMinecartEntity;getMaxSpeed()D"))
    public double getMaxSpeedOffRail(class_1688 instance) {
        return instance.method_5799() ? 0.2 : getMaxSpeed();
    }

        //Adds upward movement when the cart would move past the foot of an adjacent ascending rail
        @Redirect(method = "moveOnRail", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/vehicle/AbstractMinecartEntity;move(Lnet/minecraft/entity/MovementType;Lnet/minecraft/util/math/Vec3d;)V"))
        private void NewMoveVector(class_1688 instance, class_1313 movementType, class_243 oldMove) {
            // Looks for a rail at the cart's block, then one block down; with no rail in either
            // place the original move runs unchanged.
            class_2338 railPos = this.method_24515();
            class_2680 blockstate = this.method_37908().method_8320(railPos);
            if (!class_2241.method_9476(blockstate)) {
                railPos = railPos.method_10069(0, -1, 0);
                blockstate = this.method_37908().method_8320(railPos);
            }
            if (!class_2241.method_9476(blockstate)) {
                instance.method_5784(movementType, oldMove);
                return;
            }
            class_2768 railshape = blockstate.method_11654(((class_2241) blockstate.method_26204()).method_9474());
            // The first offset is followed when the move has a non-negative dot product with it,
            // meaning the cart heads that way or sideways; otherwise the second offset is used.
            Pair<class_2382, class_2382> pair = method_22864(railshape);
            if (pair.getFirst() != null && oldMove.method_1026(class_243.method_24954(pair.getFirst())) >= 0) {
                class_2680 nextBlockState = this.method_37908().method_8320(railPos.method_10081(pair.getFirst()));
                if (!class_2241.method_9476(nextBlockState)) {
                    instance.method_5784(movementType, oldMove);
                    return;
                }
                class_2768 nextRailShape = nextBlockState.method_11654(((class_2241) nextBlockState.method_26204()).method_9474());
                // Lift is only added when the neighbouring rail ascends and the exit offset does
                // not point one block down.
                if (nextRailShape.method_11897() && pair.getFirst().method_10264() != -1) {
                    double moveLength = oldMove.method_37267();
                    // distanceToEdge is the horizontal distance to the edge of the current block on
                    // the exit side, e.g. a cart at x 10.2 heading +x has its edge at 11.0, 0.8 away.
                    double distanceToEdge = this.method_19538().method_1022(
                            new class_243(Math.floor(this.method_23317()) + 0.5 + 0.5 * pair.getFirst().method_10263(), this.method_23318(), Math.floor(this.method_23321()) + 0.5 + 0.5 * pair.getFirst().method_10260()));
                    // Example: with the edge 0.8 away, a move of length 1.0 overshoots by 0.2, so
                    // the move gains 0.2 + 0.6 = 0.8 upward; a move shorter than the distance is
                    // left as it is.
                    if (moveLength > distanceToEdge) {
                        instance.method_5784(movementType, oldMove.method_1031(0, moveLength - distanceToEdge + 0.6, 0));
                    } else {
                        instance.method_5784(movementType, oldMove);
                    }
                } else {
                    instance.method_5784(movementType, oldMove);
                }
            } else if (pair.getSecond() != null) {
                class_2680 nextBlockState = this.method_37908().method_8320(railPos.method_10081(pair.getSecond()));
                if (!class_2241.method_9476(nextBlockState)) {
                    instance.method_5784(movementType, oldMove);
                    return;
                }
                class_2768 nextRailShape = nextBlockState.method_11654(((class_2241) nextBlockState.method_26204()).method_9474());
                if (nextRailShape.method_11897() && pair.getSecond().method_10264() != -1) {
                    double moveLength = oldMove.method_37267();
                    double distanceToEdge = this.method_19538().method_1022(
                            new class_243(Math.floor(this.method_23317()) + 0.5 + 0.5 * pair.getSecond().method_10263(), this.method_23318(), Math.floor(this.method_23321()) + 0.5 + 0.5 * pair.getSecond().method_10260()));
                    if (moveLength > distanceToEdge) {
                        instance.method_5784(movementType, oldMove.method_1031(0, moveLength - distanceToEdge + 1, 0));
                    } else {
                        instance.method_5784(movementType, oldMove);
                    }
                } else {
                    instance.method_5784(movementType, oldMove);
                }
            } else {
                instance.method_5784(movementType, oldMove);
            }
        }

        //POWERED RAIL CAP
        @Redirect(method = "moveOnRail", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/math/Vec3d;add(DDD)Lnet/minecraft/util/math/Vec3d;"), slice = @Slice(from = @At(value = "INVOKE", target = "Lnet/minecraft/entity/vehicle/AbstractMinecartEntity;applySlowdown()V")))
        private class_243 PoweredRail(class_243 instance, double x, double y, double z) {
            // Replaces each Vec3d.add(DDD) call in moveOnRail after applySlowdown and ignores its
            // x, y and z arguments. The vector's horizontal part is scaled along its own direction
            // so its speed moves toward the target, and y becomes 0. Example: target 0.4, speed
            // 0.3 and rate 0.1 give accel 0.01 and a new speed of 0.31.
            double speed = instance.method_37267();
            double speedDiff = getPoweredRailTargetSpeed() - speed;
            double accel = speedDiff * getPoweredRailAcceleration();
            return new class_243(instance.field_1352 + instance.field_1352 / speed * accel, 0, instance.field_1350 + instance.field_1350 / speed * accel);
        }

        //ACCELERATOR RAIL
        @Inject(method = "moveOnRail", at = @At("TAIL"))
        private void AcceleratorRail(class_2338 pos, class_2680 state, CallbackInfo ci) {
            // Runs after the rest of moveOnRail and only for blocks whose class is exactly
            // AcceleratorRailBlock; the isRail check guards the shape-property lookup.
            if (state.method_26204().getClass() != AcceleratorRailBlock.class) {
                return;
            }
            if (!class_2241.method_9476(state)) {
                return;
            }
            class_2768 railshape = state.method_11654(((class_2241) state.method_26204()).method_9474());
            class_243 velocity = this.method_18798();
            double speed = velocity.method_37267();
            // When powered, a cart faster than 0.01 is pushed toward the powered target. A nearly
            // stopped cart gets a 0.02 kick along a flat rail, away from the first neighbour for
            // which method_18803 holds, checking west before east and north before south; its y
            // velocity is kept.
            if (state.method_11654(AcceleratorRailBlock.POWERED)) {
                if (speed > 0.01) {
                    this.method_18799(Accelerate(velocity, speed, getAcceleratorSpeed(state), getAcceleratorAcceleration(state)));
                } else {
                    // Ascending and curved shapes reach the empty default case and get no kick.
                    switch (railshape) {
                        case field_12674:
                            if (this.method_18803(pos.method_10067())) {
                                this.method_18800(0.02, velocity.field_1351, 0);
                            } else if (this.method_18803(pos.method_10078())) {
                                this.method_18800(-0.02, velocity.field_1351, 0);
                            }
                            break;
                        case field_12665:
                            if (this.method_18803(pos.method_10095())) {
                                this.method_18800(0, velocity.field_1351, 0.02);
                            } else if (this.method_18803(pos.method_10072())) {
                                this.method_18800(0, velocity.field_1351, -0.02);
                            }
                        default:
                    }
                }
            } else if (speed > 0.01) {
                this.method_18799(Accelerate(velocity, speed, getAcceleratorOffSpeed(state), getAcceleratorAcceleration(state)));
            } else {
                this.method_18799(class_243.field_1353);
            }
        }

        @Unique
        private static class_243 Accelerate(class_243 velocity, double speed, double targetSpeed, double accelerationRate) {
            // The step is sign(gap) times the gap to the 0.2 power times the rate, added along the
            // horizontal direction. The root keeps small gaps giving sizeable steps: a gap of 0.2
            // gives 0.725 times the rate, and a gap of 0.001 still gives 0.251 times it. Callers
            // only pass speeds above 0.01, so the division by speed is defined, and y is set to 0.
            double speedDiff = targetSpeed - speed;
            double accel = Math.signum(speedDiff) * Math.pow(Math.abs(speedDiff), 0.2) * accelerationRate;
            return new class_243(velocity.field_1352 + velocity.field_1352 * accel / speed, 0, velocity.field_1350 + velocity.field_1350 * accel / speed);
        }

        //MINECART DERAILMENT
        @Redirect(method = "tick", at = @At(value = "FIELD", target = "Lnet/minecraft/entity/vehicle/AbstractMinecartEntity;onRail:Z", opcode = Opcodes.GETFIELD))
        private boolean isRail(class_1688 instance) {
            // Replaces the onRail field read in tick. It returns true to keep rail movement and
            // false to treat the cart as off the rail, judging by the rail at the cart's block or
            // the one below.
            if (!instance.method_52172()) {return false;}
            class_2680 blockstate = instance.method_55667();
            class_2382 railOffset = class_2382.field_11176;
            class_243 velocity = instance.method_18798();
            if (!class_2241.method_9476(blockstate)) {
                // railOffset tracks the offset to the rail actually found so the next-slope lookups
                // below use the same base.
                railOffset = railOffset.method_34592(0, -1, 0);
                blockstate = instance.method_37908().method_8320(instance.method_24515().method_10081(railOffset));
            }
            if (!class_2241.method_9476(blockstate)) {
                return false;
            }
            class_2768 railshape = blockstate.method_11654(((class_2241) blockstate.method_26204()).method_9474());
            switch (railshape) {
                // Moving toward positive x, the cart stays below 0.5 upward speed; faster, it
                // stays only if the rail one block ahead and one up has the same shape. Otherwise
                // it stays while upward speed is no more than horizontal speed: x -0.3 with y 0.2
                // stays, but with y 0.4 it leaves.
                case field_12667:
                    if (velocity.field_1352 > 0) {
                        if (velocity.field_1351 < 0.5) {
                            return true;
                        } else {
                            class_2680 nextBlockState = instance.method_37908().method_8320(instance.method_24515().method_10069(1, 1, 0).method_10081(railOffset));
                            if (!class_2241.method_9476(nextBlockState)) {
                                return false;
                            }
                            class_2768 nextRailShape = nextBlockState.method_11654(((class_2241) nextBlockState.method_26204()).method_9474());
                            return nextRailShape == class_2768.field_12667;
                        }
                    } else {
                        return !(-velocity.field_1351 < velocity.field_1352);
                    }
                // Mirror of the case above for negative x, with the next-slope lookup at x -1, y
                // +1.
                case field_12666:
                    if (velocity.field_1352 < 0) {
                        if (velocity.field_1351 < 0.5) {
                            return true;
                        } else {
                            class_2680 nextBlockState = instance.method_37908().method_8320(instance.method_24515().method_10069(-1, 1, 0).method_10081(railOffset));
                            if (!class_2241.method_9476(nextBlockState)) {
                                return false;
                            }
                            class_2768 nextRailShape = nextBlockState.method_11654(((class_2241) nextBlockState.method_26204()).method_9474());
                            return nextRailShape == class_2768.field_12666;
                        }
                    } else {
                        return !(-velocity.field_1351 < -velocity.field_1352);
                    }
                // Same pattern on the z axis: negative z looks at z -1, y +1 here, and positive z
                // in the next case looks at z +1, y +1.
                case field_12670:
                    if (velocity.field_1350 < 0) {
                        if (velocity.field_1351 < 0.5) {
                            return true;
                        } else {
                            class_2680 nextBlockState = instance.method_37908().method_8320(instance.method_24515().method_10069(0, 1, -1).method_10081(railOffset));
                            if (!class_2241.method_9476(nextBlockState)) {
                                return false;
                            }
                            class_2768 nextRailShape = nextBlockState.method_11654(((class_2241) nextBlockState.method_26204()).method_9474());
                            return nextRailShape == class_2768.field_12670;
                        }
                    } else {
                        return !(-velocity.field_1351 < -velocity.field_1350);
                    }
                case field_12668:
                    if (velocity.field_1350 > 0) {
                        if (velocity.field_1351 < 0.5) {
                            return true;
                        } else {
                            class_2680 nextBlockState = instance.method_37908().method_8320(instance.method_24515().method_10069(0, 1, 1).method_10081(railOffset));
                            if (!class_2241.method_9476(nextBlockState)) {
                                return false;
                            }
                            class_2768 nextRailShape = nextBlockState.method_11654(((class_2241) nextBlockState.method_26204()).method_9474());
                            return nextRailShape == class_2768.field_12668;
                        }
                    } else {
                        return !(-velocity.field_1351 < velocity.field_1350);
                    }
                case field_12663:
                case field_12672:
                case field_12664:
                case field_12671:
                    // Curves: rising faster than 0.5 leaves the rail; otherwise, with derailment
                    // enabled, the cart stays only below the configured speed, and with it
                    // disabled it never leaves the rail on curves.
                    if (velocity.field_1351 > 0.5) {
                        return false;
                    }
                    return !VelmeVan.CONFIG.enableDerailment() || (velocity.method_37267() < VelmeVan.CONFIG.derailmentSpeed() / 20);
                // Flat straight rails keep the cart unless it rises faster than 0.5 per tick.
                default:
                    return !(velocity.field_1351 > 0.5);
            }
        }

        //NOT DOUBLE VELOCITY for INTERPOLATED RAILS
        //Only the setVelocity calls after applySlowdown are redirected
        @Redirect(method = "moveOnRail", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/vehicle/AbstractMinecartEntity;setVelocity(DDD)V"), slice = @Slice(from = @At(value = "INVOKE", target = "Lnet/minecraft/entity/vehicle/AbstractMinecartEntity;applySlowdown()V")))
        public void setVelocityNotDouble(class_1688 instance, double x, double y, double z) {
            // Redirects the setVelocity calls in moveOnRail after applySlowdown. When the
            // requested x and z are both whole multiples of the current speed w (within 0.0001),
            // each is replaced by its sign times w; otherwise the call passes through. Example:
            // with w 0.4, a request of x 0.8 (ratio 2) becomes 0.4, while 0.3 (ratio 0.75) is
            // kept.
            class_243 v = this.method_18798();
            double w = v.method_37267();
            if (Math.abs(class_3532.method_15357(x / w) - x / w) > 0.0001 || Math.abs(class_3532.method_15357(z / w) - z / w) > 0.0001) {
                this.method_18800(x, y, z);
            } else {
                instance.method_18800(Math.signum(x) * w, y, Math.signum(z) * w);
            }
        }

        //Y Position
        @Inject(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/vehicle/AbstractMinecartEntity;setPitch(F)V"))
        private void calcVelocity(CallbackInfo ci) {
            // Runs just before setPitch in tick and overwrites the y velocity with the height
            // gained since field_6036, keeping x and z; the y tests in isRail read velocity, so
            // they can see this measured value.
            double x = this.method_18798().field_1352;
            double y = this.method_23318() - this.field_6036;
            double z = this.method_18798().field_1350;
            this.method_18800(x, y, z);
        }

        //Drag
        @ModifyArg(method = "moveOffRail", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/math/Vec3d;multiply(D)Lnet/minecraft/util/math/Vec3d;", ordinal = 0))
        private double getOffRailDrag(double input) {
            return getOffRailDrag();
        }

        @ModifyArg(method = "moveOffRail", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/math/Vec3d;multiply(D)Lnet/minecraft/util/math/Vec3d;", ordinal = 1))
        private double getInAirDrag(double input) {
            return getInAirDrag();
        }

        //CRASH
        @Redirect(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/vehicle/AbstractMinecartEntity;moveOnRail(Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;)V"))
        void checkCollision(class_1688 instance, class_2338 pos, class_2680 state) {
            // Speed is read before the real moveOnRail, since the move can change velocity. A
            // horizontal collision above collisionEffectsSpeed per second hurts a class_1695 rider
            // by (20 × speed − 10) × multiplier; for example, speed 0.6 gives 2 × multiplier.
            class_243 velocityBefore = instance.method_18798();
            this.method_7513(pos, state);
            if (this.field_5976 && velocityBefore.method_37267() > VelmeVan.CONFIG.collisionEffectsSpeed() / 20.0) {
                if (VelmeVan.CONFIG.collisionDamage() && (instance instanceof class_1695) && ((class_1695) instance).method_31483() != null) {
                    ((class_1695) instance).method_31483().method_5643(CustomDamageTypes.of(this.method_37908(), CustomDamageTypes.MINECART_CRASH), (20.0F * (float) velocityBefore.method_37267() - 10f) * VelmeVan.CONFIG.collisionDamageMultiplier());
                }
                // A class_1701 takes 20 × speed as crash damage (12 at speed 0.6) instead of going
                // through collisionDestroysMinecart; TntMinecartMixin turns that damage into its
                // explosion.
                if (instance instanceof class_1701) {
                    instance.method_5643(CustomDamageTypes.of(this.method_37908(), CustomDamageTypes.MINECART_CRASH), (float) velocityBefore.method_37267() * 20.0F);
                } else if (VelmeVan.CONFIG.collisionDestroysMinecart()) {
                    this.method_7516(CustomDamageTypes.of(this.method_37908(), CustomDamageTypes.MINECART_CRASH));
                }
            }
        }

        @Redirect(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/vehicle/AbstractMinecartEntity;moveOffRail()V"))
        void checkCollision(class_1688 instance) {
            class_243 velocityBefore = instance.method_18798();
            this.method_7512();
            if (this.field_5976 && velocityBefore.method_37267() > VelmeVan.CONFIG.collisionEffectsSpeed() / 20.0) {
                if (VelmeVan.CONFIG.collisionDamage() && (instance instanceof class_1695) && ((class_1695) instance).method_31483() != null) {
                    ((class_1695) instance).method_31483().method_5643(CustomDamageTypes.of(this.method_37908(), CustomDamageTypes.MINECART_CRASH), (20.0F * (float) velocityBefore.method_37267() - 10f) * VelmeVan.CONFIG.collisionDamageMultiplier());
                }
                if (instance instanceof class_1701) {
                    instance.method_5643(CustomDamageTypes.of(this.method_37908(), CustomDamageTypes.MINECART_CRASH), (float) velocityBefore.method_37267() * 20.0F);
                } else if (VelmeVan.CONFIG.collisionDestroysMinecart()) {
                    this.method_7516(CustomDamageTypes.of(this.method_37908(), CustomDamageTypes.MINECART_CRASH));
                }
            }
        }

        @Redirect(method = "applySlowdown", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/vehicle/AbstractMinecartEntity;hasPassengers()Z"))
        boolean hasSmallDeceleration(class_1688 instance) {
            // In applySlowdown, class_1695 carts report their actual passenger state, while every
            // other cart type always reports passengers and so takes the ridden-cart branch.
            if (instance instanceof class_1695)
                return instance.method_5782();
            return true;
        }

        @Redirect(method = "moveOnRail", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/vehicle/AbstractMinecartEntity;hasPassengers()Z"))
        boolean fullSpeedMinecart(class_1688 instance) {
            // moveOnRail gets the same answer as applySlowdown by reusing that method.
            return this.hasSmallDeceleration(instance);
        }
}
