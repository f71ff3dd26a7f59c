package org.quiltmc.qsl.base.api.entrypoint;

import org.quiltmc.loader.api.ModContainer;

/** Stand-in for Quilt's standard library init entry point ("init" in quilt.mod.json). */
public interface ModInitializer {
    void onInitialize(ModContainer mod);
}
