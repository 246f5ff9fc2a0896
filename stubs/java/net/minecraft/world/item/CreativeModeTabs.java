package net.minecraft.world.item;

import net.minecraft.resources.*;

/** Stand-in for Minecraft's creative tab keys. */
public interface CreativeModeTabs {
    ResourceKey<?> REDSTONE_BLOCKS = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "redstone_blocks"));
}
