package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;

// Stand-in for Minecraft 1.20.6's DynamicRegistryManager: its damage-type registry reads an entry from
// data/<namespace>/damage_type/<path>.json on the class path, and has none where that file is absent.
public class class_5455 {
    private final class_2378<class_8110> damageTypes = new class_2378<>(id -> {
        InputStream in = class_5455.class.getResourceAsStream("/data/" + id.method_12836() + "/damage_type/" + id.method_12832() + ".json");
        if (in == null) {
            return null;
        }
        JsonObject json = new JsonParser().parse(new InputStreamReader(in)).getAsJsonObject();
        return new class_8110(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat());
    });

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        if (!key.equals(class_7924.field_42534)) {
            throw new IllegalStateException("Missing registry " + key.method_29177());
        }
        return (class_2378<E>) damageTypes;
    }
}
