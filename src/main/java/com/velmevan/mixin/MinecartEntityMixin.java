/*
 * Changes the boolean argument of onActivatorRail in class_1695 so that it stays true only while
 * the cart moves slower than 0.5 per tick.
 */
package com.velmevan.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1688;
import net.minecraft.class_1695;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1695.class)
public abstract class MinecartEntityMixin extends class_1688 {
    protected MinecartEntityMixin(class_1299<?> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * With argsOnly, index 4 picks the boolean parameter. Example: a speed of 0.3 keeps a true
     * argument true, while 0.7 forces it to false.
     */
    @ModifyVariable(method = "onActivatorRail", at = @At("HEAD"), argsOnly = true, index = 4)
    boolean Eject(boolean in) {
        return in && this.method_18798().method_37267() < 0.5;
    }
}
