package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;

/** Stand-in for Fabric API's server tick events. */
public interface ServerTickEvents {
    Event<Consumer<ServerLevel>> END_LEVEL_TICK = new Event<>();
}
