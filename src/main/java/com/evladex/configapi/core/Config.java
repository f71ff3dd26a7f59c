/*
 * Holds one built config and keeps it in step with a TOML file through NightConfig. load reads the
 * file and gives each value either what parses or its default, then always writes the file back.
 * save rebuilds the whole document from the current values and category comments, so after any
 * change the file mirrors memory. Each value holds a link back to its Config, so a value's
 * setValue also calls save here; lookup by key goes through find.
 */
package com.evladex.configapi.core;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * One mod's config of one type, kept in config/&lt;modid&gt;-&lt;type&gt;.toml under the game
 * directory.
 */
public class Config {
    private static final Path CONFIG_DIR = Path.of("config");

    private final String fileName;
    private final ConfigType type;
    private final ConfigData configData;

    public Config(String modId, ConfigType type, ConfigData configData) {
        // Built from the mod id and the lower-cased type name, e.g. "configapi" with CLIENT gives
        // "configapi-client.toml". Locale.ROOT makes the lower-casing the same under any default
        // locale.
        this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
        this.type = type;
        this.configData = configData;
        // Links each value to this Config so that its setValue rewrites this file. A value is
        // linked only to the last Config built over its data.
        configData.getConfigValues().values().forEach(value -> value.config = this);
    }

    public String getFileName() {
        return fileName;
    }

    public ConfigType getType() {
        return type;
    }

    public ConfigData getConfigData() {
        return configData;
    }

    /** The value under this key; a list comes as a mutable copy. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(String key) {
        Object value = find(key).getValue();
        // The list is copied so that a caller who changes the result does not change the stored
        // value. A wrong T shows up as a ClassCastException where the caller uses the result.
        return (T) (value instanceof List<?> list ? new ArrayList<>(list) : value);
    }

    /**
     * Stores the value under this key. A list is parsed to its element type first; when one of its
     * elements does not parse, the stored list stays as it was.
     */
    @SuppressWarnings("unchecked")
    public void setValue(String key, Object value) {
        ConfigValueTypes.ConfigValue<Object> configValue = (ConfigValueTypes.ConfigValue<Object>) find(key);
        Object parsed = value;
        // Only lists go through the parser here; any other value is stored as it is given.
        if (value instanceof List<?>) {
            try {
                parsed = configValue.parse(value);
            } catch (RuntimeException e) {
                // One element that does not parse, e.g. "seven" in ["6", "seven"], leaves the
                // stored list and the file untouched.
                return;
            }
        }
        configValue.setValue(parsed);
    }

    public void resetAllConfigs() {
        // reset uses set, which does not write, so the file is written once after every value is
        // back at its default.
        configData.getConfigValues().values().forEach(Config::reset);
        save();
    }

    /**
     * Reads the file. A value that is missing, does not parse, is of the wrong kind or is out of
     * range takes its default; the file is then written back corrected.
     */
    public void load() {
        // With READ_NOTHING, a missing file parses as an empty config, so every lookup gives null
        // and every value takes its default.
        CommentedConfig toml = TomlFormat.instance().createParser().parse(CONFIG_DIR.resolve(fileName), FileNotFoundAction.READ_NOTHING);
        for (ConfigValueTypes.ConfigValue<?> value : configData.getConfigValues().values()) {
            load(value, toml.get(value.getPath()));
        }
        // The write-back creates a missing file and replaces any rejected entry with the value now
        // held.
        save();
    }

    void save() {
        // LinkedHashMap keeps insertion order, so keys appear in the file in the order the values
        // were defined.
        CommentedConfig toml = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValueTypes.ConfigValue<?> value : configData.getConfigValues().values()) {
            toml.set(value.getPath(), toToml(value.getValue()));
            if (!value.getComments().isEmpty()) {
                toml.setComment(value.getPath(), comment(value.getComments()));
            }
        }
        // The category comments are attached after the values above have created the category
        // tables.
        configData.getCategoryComments().forEach((path, comments) -> toml.setComment(path, comment(comments)));
        try {
            Files.createDirectories(CONFIG_DIR);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        TomlFormat.instance().createWriter().write(toml, CONFIG_DIR.resolve(fileName), WritingMode.REPLACE);
    }

    private ConfigValueTypes.ConfigValue<?> find(String key) {
        // Matches on the last path element only, so when two categories hold the same key, the one
        // defined first wins. An unknown key throws.
        return configData.getConfigValues().values().stream().filter(value -> value.getKey().equals(key)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(fileName + " has no value " + key));
    }

    private static <T> void reset(ConfigValueTypes.ConfigValue<T> value) {
        value.set(value.getDefaultValue());
    }

    private static <T> void load(ConfigValueTypes.ConfigValue<T> value, Object raw) {
        // Compares against the default's written form, because that is what the file holds; an
        // enum or character default is compared as a String.
        Object expected = toToml(value.getDefaultValue());
        // Any Number matches any numeric default, because the boxed type read back can differ from
        // the default's type. A file 12 for a short is then parsed from its text "12". A missing
        // entry (null) never matches and keeps the default.
        boolean sameKind = expected instanceof Number ? raw instanceof Number
                : expected instanceof List ? raw instanceof List : expected.getClass().isInstance(raw);
        T loaded = value.getDefaultValue();
        if (sameKind) {
            try {
                loaded = value.parse(raw);
            } catch (RuntimeException e) {
                // keeps the default
            }
        }
        // Uses set, not setValue, so the loop does not write the file once per value.
        value.set(loaded);
    }

    /** Characters and enums are written as text, bytes and shorts as integers, floats as their shortest decimal. */
    private static Object toToml(Object value) {
        if (value instanceof List<?> list) {
            // Converts each element recursively and returns a mutable list.
            return new ArrayList<>(list.stream().map(Config::toToml).toList());
        }
        if (value instanceof Character || value instanceof Enum<?>) {
            return value instanceof Enum<?> enumValue ? enumValue.name() : value.toString();
        }
        if (value instanceof Byte || value instanceof Short) {
            // Bytes and shorts are widened to int, e.g. (byte) 7 is written as 7.
            return ((Number) value).intValue();
        }
        // Going through the text keeps 0.1F as 0.1; widening it directly would give
        // 0.10000000149011612.
        return value instanceof Float ? Double.valueOf(value.toString()) : value;
    }

    private static String comment(List<String> lines) {
        // Puts a space before each line, e.g. ["A", "B"] becomes " A\n B", so the file shows "#
        // A".
        return " " + String.join("\n ", lines);
    }

    /**
     * The type picks the file name suffix and which loadConfigsForType call reads the file.
     */
    public enum ConfigType {
        CLIENT, SERVER
    }
}
