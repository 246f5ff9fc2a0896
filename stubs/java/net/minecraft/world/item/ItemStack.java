package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft's item stack. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private int damage;

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }

    public int getDamageValue() { return damage; }

    /**
     * Only adds to damage: unlike Minecraft, the stack never breaks, and the player and hand are
     * ignored.
     */
    public void hurtAndBreak(int amount, Player player, InteractionHand hand) { damage += amount; }
}
