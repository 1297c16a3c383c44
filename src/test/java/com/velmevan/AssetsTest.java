package com.velmevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class AssetsTest {
    /**
     * The leading slash makes the lookup start at the classpath root. The assertNotNull turns a
     * missing file into a failure that names the path instead of a parser error.
     */
    static JsonObject json(String path) {
        var in = AssetsTest.class.getResourceAsStream("/" + path);
        assertNotNull(in, path);
        return new JsonParser().parse(new InputStreamReader(in)).getAsJsonObject();
    }

    /** Each texture that a model names is a PNG of the mod's or one of the game's. */
    static void assertTexturesExist(JsonObject model) {
        for (Map.Entry<String, JsonElement> texture : model.getAsJsonObject("textures").entrySet()) {
            // Each texture value must be written as namespace:path. For example,
            // minecraft:block/rail is checked as /assets/minecraft/textures/block/rail.png.
            String[] id = texture.getValue().getAsString().split(":");
            assertNotNull(AssetsTest.class.getResource("/assets/" + id[0] + "/textures/" + id[1] + ".png"), id[1]);
        }
    }

    @Test
    void everyRegisteredRailHasItsBlockstateModelsTexturesNameAndLootTable() throws Exception {
        // Starting the mod registers its blocks before the registry is read below.
        Game.start();
        JsonObject lang = json("assets/better_rails/lang/en_us.json");
        for (class_2960 id : class_7923.field_41175.method_10235()) {
            JsonObject variants = json("assets/better_rails/blockstates/" + id.method_12832() + ".json").getAsJsonObject("variants");
            // Comparing whole sets fails both when a variant is missing and when an extra key,
            // such as a curved shape, is present.
            assertEquals(Set.of("shape=north_south", "shape=east_west", "shape=ascending_east", "shape=ascending_west", "shape=ascending_north",
                    "shape=ascending_south"), variants.entrySet().stream().map(Map.Entry::getKey).collect(Collectors.toSet()));
            for (Map.Entry<String, JsonElement> variant : variants.entrySet()) {
                String[] model = variant.getValue().getAsJsonObject().get("model").getAsString().split(":");
                JsonObject blockModel = json("assets/" + model[0] + "/models/" + model[1] + ".json");
                assertTrue(blockModel.get("parent").getAsString().startsWith("minecraft:block/"));
                assertTexturesExist(blockModel);
            }
            // Only the item model's textures are checked; its parent is not.
            assertTexturesExist(json("assets/better_rails/models/item/" + id.method_12832() + ".json"));
            assertTrue(lang.has("block.better_rails." + id.method_12832()), id.toString());
            // The parsed result is unused; the call only asserts that the loot table file exists.
            json("data/better_rails/loot_tables/blocks/" + id.method_12832() + ".json");
        }
        assertTrue(lang.has("death.attack.better_rails.minecart_crash"));
    }
}
