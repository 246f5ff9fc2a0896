package net.fabricmc.fabric.api.event;

import java.util.ArrayList;

/** Stand-in for Fabric API's event: its handlers, in order. */
public final class Event<T> extends ArrayList<T> {
    public void register(T handler) { add(handler); }
}
