package io.wispforest.owo.config.annotation;

// Stand-in for owo-lib's Modmenu annotation: it only carries its value; the Mod Menu screen is not rebuilt.
public @interface Modmenu {
    String modId();
}
