package net.minecraft.world;

/** Stand-in for Minecraft's interaction hand. */
public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
