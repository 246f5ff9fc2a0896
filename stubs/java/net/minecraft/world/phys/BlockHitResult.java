package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Stand-in for Minecraft's block hit result. */
public record BlockHitResult(BlockPos getBlockPos) {
}
