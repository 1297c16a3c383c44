package com.velmevan;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

/**
 * Starts the mod once per test run as the game does, from the config's defaults.
 */
final class Game {
    private static boolean started;

    static synchronized void start() throws IOException {
        if (!started) {
            // Set first, so a failed start is never retried.
            started = true;
            // A config file left from an earlier run would override the defaults.
            Files.deleteIfExists(Path.of("config", "better_rails-config.json5"));
            FabricLoader.main(new String[0]);
        }
    }

    static class_2960 id(String path) {
        return new class_2960("better_rails", path);
    }
}
