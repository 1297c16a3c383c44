package io.wispforest.owo.config.annotation;

// Stand-in for owo-lib's SectionHeader annotation: it only carries its value; the config screen is not rebuilt.
public @interface SectionHeader {
    String value();
}
