/*
 * Redirects the map lookup inside class_5953's getWaxedState so that blocks of exactly
 * AcceleratorRailBlock resolve through AcceleratorRailBlock.UNWAXED_TO_WAXED_BLOCKS, while other
 * blocks use class_5953.field_29560.
 */
package com.velmevan.mixin;

import com.velmevan.AcceleratorRailBlock;
import com.google.common.collect.BiMap;

import net.minecraft.class_2248;
import net.minecraft.class_5953;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_5953.class)
public class HoneyCombItemMixin {

    @Redirect(method = "getWaxedState", at = @At(value = "INVOKE", target="Lcom/google/common/collect/BiMap;get(Ljava/lang/Object;)Ljava/lang/Object;"))
    private static Object getWaxedState(BiMap instance, Object value){
        class_2248 block;
        // A value that cannot be cast to class_2248 yields null instead of throwing.
        try{block = (class_2248) value;}
        catch(Exception e){return null;}
        // Exact class match, so subclasses of AcceleratorRailBlock fall through to the class_5953
        // map.
        if(block.getClass() == AcceleratorRailBlock.class){
            return AcceleratorRailBlock.UNWAXED_TO_WAXED_BLOCKS.get().get(block);
        }
        return class_5953.field_29560.get().get(block);
    }
}
