package net.minecraft;

/** Stand-in for Minecraft 1.20.1's widget tooltip (intermediary class_7919). */
public class class_7919 {
    final class_2561 text;

    private class_7919(class_2561 text) {
        this.text = text;
    }

    public static class_7919 method_47407(class_2561 text) {
        return new class_7919(text);
    }
}
