package net.minecraft;

// Stand-in for Minecraft 1.20.6's Property: a named block-state property whose default is its first value.
public class class_2769<T> {
    final String name;
    final T first;

    protected class_2769(String name, T first) {
        this.name = name;
        this.first = first;
    }
}
