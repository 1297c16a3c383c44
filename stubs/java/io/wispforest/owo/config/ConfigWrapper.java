package io.wispforest.owo.config;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.api.SyntaxError;
import io.wispforest.owo.config.annotation.Config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;

// Stand-in for owo-lib's ConfigWrapper: keeps the model instance in <config dir>/<@Config name>.json5 with
// Jankson; each option is bound to the model field named by its key.
public abstract class ConfigWrapper<C> {
    private final Class<C> clazz;
    private final Jankson jankson;
    private final Path path;
    C instance;

    protected ConfigWrapper(Class<C> clazz) {
        this(clazz, builder -> {
        });
    }

    protected ConfigWrapper(Class<C> clazz, Consumer<Jankson.Builder> janksonBuilder) {
        Jankson.Builder builder = Jankson.builder();
        janksonBuilder.accept(builder);
        this.jankson = builder.build();
        this.clazz = clazz;
        this.path = FabricLoader.getInstance().getConfigDir().resolve(clazz.getAnnotation(Config.class).name() + ".json5");
        try {
            this.instance = clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Reads the file where there is one (a key it lacks keeps its default), then writes it back.
    public void load() {
        try {
            if (Files.exists(path)) {
                instance = jankson.fromJson(jankson.load(path.toFile()), clazz);
            }
        } catch (IOException | SyntaxError e) {
            throw new IllegalStateException("Could not read " + path, e);
        }
        save();
    }

    public void save() {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, jankson.toJson(instance).toJson(true, true));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected <T> Option<T> optionForKey(Option.Key key) {
        try {
            return new Option<>(this, clazz.getField(key.name()));
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
