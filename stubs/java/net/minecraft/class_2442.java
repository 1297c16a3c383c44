package net.minecraft;

// Stand-in for Minecraft 1.20.6's PoweredRailBlock (the powered and activator rails): straight shapes and POWERED,
// which is set by whoever places it.
public class class_2442 extends class_2241 {
    public class_2442(class_4970.class_2251 settings) {
        super(true, settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12542, class_2741.field_12484, field_27096);
    }

    @Override
    public class_2769<class_2768> method_9474() {
        return class_2741.field_12542;
    }
}
