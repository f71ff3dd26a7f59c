/*
 * Registers the example config as this mod's client config. Registering builds its values at once,
 * but its file is read only when client configs are loaded.
 */
package com.evladex.configapi;

import com.evladex.configapi.config.ExampleConfig;
import com.evladex.configapi.core.Config;
import com.evladex.configapi.core.ConfigTracker;

/**
 * Common setup, run by the loader's entry point before any config loads.
 */
public class ConfigAPI {
    public static final String MOD_ID = "configapi";

    public static void init() {
        ConfigTracker.get().registerConfig(MOD_ID, Config.ConfigType.CLIENT, new ExampleConfig());
    }
}
