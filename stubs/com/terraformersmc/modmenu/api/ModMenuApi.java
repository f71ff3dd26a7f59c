package com.terraformersmc.modmenu.api;

import java.util.Map;

/** Stand-in for the mod-list mod's entry point ("modmenu" in quilt.mod.json): the config screens it offers, by mod id. */
public interface ModMenuApi {

    /**
     * Unlike Mod Menu's interface, this one has no getModConfigScreenFactory, so the mod's own
     * screen is looked up in this map.
     */
    default Map<String, ConfigScreenFactory<?>> getProvidedConfigScreenFactories() {
        return Map.of();
    }
}
