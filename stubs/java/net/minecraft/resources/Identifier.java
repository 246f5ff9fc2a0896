package net.minecraft.resources;

/** Stand-in for Minecraft's identifier. */
public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        // No character check here; Minecraft rejects an invalid namespace or path.
        return new Identifier(namespace, path);
    }
}
