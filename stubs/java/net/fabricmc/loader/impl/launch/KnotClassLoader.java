package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

// Stand-in for Fabric Loader's Knot class loader, installed as the system class loader: it defines every class
// that comes from a class folder (game stand-ins, mod, tests) itself, through the real Mixin transformer, so each
// of them sees the mod's mixins applied. Jars, the JDK and this package are left to the parent.
public class KnotClassLoader extends ClassLoader {
    static IMixinTransformer transformer;

    public KnotClassLoader(ClassLoader parent) {
        super(parent);
    }

    public static JsonObject modJson() {
        try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            URL url = getResource(name.replace('.', '/') + ".class");
            if (findLoadedClass(name) != null || url == null || !url.getProtocol().equals("file") || name.startsWith(getClass().getPackageName())) {
                return super.loadClass(name, resolve);
            }
            try (InputStream in = url.openStream()) {
                // Mixin starts with the first class defined here, where Fabric Loader starts it
                // before any game class loads.
                if (transformer == null) {
                    startMixin();
                }
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    // Mixin with every config that fabric.mod.json lists, taken to its default phase; the service is handed the
    // transformer on the way.
    private static void startMixin() {
        MixinBootstrap.init();
        modJson().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
