package net.minecraft;

// Stand-in for Minecraft 1.20.6's RailBlock: all ten shapes.
public class class_2443 extends class_2241 {
    public class_2443(class_4970.class_2251 settings) {
        super(false, settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12507, field_27096);
    }

    @Override
    public class_2769<class_2768> method_9474() {
        return class_2741.field_12507;
    }
}
