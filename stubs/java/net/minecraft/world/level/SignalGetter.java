package net.minecraft.world.level;

import net.minecraft.core.*;

/** Stand-in for Minecraft's redstone queries; this world holds no redstone of its own. */
public interface SignalGetter {
    /**
     * Every query gives 0 or false whatever blocks surround the position; Minecraft's defaults
     * read neighbouring block states.
     */
    default int getSignal(BlockPos pos, Direction direction) { return 0; }

    default int getDirectSignal(BlockPos pos, Direction direction) { return 0; }

    default boolean hasSignal(BlockPos pos, Direction direction) { return false; }

    default boolean hasNeighborSignal(BlockPos pos) { return false; }

    default int getBestNeighborSignal(BlockPos pos) { return 0; }

    default int getDirectSignalTo(BlockPos pos) { return 0; }

    default int getControlInputSignal(BlockPos pos, Direction direction, boolean diodeOnly) { return 0; }
}
