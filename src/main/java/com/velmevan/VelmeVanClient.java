package com.velmevan;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;

/**
 * This initializer runs only on the client, since render layers have no meaning on a dedicated
 * server.
 */
@Environment(EnvType.CLIENT)
public class VelmeVanClient implements ClientModInitializer {
  @Override
  public void onInitializeClient(){
    // All eight variants must be mapped to the same layer, and a variant added to VelmeVan
    // needs a line here too, or it falls back to the default layer.
    BlockRenderLayerMap.INSTANCE.putBlock(VelmeVan.ACCELERATOR_RAIL, class_1921.method_23581());
    BlockRenderLayerMap.INSTANCE.putBlock(VelmeVan.ACCELERATOR_RAIL_OXIDISED, class_1921.method_23581());
    BlockRenderLayerMap.INSTANCE.putBlock(VelmeVan.ACCELERATOR_RAIL_EXPOSED, class_1921.method_23581());
    BlockRenderLayerMap.INSTANCE.putBlock(VelmeVan.ACCELERATOR_RAIL_WEATHERED, class_1921.method_23581());
    BlockRenderLayerMap.INSTANCE.putBlock(VelmeVan.ACCELERATOR_RAIL_WAXED, class_1921.method_23581());
    BlockRenderLayerMap.INSTANCE.putBlock(VelmeVan.ACCELERATOR_RAIL_OXIDISED_WAXED, class_1921.method_23581());
    BlockRenderLayerMap.INSTANCE.putBlock(VelmeVan.ACCELERATOR_RAIL_EXPOSED_WAXED, class_1921.method_23581());
    BlockRenderLayerMap.INSTANCE.putBlock(VelmeVan.ACCELERATOR_RAIL_WEATHERED_WAXED, class_1921.method_23581());
  }
}
