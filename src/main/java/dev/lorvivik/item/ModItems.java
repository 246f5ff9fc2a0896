/*
 * Registers the striker item with 240 durability, adds it to the redstone blocks creative tab, and
 * sends right-clicks on blocks made while holding it to LorviVikItem.activate. The registration
 * runs when the class first loads, which normally happens through initialize.
 */
package dev.lorvivik.item;

import dev.lorvivik.LorviVik;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ModItems {
    private ModItems() {
    }

    /**
     * This is set during class loading, so the registry entry exists from the first time ModItems
     * is touched.
     */
    public static final Item REDSTONE_STRIKER = registerStriker();

    private static Item registerStriker() {
        final ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, LorviVik.id("redstone_striker"));
        final Item item = new LorviVikItem(new Item.Properties()
                .setId(key)
                .durability(240));

        return Registry.register(BuiltInRegistries.ITEM, key, item);
    }

    public static void initialize() {
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.REDSTONE_BLOCKS)
                .register(entries -> entries.accept(REDSTONE_STRIKER));

        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            final ItemStack stack = player.getItemInHand(hand);

            // An identity check is enough because one registered Item instance is shared. PASS
            // leaves the click to other handlers and to vanilla behaviour.
            if (stack.getItem() != REDSTONE_STRIKER) {
                return InteractionResult.PASS;
            }

            return LorviVikItem.activate(player, level, hand, hitResult.getBlockPos(), stack);
        });
    }
}
