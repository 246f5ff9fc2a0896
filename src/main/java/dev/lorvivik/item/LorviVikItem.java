package dev.lorvivik.item;

import dev.lorvivik.power.VirtualRedstonePower;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class LorviVikItem extends Item {
    /**
     * One second, as long as a stone button stays pressed.
     */
    public static final int PULSE_TICKS = 20;

    public LorviVikItem(final Item.Properties properties) {
        super(properties);
    }

    public static InteractionResult activate(final Player player, final Level level, final InteractionHand hand,
            final BlockPos pos, final ItemStack stack) {
        // The client starts nothing, but also returns SUCCESS, so the click is used up on both sides.
        if (level instanceof ServerLevel serverLevel) {
            VirtualRedstonePower.pulse(serverLevel, pos, PULSE_TICKS);
            stack.hurtAndBreak(1, player, hand);
        }

        return InteractionResult.SUCCESS;
    }
}
