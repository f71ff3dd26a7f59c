package net.minecraft;

/**
 * Stand-in for Minecraft 1.20.1's text formatting (intermediary class_124): only the colours this
 * mod names, in the game's order.
 */
public enum class_124 {
    field_1065, field_1080, field_1063, field_1060, field_1075, field_1061, field_1054, field_1068
}
