/*
 * Turns a configurator's calls into ConfigValue objects and category metadata in one ConfigData.
 * It keeps a stack of open category names plus pending comments and a pending translation key.
 * Every define or push takes the pending state and then clears it, and every define gives its
 * value the current stack plus its key as its path. The typed overloads choose the value subclass
 * and a parser. The range and enum variants add a generated comment after the caller's own.
 */
package com.evladex.configapi.core;

import architectury_inject_ConfigAPI120_common_a582493e2f904309a7913d8f5ff28b59_2036c31ddb5d5bdd77cc2f420c337fe66bec238fdbf7db37d0fcfe8306b43410ConfigAPICJcommonmc120100devjar.PlatformMethods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Collects a config's values and categories. push and pop nest categories; comment, translation,
 * requiresWorldRestart, requiresClientRestart and onlyForModLoader apply to the next define or
 * push alone.
 */
public class ConfigBuilder {
    private final ConfigData configData = new ConfigData();
    /**
     * Names of the open categories, outermost first, changed by push and pop.
     */
    private final List<String> categories = new ArrayList<>();
    /**
     * Comments waiting for the next define or push, in call order.
     */
    private final List<String> comments = new ArrayList<>();
    /**
     * Null when no translation key is pending.
     */
    private String translationKey;

    public ConfigData getConfigData() {
        return configData;
    }

    /**
     * Several calls before one define all add to that one value's comments.
     */
    public ConfigBuilder comment(String... comments) {
        this.comments.addAll(Arrays.asList(comments));
        return this;
    }

    public ConfigBuilder translation(String translationKey) {
        this.translationKey = translationKey;
        return this;
    }

    /**
     * Adds only a comment line; nothing here enforces a restart.
     */
    public ConfigBuilder requiresWorldRestart() {
        return comment("Requires World Restart");
    }

    public ConfigBuilder requiresClientRestart() {
        return comment("Requires Client Restart");
    }

    /** With no names, the loader this runs on. */
    public ConfigBuilder onlyForModLoader(String... modLoaders) {
        // onlyForModLoader("Forge", "NeoForge") gives "Only for ModLoaders: Forge, NeoForge". With
        // no argument the tests see "Only for ModLoader: quilt".
        String[] names = modLoaders.length == 0 ? new String[]{PlatformMethods.getCurrentTarget()} : modLoaders;
        return comment((names.length == 1 ? "Only for ModLoader: " : "Only for ModLoaders: ") + String.join(", ", names));
    }

    /** Opens a category; a pending comment or translation belongs to it. */
    public ConfigBuilder push(String category) {
        categories.add(category);
        // A snapshot, so that later push and pop calls do not change the map keys.
        List<String> path = List.copyOf(categories);
        // A category with no pending comment gets no entry at all, rather than an empty list.
        if (!comments.isEmpty()) {
            configData.getCategoryComments().put(path, List.copyOf(comments));
        }
        if (translationKey != null) {
            configData.getCategoryTranslationKeys().put(path, translationKey);
        }
        comments.clear();
        translationKey = null;
        return this;
    }

    public ConfigBuilder pop() {
        // Removes the innermost category. On an empty stack it throws IndexOutOfBoundsException.
        // Pending comments are left for the next define or push.
        categories.remove(categories.size() - 1);
        return this;
    }

    public ConfigValueTypes.BooleanValue define(String key, boolean defaultValue) {
        return define(new ConfigValueTypes.BooleanValue(), key, defaultValue, parserFor(defaultValue));
    }

    public ConfigValueTypes.CharacterValue define(String key, char defaultValue) {
        return define(new ConfigValueTypes.CharacterValue(), key, defaultValue, parserFor(defaultValue));
    }

    public ConfigValueTypes.StringValue define(String key, String defaultValue) {
        return define(new ConfigValueTypes.StringValue(), key, defaultValue, parserFor(defaultValue));
    }

    /**
     * The parser comes from the default's runtime class, so a type without a static
     * valueOf(String) fails only when text is parsed, not here.
     */
    public <T> ConfigValueTypes.ConfigValue<T> defineValue(String key, T defaultValue) {
        return defineValue(key, defaultValue, parserFor(defaultValue));
    }

    public <T> ConfigValueTypes.ConfigValue<T> defineValue(String key, T defaultValue, Function<String, T> parser) {
        return define(new ConfigValueTypes.ConfigValue<>(), key, defaultValue, parser);
    }

    public <E extends Enum<E>> ConfigValueTypes.EnumValue<E> defineEnum(String key, E defaultValue) {
        // Adds a comment that lists every constant of the enum by name.
        return define(new ConfigValueTypes.EnumValue<>(), key, defaultValue, parserFor(defaultValue), allowedValues(defaultValue));
    }

    public <E extends Enum<E>> ConfigValueTypes.ConfigValue<Enum<E>> defineEnumValue(String key, Enum<E> defaultValue) {
        return define(new ConfigValueTypes.ConfigValue<>(), key, defaultValue, parserFor(defaultValue), allowedValues(defaultValue));
    }

    public <T> ConfigValueTypes.ListValue<T> defineList(String key, List<T> defaultValue, Function<String, T> elementParser) {
        ConfigValueTypes.ListValue<T> value = new ConfigValueTypes.ListValue<>();
        value.elementParser = elementParser;
        // ListValue overrides parse and getParser, so it has no use for the base parser and null
        // is passed.
        return define(value, key, defaultValue, null);
    }

    public <T> ConfigValueTypes.ConfigValue<List<T>> defineListValue(String key, List<T> defaultValue, Function<String, T> elementParser) {
        // Returns the same ListValue under the wider type.
        return defineList(key, defaultValue, elementParser);
    }

    public ConfigValueTypes.ByteValue defineInRange(String key, byte defaultValue, byte min, byte max) {
        return defineInRange(new ConfigValueTypes.ByteValue(), key, defaultValue, min, max, Byte::valueOf);
    }

    public ConfigValueTypes.ShortValue defineInRange(String key, short defaultValue, short min, short max) {
        return defineInRange(new ConfigValueTypes.ShortValue(), key, defaultValue, min, max, Short::valueOf);
    }

    public ConfigValueTypes.IntegerValue defineInRange(String key, int defaultValue, int min, int max) {
        return defineInRange(new ConfigValueTypes.IntegerValue(), key, defaultValue, min, max, Integer::valueOf);
    }

    public ConfigValueTypes.LongValue defineInRange(String key, long defaultValue, long min, long max) {
        return defineInRange(new ConfigValueTypes.LongValue(), key, defaultValue, min, max, Long::valueOf);
    }

    public ConfigValueTypes.FloatValue defineInRange(String key, float defaultValue, float min, float max) {
        return defineInRange(new ConfigValueTypes.FloatValue(), key, defaultValue, min, max, Float::valueOf);
    }

    public ConfigValueTypes.DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
        // E.g. defineInRange("viewDistance", 8, 2, 32) adds the comment "Range: 2 ~ 32".
        return defineInRange(new ConfigValueTypes.DoubleValue(), key, defaultValue, min, max, Double::valueOf);
    }

    private <T extends Number & Comparable<T>, V extends ConfigValueTypes.NumberValue<T>> V defineInRange(V value, String key, T defaultValue, T min, T max, Function<String, T> parser) {
        // The bounds must be set before any parse, because NumberValue.parse checks against them.
        value.min = min;
        value.max = max;
        return define(value, key, defaultValue, parser, "Range: " + min + " ~ " + max);
    }

    /** Binds the value to its path, default, parser and the pending comments, then the generated ones. */
    private <T, V extends ConfigValueTypes.ConfigValue<T>> V define(V value, String key, T defaultValue, Function<String, T> parser, String... generatedComments) {
        // E.g. the open categories ConfigValuesOf, Direct Config, NumberValues plus the key
        // ByteValue.
        value.path = Stream.concat(categories.stream(), Stream.of(key)).toList();
        value.defaultValue = defaultValue;
        // Uses set rather than setValue, because the value has no Config yet and setValue would
        // dereference a null config.
        value.set(defaultValue);
        value.parser = parser;
        // Generated comments follow the caller's, giving e.g. "Requires World Restart" and then
        // "Range: 0 ~ 10".
        comments.addAll(Arrays.asList(generatedComments));
        value.comments = List.copyOf(comments);
        value.translationKey = translationKey;
        comments.clear();
        translationKey = null;
        // A second define with the same dotted path replaces the earlier value in the map but
        // keeps its original position. A category name that contains a dot can produce the same
        // dotted path as a nested category.
        configData.getConfigValues().put(String.join(".", value.path), value);
        return value;
    }

    private static String allowedValues(Enum<?> defaultValue) {
        // getDeclaringClass also finds the constants of an enum whose constants have bodies.
        return "Allowed Values: " + Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants()).map(Enum::name).collect(Collectors.joining(", "));
    }

    /** A parser for a value defined without one: text as it is, one character, or the type's valueOf. */
    @SuppressWarnings("unchecked")
    private static <T> Function<String, T> parserFor(T defaultValue) {
        if (defaultValue instanceof String) {
            return text -> (T) text;
        }
        if (defaultValue instanceof Character) {
            return text -> {
                // Rejects both "" and "xy".
                if (text.length() != 1) {
                    throw new IllegalArgumentException("not one character: " + text);
                }
                return (T) Character.valueOf(text.charAt(0));
            };
        }
        // A null default reaches getClass here and throws NullPointerException at define time. An
        // enum constant with a body is a subclass, so the declaring class is used to find valueOf.
        Class<?> type = defaultValue instanceof Enum<?> enumValue ? enumValue.getDeclaringClass() : defaultValue.getClass();
        return text -> {
            try {
                // The static method is invoked with a null receiver. A NumberFormatException from
                // Integer.valueOf("ten") arrives wrapped in InvocationTargetException, which is a
                // ReflectiveOperationException, so every failure surfaces as
                // IllegalArgumentException. Boolean.valueOf throws for no text and gives false for
                // "no".
                return (T) type.getMethod("valueOf", String.class).invoke(null, text);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("not a " + type.getSimpleName() + ": " + text, e);
            }
        };
    }
}
