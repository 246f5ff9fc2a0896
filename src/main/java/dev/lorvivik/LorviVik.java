/*
 * Mod entry point that, on initialization, starts the virtual power tick handler and then
 * registers the striker item with its hooks; id builds identifiers in the mod namespace.
 */
package dev.lorvivik;

import dev.lorvivik.item.ModItems;
import dev.lorvivik.power.VirtualRedstonePower;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

public final class LorviVik implements ModInitializer {
    public static final String MOD_ID = "redstone_striker";

    public static Identifier id(final String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        VirtualRedstonePower.initialize();
        ModItems.initialize();
    }
}
