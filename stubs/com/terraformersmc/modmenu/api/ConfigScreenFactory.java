package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

/** Stand-in for the mod-list mod's config screen factory: it makes the screen that the mod list opens over itself. */
@FunctionalInterface
public interface ConfigScreenFactory<S extends class_437> {
    S create(class_437 parent);
}
