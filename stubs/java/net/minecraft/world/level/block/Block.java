package net.minecraft.world.level.block;

/** Stand-in for Minecraft's block. */
public class Block {
    public static final int UPDATE_ALL = 3;
}
