/*
 * Holds what a ConfigBuilder filled in; its maps are handed out directly. Config reads them to
 * load, save and look up values.
 */
package com.evladex.configapi.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a ConfigBuilder collected: the values by their dotted path, in the order defined, and the
 * category comments and translation keys by the category's full path.
 */
public class ConfigData {
    /**
     * LinkedHashMap iteration follows definition order, which fixes the order of keys in the file
     * and of the values that load walks.
     */
    private final Map<String, ConfigValueTypes.ConfigValue<?>> configValues = new LinkedHashMap<>();
    /**
     * Keyed by list equality, so a fresh List.of(...) finds the entry.
     */
    private final Map<List<String>, List<String>> categoryComments = new HashMap<>();
    private final Map<List<String>, String> categoryTranslationKeys = new HashMap<>();

    public Map<String, ConfigValueTypes.ConfigValue<?>> getConfigValues() {
        return configValues;
    }

    public Map<List<String>, List<String>> getCategoryComments() {
        return categoryComments;
    }

    public Map<List<String>, String> getCategoryTranslationKeys() {
        return categoryTranslationKeys;
    }
}
