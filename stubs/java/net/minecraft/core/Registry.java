package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

/** Stand-in for Minecraft's registry. */
public final class Registry<T> {
    private final Map<Identifier, T> entries = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        // A key registered twice silently replaces its value here, where Minecraft throws.
        registry.entries.put(key.identifier(), value);
        return value;
    }

    public T getValue(Identifier id) { return entries.get(id); }
}
