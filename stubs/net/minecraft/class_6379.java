package net.minecraft;

/** Stand-in for Minecraft 1.20.1's selectable marker (intermediary class_6379); narration is not stood in for. */
public interface class_6379 {
}
