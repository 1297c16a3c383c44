package net.minecraft;

// Stand-in for Minecraft 1.20.6's RegistryEntry and its Reference: a registered value under its key.
public interface class_6880<T> {
    boolean method_40225(class_5321<T> key);

    record class_6883<T>(class_5321<T> field_36452, T field_36453) implements class_6880<T> {
        @Override
        public boolean method_40225(class_5321<T> key) {
            return field_36452.equals(key);
        }
    }
}
