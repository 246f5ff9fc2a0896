package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's item. */
public class Item {
    public Item(Properties properties) {
    }

    public static class Properties {
        public Properties setId(ResourceKey<Item> key) { return this; }

        /**
         * Ignored here, so no maximum damage is set, unlike Minecraft.
         */
        public Properties durability(int durability) { return this; }
    }
}
