/*
 * Process-wide registry. registerConfig runs a configurator against a fresh builder at once and
 * files the resulting Config by mod id and then by type. loadConfigsForType later calls load on
 * every Config of one type, across mods in registration order. Until that call, values hold their
 * defaults.
 */
package com.evladex.configapi.core;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Keeps every registered config by mod id and by type, and loads those of one type when the host
 * is ready for them.
 */
public class ConfigTracker {
    private static final ConfigTracker INSTANCE = new ConfigTracker();

    private final Map<String, Map<Config.ConfigType, LinkedHashSet<Config>>> configs = new LinkedHashMap<>();

    public static ConfigTracker get() {
        return INSTANCE;
    }

    /** Builds the config that the configurator describes and keeps it under the mod id and type. */
    public Config registerConfig(String modId, Config.ConfigType type, IConfigurator configurator) {
        ConfigBuilder builder = new ConfigBuilder();
        configurator.configure(builder);
        Config config = new Config(modId, type, builder.getConfigData());
        // Config does not override equals, so registering the same mod and type twice keeps two
        // Configs over one file. EnumMap keeps CLIENT before SERVER.
        configs.computeIfAbsent(modId, id -> new EnumMap<>(Config.ConfigType.class)).computeIfAbsent(type, t -> new LinkedHashSet<>()).add(config);
        return config;
    }

    /** Each mod's configs by type. */
    public Map<String, Map<Config.ConfigType, LinkedHashSet<Config>>> getConfigs() {
        return configs;
    }

    public void loadConfigsForType(Config.ConfigType type) {
        // Mods with no config of this type are skipped through the empty default set. A config
        // registered after this call is not loaded by it.
        configs.values().forEach(byType -> byType.getOrDefault(type, new LinkedHashSet<>()).forEach(Config::load));
    }
}
