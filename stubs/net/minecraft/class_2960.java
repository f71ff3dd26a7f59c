package net.minecraft;

/** Stand-in for Minecraft 1.20.1's resource identifier (intermediary class_2960). */
public class class_2960 {
    private final String namespace;
    private final String path;

    /**
     * Any namespace and path are taken here; Minecraft's identifier throws on invalid characters.
     */
    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
