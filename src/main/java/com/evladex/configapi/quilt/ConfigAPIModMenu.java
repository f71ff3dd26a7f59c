/*
 * For each mod id in the tracker when the mod list asks, supplies a factory that opens a selection
 * screen over that mod's configs by type, titled with the mod id.
 */
package com.evladex.configapi.quilt;

import com.evladex.configapi.core.ConfigTracker;
import com.evladex.configapi.screen.ConfigTypeSelectionScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2561;

/**
 * The mod list's "modmenu" entry point: a config button for every mod with registered configs.
 */
public class ConfigAPIModMenu implements ModMenuApi {

    @Override
    public Map<String, ConfigScreenFactory<?>> getProvidedConfigScreenFactories() {
        Map<String, ConfigScreenFactory<?>> factories = new HashMap<>();
        // Each screen receives the tracker's own per-type map, not a copy.
        ConfigTracker.get().getConfigs().forEach((modId, configs) ->
                factories.put(modId, parent -> new ConfigTypeSelectionScreen(parent, class_2561.method_43470(modId), configs)));
        return factories;
    }

}
