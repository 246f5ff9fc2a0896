package net.minecraft.world.level.redstone;

/** Stand-in for Minecraft's orientation. */
public interface Orientation {
}
