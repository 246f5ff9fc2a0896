package net.minecraft.core;

/** Stand-in for Minecraft's direction. */
public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
