package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** Stand-in for Minecraft's block state; powered is null without that property. */
public record BlockState(Block block, Boolean powered) {
    public boolean is(Block other) { return block == other; }

    public boolean hasProperty(BlockStateProperties property) { return powered != null; }

    /**
     * Without the property, unboxing null throws NullPointerException; Minecraft throws
     * IllegalArgumentException.
     */
    public boolean getValue(BlockStateProperties property) { return powered; }

    public BlockState setValue(BlockStateProperties property, boolean value) { return new BlockState(block, value); }
}
