package org.quiltmc.loader.api;

/** Stand-in for the Quilt loader's mod container, handed to an init entry point; this mod reads nothing from it. */
public interface ModContainer {
}
