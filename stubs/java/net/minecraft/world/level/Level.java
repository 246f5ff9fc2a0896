package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.redstone.Orientation;

/** Stand-in for Minecraft's level. */
public class Level implements SignalGetter {
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    protected long gameTime;

    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, new BlockState(Blocks.AIR, null)); }

    /**
     * Flags are ignored and neighbours are never updated, unlike Minecraft.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        return true;
    }

    public long getGameTime() { return gameTime; }

    public void neighborChanged(BlockPos pos, Block source, Orientation orientation) { }

    public void updateNeighborsAt(BlockPos pos, Block source, Orientation orientation) { }
}
