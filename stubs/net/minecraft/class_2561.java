package net.minecraft;

import java.util.List;

/**
 * Stand-in for Minecraft 1.20.1's text (intermediary class_2561). No language is loaded, so a
 * translatable text reads as its key, as it does in the game for a key without a translation.
 */
public interface class_2561 {

    /** The text followed by all of its siblings. */
    String getString();

    List<class_2561> method_10855();

    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }
}
