/*
 * Takes the config file through three rounds. First, loading with no file writes the defaults.
 * Next, a hand-edited file naming only some keys is read, and the missing keys keep their
 * defaults. Last, a setter saves at once, so a fresh load sees the change. The file is deleted at
 * the end so that other tests start from the defaults.
 */
package com.velmevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void loadWritesTheDefaultsReadsEditsAndSettersSave() throws Exception {
        Path file = Path.of("config", "better_rails-config.json5");
        // With no file present, createAndLoad must fall back to the defaults and then write them
        // out.
        Files.deleteIfExists(file);
        assertEquals(30.0, VelmeVanConfig.createAndLoad().minecartSpeedCap());
        assertTrue(Files.readString(file).contains("\"collisionDamageMultiplier\": 1.0"));

        Files.writeString(file, "{ derailmentSpeed: 4.5, collisionDamageMultiplier: 2.5 }");
        VelmeVanConfig config = VelmeVanConfig.createAndLoad();
        assertEquals(4.5, config.derailmentSpeed());
        assertEquals(2.5F, config.collisionDamageMultiplier());
        // offRailDrag is absent from the edited file, so it keeps its default of 0.85.
        assertEquals(0.85, config.offRailDrag());

        config.enableDerailment(false);
        assertFalse(VelmeVanConfig.createAndLoad().enableDerailment());
        Files.delete(file);
    }
}
