package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's server level. */
public class ServerLevel extends Level {
    public void tick() {
        // Only the clock and end-of-tick handlers run; Minecraft also ticks blocks and entities.
        gameTime++;
        ServerTickEvents.END_LEVEL_TICK.forEach(handler -> handler.accept(this));
    }
}
