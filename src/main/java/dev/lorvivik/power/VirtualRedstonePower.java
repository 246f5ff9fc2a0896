/*
 * Keeps short-lived virtual redstone pulses for each server level, keyed by block position and
 * carrying the game time at which they expire. pulse records or restarts a pulse and notifies
 * neighbors. isActive is what the signal mixin reads. The end-of-level-tick handler removes
 * expired pulses, undoes any observer change, and notifies neighbors again. An observer that is
 * unpowered when pulsed is switched to POWERED while the pulse lasts.
 */
package dev.lorvivik.power;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class VirtualRedstonePower {
    /**
     * changedObserverState tells whether this pulse itself set an observer's POWERED flag, so
     * ending the pulse clears only a flag it set.
     */
    private record Pulse(long expiresAt, boolean changedObserverState) {
    }

    private record ExpiredPulse(BlockPos pos, Pulse pulse) {
    }

    /**
     * Weak keys let a level that is no longer referenced be collected. Each inner map is created
     * on the first pulse and dropped by tick once it is empty.
     */
    private static final Map<ServerLevel, Map<BlockPos, Pulse>> PULSES = new WeakHashMap<>();

    private VirtualRedstonePower() {
    }

    public static void initialize() {
        ServerTickEvents.END_LEVEL_TICK.register(VirtualRedstonePower::tick);
    }

    public static void pulse(final ServerLevel level, final BlockPos pos, final int durationTicks) {
        // Copy so a mutable position cannot change the stored map key.
        final BlockPos storedPos = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
        final Map<BlockPos, Pulse> levelPulses = PULSES.computeIfAbsent(level, ignored -> new HashMap<>());
        // A pulse restarted at the same position ends the old one first. Without this, an observer
        // the old pulse powered would already read POWERED true, the new pulse would not record
        // the change, and the flag would never be cleared.
        final Pulse previous = levelPulses.remove(storedPos);

        if (previous != null) {
            finishPulse(level, storedPos, previous);
            notifyPowerChange(level, storedPos);
        }

        final BlockState state = level.getBlockState(storedPos);
        final boolean changeObserverState = state.is(Blocks.OBSERVER)
                && state.hasProperty(BlockStateProperties.POWERED)
                && !state.getValue(BlockStateProperties.POWERED);
        // Durations below 1 are raised to 1. At game time 100 with durationTicks 0, expiresAt is
        // 101, so the position is active only at time 100. With duration 5 it stays active through
        // time 104.
        final long expiresAt = level.getGameTime() + Math.max(1, durationTicks);
        final Pulse pulse = new Pulse(expiresAt, changeObserverState);

        // The pulse is stored before setBlock so the neighbor updates that setBlock triggers
        // already see it through isActive.
        levelPulses.put(storedPos, pulse);

        if (changeObserverState) {
            level.setBlock(storedPos, state.setValue(BlockStateProperties.POWERED, true), Block.UPDATE_ALL);
        }

        notifyPowerChange(level, storedPos);
    }

    public static boolean isActive(final ServerLevel level, final BlockPos pos) {
        final Map<BlockPos, Pulse> levelPulses = PULSES.get(level);

        if (levelPulses == null) {
            return false;
        }

        final Pulse pulse = levelPulses.get(pos);
        // Expired entries stay in the map until the end-of-tick sweep, so the expiry time is
        // checked again here.
        return pulse != null && pulse.expiresAt() > level.getGameTime();
    }

    private static void tick(final ServerLevel level) {
        final Map<BlockPos, Pulse> levelPulses = PULSES.get(level);

        if (levelPulses == null || levelPulses.isEmpty()) {
            return;
        }

        final long now = level.getGameTime();
        final List<ExpiredPulse> expired = new ArrayList<>();

        // Expired pulses are only collected during removal. Their block updates run after removal
        // ends, so when neighbors react, the affected positions already read as unpowered.
        levelPulses.entrySet().removeIf(entry -> {
            if (entry.getValue().expiresAt() <= now) {
                expired.add(new ExpiredPulse(entry.getKey(), entry.getValue()));
                return true;
            }

            return false;
        });

        for (final ExpiredPulse expiredPulse : expired) {
            finishPulse(level, expiredPulse.pos(), expiredPulse.pulse());
            notifyPowerChange(level, expiredPulse.pos());
        }

        // Removing the empty inner map lets later ticks return early until a new pulse creates it
        // again.
        if (levelPulses.isEmpty()) {
            PULSES.remove(level);
        }
    }

    private static void finishPulse(final ServerLevel level, final BlockPos pos, final Pulse pulse) {
        if (!pulse.changedObserverState()) {
            return;
        }

        // The block is read again because it may have been replaced or changed while the pulse
        // lasted. A block that is no longer a powered observer is left alone.
        final BlockState state = level.getBlockState(pos);

        if (state.is(Blocks.OBSERVER)
                && state.hasProperty(BlockStateProperties.POWERED)
                && state.getValue(BlockStateProperties.POWERED)) {
            level.setBlock(pos, state.setValue(BlockStateProperties.POWERED, false), Block.UPDATE_ALL);
        }
    }

    /**
     * Notifies the block at pos and then its neighbors, with REDSTONE_BLOCK as the source and no
     * orientation, so both the pulsed block and the blocks reading from it recompute their power.
     */
    private static void notifyPowerChange(final ServerLevel level, final BlockPos pos) {
        level.neighborChanged(pos, Blocks.REDSTONE_BLOCK, null);
        level.updateNeighborsAt(pos, Blocks.REDSTONE_BLOCK, null);
    }
}
