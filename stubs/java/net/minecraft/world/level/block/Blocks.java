package net.minecraft.world.level.block;

/** Stand-in for Minecraft's blocks. */
public interface Blocks {
    Block AIR = new Block();
    Block OBSERVER = new Block();
    Block REDSTONE_BLOCK = new Block();
}
