package net.fabricmc.api;

// Stand-in for Fabric Loader's Environment annotation: it only carries its value here.
public @interface Environment {
    EnvType value();
}
