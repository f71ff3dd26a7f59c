package net.minecraft;

/** Stand-in for Minecraft 1.20.1's text renderer (intermediary class_327): nothing is rendered, so it holds nothing. */
public class class_327 {
}
