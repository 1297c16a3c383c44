/*
 * After the mod starts, checks three things. Fabric must find its main and client entrypoints. The
 * eight accelerator rail blocks and their block items must be registered under better_rails ids
 * and added to the item group class_7706.field_40198 in the same order. Each rail must use the
 * cutout render layer. IDS and BLOCKS are parallel arrays, so IDS[i] is the path of the id under
 * which BLOCKS[i] and its item are registered.
 */
package com.velmevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1747;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_4696;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModStartTest {
    static final String[] IDS = {"accelerator_rail", "accelerator_rail_exposed", "accelerator_rail_weathered", "accelerator_rail_oxidised",
            "accelerator_rail_waxed", "accelerator_rail_exposed_waxed", "accelerator_rail_weathered_waxed", "accelerator_rail_oxidised_waxed"};
    static final class_2248[] BLOCKS = {VelmeVan.ACCELERATOR_RAIL, VelmeVan.ACCELERATOR_RAIL_EXPOSED, VelmeVan.ACCELERATOR_RAIL_WEATHERED,
            VelmeVan.ACCELERATOR_RAIL_OXIDISED, VelmeVan.ACCELERATOR_RAIL_WAXED, VelmeVan.ACCELERATOR_RAIL_EXPOSED_WAXED,
            VelmeVan.ACCELERATOR_RAIL_WEATHERED_WAXED, VelmeVan.ACCELERATOR_RAIL_OXIDISED_WAXED};

    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    @Test
    void theStartFindsTheModsMainAndClientEntrypoints() {
        // Each lookup takes the first entrypoint of its kind, so the mod's initializer must come
        // first in each list.
        assertInstanceOf(VelmeVan.class, FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).get(0));
        assertInstanceOf(VelmeVanClient.class, FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).get(0));
    }

    @Test
    void eightRailsAndTheirItemsAreRegisteredAndListedInTheRedstoneTabInOrder() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        // Calling the event's invoker with a fresh entries object collects everything that
        // listeners add to that group. The count of 8 therefore rules out extra entries.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).invoker().modifyEntries(entries);
        assertEquals(8, entries.items.size());
        for (int i = 0; i < 8; i++) {
            assertSame(BLOCKS[i], class_7923.field_41175.method_10223(Game.id(IDS[i])));
            // The cast fails if the registered item is not a block item. method_7711 then gives
            // back the block it places, which must be the same instance.
            class_1747 item = (class_1747) class_7923.field_41178.method_10223(Game.id(IDS[i]));
            assertSame(BLOCKS[i], item.method_7711());
            assertSame(item, entries.items.get(i));
        }
    }

    @Test
    void everyRailDrawsInTheCutoutLayer() {
        for (class_2248 block : BLOCKS) {
            // The layer is compared by identity. BlockRenderLayerMap.putBlock stores it in
            // class_4696.field_21469, which method_23679 reads back.
            assertSame(class_1921.method_23581(), class_4696.method_23679(block.method_9564()));
        }
    }
}
