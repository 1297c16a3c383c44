/*
 * Hooks the start of class_1701's damage handling so that a MINECART_CRASH damage source calls
 * method_47305 with the damage amount as its argument. With MinecartMixin's crash damage, that
 * amount is 20 × the speed before impact.
 */
package com.velmevan.mixin;

import com.velmevan.CustomDamageTypes;

import net.minecraft.class_1282;
import net.minecraft.class_1701;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1701.class)
public abstract class TntMinecartMixin {
    @Shadow protected abstract void method_47305(double power);

    @Inject(method = "damage", at = @At("HEAD"))
    void explodeWhenHitWall(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir){
        // The HEAD injection does not cancel, so the normal damage handling still runs after this
        // call.
        if(source.method_49708(CustomDamageTypes.MINECART_CRASH)){
            this.method_47305(amount);
        }
    }
}
