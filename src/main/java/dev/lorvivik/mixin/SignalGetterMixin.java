/*
 * Injects at the head of each of seven SignalGetter signal queries and cancels the normal
 * computation when the queried position holds an active virtual pulse. Numeric queries then return
 * full strength 15 and boolean queries return true. All seven share one check, which looks up the
 * pulse only when the instance is a ServerLevel. This makes a pulsed position act as a source of
 * power and also read as powered itself.
 */
package dev.lorvivik.mixin;

import dev.lorvivik.power.VirtualRedstonePower;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.SignalGetter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SignalGetter.class)
public interface SignalGetterMixin {
    /**
     * Setting a return value on a cancellable callback skips the original method. The direction is
     * never looked at, so a pulsed position gives 15 toward every side.
     */
    @Inject(method = "getSignal", at = @At("HEAD"), cancellable = true)
    private void lorviVik$getSignal(final BlockPos pos, final Direction direction,
            final CallbackInfoReturnable<Integer> cir) {
        if (lorviVik$isActive(pos)) {
            cir.setReturnValue(15);
        }
    }

    @Inject(method = "getDirectSignal", at = @At("HEAD"), cancellable = true)
    private void lorviVik$getDirectSignal(final BlockPos pos, final Direction direction,
            final CallbackInfoReturnable<Integer> cir) {
        if (lorviVik$isActive(pos)) {
            cir.setReturnValue(15);
        }
    }

    @Inject(method = "hasSignal", at = @At("HEAD"), cancellable = true)
    private void lorviVik$hasSignal(final BlockPos pos, final Direction direction,
            final CallbackInfoReturnable<Boolean> cir) {
        if (lorviVik$isActive(pos)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * This asks whether pos itself is receiving power, so a pulsed block counts as powered even
     * when none of its neighbors emits anything.
     */
    @Inject(method = "hasNeighborSignal", at = @At("HEAD"), cancellable = true)
    private void lorviVik$hasNeighborSignal(final BlockPos pos, final CallbackInfoReturnable<Boolean> cir) {
        if (lorviVik$isActive(pos)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * A pulsed position reports the maximum 15 whatever its neighbors actually give.
     */
    @Inject(method = "getBestNeighborSignal", at = @At("HEAD"), cancellable = true)
    private void lorviVik$getBestNeighborSignal(final BlockPos pos, final CallbackInfoReturnable<Integer> cir) {
        if (lorviVik$isActive(pos)) {
            cir.setReturnValue(15);
        }
    }

    @Inject(method = "getDirectSignalTo", at = @At("HEAD"), cancellable = true)
    private void lorviVik$getDirectSignalTo(final BlockPos pos, final CallbackInfoReturnable<Integer> cir) {
        if (lorviVik$isActive(pos)) {
            cir.setReturnValue(15);
        }
    }

    /**
     * diodeOnly is ignored, so a pulse counts as 15 even when only diode inputs would normally be
     * read.
     */
    @Inject(method = "getControlInputSignal", at = @At("HEAD"), cancellable = true)
    private void lorviVik$getControlInputSignal(final BlockPos pos, final Direction direction,
            final boolean diodeOnly, final CallbackInfoReturnable<Integer> cir) {
        if (lorviVik$isActive(pos)) {
            cir.setReturnValue(15);
        }
    }

    // Only server levels carry virtual pulses.
    private boolean lorviVik$isActive(final BlockPos pos) {
        // The instanceof check runs before the lookup, so client levels never read the static
        // pulse map.
        return this instanceof ServerLevel level && VirtualRedstonePower.isActive(level, pos);
    }
}
