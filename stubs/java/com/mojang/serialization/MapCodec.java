package com.mojang.serialization;

// Stand-in for Mojang DataFixerUpper's MapCodec: only its type is used here.
public abstract class MapCodec<A> {
}
