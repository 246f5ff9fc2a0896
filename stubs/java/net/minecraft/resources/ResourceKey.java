package net.minecraft.resources;

import net.minecraft.core.Registry;

/** Stand-in for Minecraft's resource key. */
public record ResourceKey<T>(Identifier identifier) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier id) {
        // The registry argument is dropped, so keys with equal identifiers from different
        // registries are equal here, unlike Minecraft.
        return new ResourceKey<>(id);
    }
}
