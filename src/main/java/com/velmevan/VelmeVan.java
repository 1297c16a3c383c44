/*
 * Registers eight AcceleratorRailBlock instances and their block items under the better_rails
 * namespace, and lists each item in one item group during mod initialization. The blocks and the
 * config are static fields, built when the class is initialized. The items are instance fields
 * filled in by onInitialize, so they stay null until that method runs. For each variant
 * onInitialize takes the same four steps: register the block, wrap it in a class_1747, register
 * that item under the same id, then register a listener on the group's entry event that adds the
 * item.
 */
package com.velmevan;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5955;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VelmeVan implements ModInitializer {

  /**
   * The logger name matches the namespace used for every id registered below.
   */
  public static final Logger LOGGER = LoggerFactory.getLogger("better_rails");

  /**
   * Static fields are initialized in textual order, and the compiler rejects a simple-name forward
   * reference, so a variant must be declared after the block whose settings it copies through
   * method_9630. This block builds its settings from scratch and is the root of the unwaxed chain.
   */
  public static final class_2248 ACCELERATOR_RAIL_OXIDISED = new AcceleratorRailBlock(class_5955.class_5811.field_28707,
      false, class_4970.class_2251.method_9637().method_22488().method_51370().method_9634().method_9632(0.7F));
  /**
   * Copies the oxidised block's settings and then applies method_9640. The exposed and weathered
   * variants copy this block, so they inherit that extra call.
   */
  public static final class_2248 ACCELERATOR_RAIL = new AcceleratorRailBlock(class_5955.class_5811.field_28704,
      false, class_4970.class_2251.method_9630(ACCELERATOR_RAIL_OXIDISED).method_9640());
  /**
   * The class_5811 constant passed first is used by exactly one unwaxed and one waxed variant, and
   * the boolean is true only for the four waxed ones.
   */
  public static final class_2248 ACCELERATOR_RAIL_EXPOSED = new AcceleratorRailBlock(class_5955.class_5811.field_28705,
      false, class_4970.class_2251.method_9630(ACCELERATOR_RAIL));
  public static final class_2248 ACCELERATOR_RAIL_WEATHERED = new AcceleratorRailBlock(class_5955.class_5811.field_28706,
      false, class_4970.class_2251.method_9630(ACCELERATOR_RAIL));
  /**
   * Root of the waxed chain. It repeats the oxidised block's settings chain instead of copying it
   * through method_9630.
   */
  public static final class_2248 ACCELERATOR_RAIL_OXIDISED_WAXED = new AcceleratorRailBlock(class_5955.class_5811.field_28707,
      true, class_4970.class_2251.method_9637().method_22488().method_51370().method_9634().method_9632(0.7F));
  /**
   * Copies the waxed oxidised settings with no further calls, and the waxed exposed and weathered
   * variants copy this one in turn.
   */
  public static final class_2248 ACCELERATOR_RAIL_WAXED = new AcceleratorRailBlock(class_5955.class_5811.field_28704,
      true, class_4970.class_2251.method_9630(ACCELERATOR_RAIL_OXIDISED_WAXED));
  public static final class_2248 ACCELERATOR_RAIL_EXPOSED_WAXED = new AcceleratorRailBlock(class_5955.class_5811.field_28705,
      true, class_4970.class_2251.method_9630(ACCELERATOR_RAIL_WAXED));
  public static final class_2248 ACCELERATOR_RAIL_WEATHERED_WAXED = new AcceleratorRailBlock(class_5955.class_5811.field_28706,
      true, class_4970.class_2251.method_9630(ACCELERATOR_RAIL_WAXED));

  /**
   * These fields are per instance and not final; onInitialize assigns each one, and the group
   * listeners read them through this instance.
   */
  class_1792 ACCELERATOR_RAIL_ITEM;
  class_1792 ACCELERATOR_RAIL_EXPOSED_ITEM;
  class_1792 ACCELERATOR_RAIL_WEATHERED_ITEM;
  class_1792 ACCELERATOR_RAIL_OXIDISED_ITEM;
  class_1792 ACCELERATOR_RAIL_WAXED_ITEM;
  class_1792 ACCELERATOR_RAIL_EXPOSED_WAXED_ITEM;
  class_1792 ACCELERATOR_RAIL_WEATHERED_WAXED_ITEM;
  class_1792 ACCELERATOR_RAIL_OXIDISED_WAXED_ITEM;

  /**
   * Declared after the blocks, so it is loaded after they are built, and still during class
   * initialization, before onInitialize can run.
   */
  public static final VelmeVanConfig CONFIG = VelmeVanConfig.createAndLoad();
  @Override
  public void onInitialize() {
    // The block is registered before its item is built, and the item is registered under the
    // identical id, once in field_41175 and once in field_41178.
    class_2378.method_10230(class_7923.field_41175, new class_2960("better_rails", "accelerator_rail"
    ), ACCELERATOR_RAIL);
    ACCELERATOR_RAIL_ITEM = new class_1747(ACCELERATOR_RAIL, new class_1792.class_1793());
    class_2378.method_10230(class_7923.field_41178, new class_2960("better_rails", "accelerator_rail"
    ), ACCELERATOR_RAIL_ITEM);
    // The lambda reads the item field through this instance when the event fires, not when it is
    // registered, and the assignment above has already set it. Each variant registers its own
    // listener on the same group.
    ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
        .register(content -> content
            .method_45421(ACCELERATOR_RAIL_ITEM));

    // The other variants repeat the same four steps with their own id; a new variant needs all
    // four plus an entry in VelmeVanClient.
    class_2378.method_10230(class_7923.field_41175, new class_2960("better_rails", "accelerator_rail_exposed"
    ), ACCELERATOR_RAIL_EXPOSED);
    ACCELERATOR_RAIL_EXPOSED_ITEM = new class_1747(ACCELERATOR_RAIL_EXPOSED, new class_1792.class_1793());
    class_2378.method_10230(class_7923.field_41178, new class_2960("better_rails", "accelerator_rail_exposed"
    ), ACCELERATOR_RAIL_EXPOSED_ITEM);
    ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
        .register(content -> content
            .method_45421(ACCELERATOR_RAIL_EXPOSED_ITEM));

    class_2378.method_10230(class_7923.field_41175,
        new class_2960("better_rails", "accelerator_rail_weathered"),
        ACCELERATOR_RAIL_WEATHERED);
    ACCELERATOR_RAIL_WEATHERED_ITEM = new class_1747(ACCELERATOR_RAIL_WEATHERED, new class_1792.class_1793());
    class_2378.method_10230(class_7923.field_41178, new class_2960("better_rails", "accelerator_rail_weathered"),
        ACCELERATOR_RAIL_WEATHERED_ITEM);
    ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
        .register(content -> content
            .method_45421(ACCELERATOR_RAIL_WEATHERED_ITEM));

    class_2378.method_10230(class_7923.field_41175,
        new class_2960("better_rails", "accelerator_rail_oxidised"),
        ACCELERATOR_RAIL_OXIDISED);
    ACCELERATOR_RAIL_OXIDISED_ITEM = new class_1747(ACCELERATOR_RAIL_OXIDISED, new class_1792.class_1793());
    class_2378.method_10230(class_7923.field_41178, new class_2960("better_rails", "accelerator_rail_oxidised"),
        ACCELERATOR_RAIL_OXIDISED_ITEM);
    ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
        .register(content -> content
            .method_45421(ACCELERATOR_RAIL_OXIDISED_ITEM));

    class_2378.method_10230(class_7923.field_41175, new class_2960("better_rails", "accelerator_rail_waxed"),
        ACCELERATOR_RAIL_WAXED);
    ACCELERATOR_RAIL_WAXED_ITEM = new class_1747(ACCELERATOR_RAIL_WAXED, new class_1792.class_1793());
    class_2378.method_10230(class_7923.field_41178, new class_2960("better_rails", "accelerator_rail_waxed"),
        ACCELERATOR_RAIL_WAXED_ITEM);
    ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
        .register(content -> content
            .method_45421(ACCELERATOR_RAIL_WAXED_ITEM));

    class_2378.method_10230(class_7923.field_41175,
        new class_2960("better_rails", "accelerator_rail_exposed_waxed"), ACCELERATOR_RAIL_EXPOSED_WAXED);
    ACCELERATOR_RAIL_EXPOSED_WAXED_ITEM = new class_1747(ACCELERATOR_RAIL_EXPOSED_WAXED, new class_1792.class_1793());
    class_2378.method_10230(class_7923.field_41178, new class_2960("better_rails", "accelerator_rail_exposed_waxed"),
        ACCELERATOR_RAIL_EXPOSED_WAXED_ITEM);
    ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
        .register(content -> content
            .method_45421(ACCELERATOR_RAIL_EXPOSED_WAXED_ITEM));

    class_2378.method_10230(class_7923.field_41175,
        new class_2960("better_rails", "accelerator_rail_weathered_waxed"), ACCELERATOR_RAIL_WEATHERED_WAXED);
    ACCELERATOR_RAIL_WEATHERED_WAXED_ITEM = new class_1747(ACCELERATOR_RAIL_WEATHERED_WAXED, new class_1792.class_1793());
    class_2378.method_10230(class_7923.field_41178, new class_2960("better_rails", "accelerator_rail_weathered_waxed"),
        ACCELERATOR_RAIL_WEATHERED_WAXED_ITEM);
    ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
        .register(content -> content
            .method_45421(ACCELERATOR_RAIL_WEATHERED_WAXED_ITEM));

    class_2378.method_10230(class_7923.field_41175,
        new class_2960("better_rails", "accelerator_rail_oxidised_waxed"), ACCELERATOR_RAIL_OXIDISED_WAXED);
    ACCELERATOR_RAIL_OXIDISED_WAXED_ITEM = new class_1747(ACCELERATOR_RAIL_OXIDISED_WAXED, new class_1792.class_1793());
    class_2378.method_10230(class_7923.field_41178, new class_2960("better_rails", "accelerator_rail_oxidised_waxed"),
        ACCELERATOR_RAIL_OXIDISED_WAXED_ITEM);
    ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
        .register(content -> content
            .method_45421(ACCELERATOR_RAIL_OXIDISED_WAXED_ITEM));
    // Logged once, after all eight blocks and items are registered.
    LOGGER.info("Initialized Better Minecarts");
  }

}
