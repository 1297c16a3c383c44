package net.minecraft;

// Stand-in for Minecraft 1.20.6's Random.
public interface class_5819 {
    float method_43057();
}
