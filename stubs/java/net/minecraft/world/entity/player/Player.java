package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's player. */
public record Player(ItemStack mainHand) {
    public ItemStack getItemInHand(InteractionHand hand) {
        // The off hand is always empty here, unlike Minecraft's player.
        return hand == InteractionHand.MAIN_HAND ? mainHand : ItemStack.EMPTY;
    }
}
