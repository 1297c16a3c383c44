package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft 1.20.6's Block: its state manager and default state.
public class class_2248 extends class_4970 {
    public static final int field_31036 = 3;
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        field_10647 = new class_2689<>(this, builder);
        method_9590(field_10647.method_11664());
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        // Always null, where Minecraft returns the block's codec.
        return null;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    // The default state, with the values of every property it shares with the given state.
    public class_2680 method_34725(class_2680 state) {
        Map<class_2769<?>, Object> values = new HashMap<>(defaultState.values);
        state.values.forEach(values::replace);
        return new class_2680(this, values);
    }
}
