package net.minecraft;

// Stand-in for Minecraft 1.20.6's BooleanProperty.
public class class_2746 extends class_2769<Boolean> {
    public class_2746(String name) {
        super(name, false);
    }
}
