/*
 * The value kinds a config holds. ConfigValue carries the path, default, current value, parser,
 * comments and its link back to a Config; subclasses add a range check for numbers and
 * element-wise parsing and copying for lists. The package-private set changes only memory, while
 * public setValue also rewrites the file. The builder and loader use set; callers outside the
 * package use setValue.
 */
package com.evladex.configapi.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * The value kinds a config holds. Each is created by the ConfigBuilder and bound to its Config,
 * which writes its file on every change.
 */
public class ConfigValueTypes {

    public static class ConfigValue<T> {
        /**
         * Filled in by ConfigBuilder.define; config stays null until a Config is built over the
         * data.
         */
        List<String> path;
        T defaultValue;
        T value;
        Function<String, T> parser;
        List<String> comments;
        String translationKey;
        Config config;

        public String getKey() {
            // The path always ends with the key, so it is never empty after define.
            return path.get(path.size() - 1);
        }

        /** The categories, then the key. */
        public List<String> getPath() {
            return path;
        }

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            set(value);
            // Every call rewrites the whole file. Range checks apply only through parse, not here.
            config.save();
        }

        public T getDefaultValue() {
            return defaultValue;
        }

        /** Turns text typed in a screen into a value; it throws on text that does not parse. */
        public Function<String, T> getParser() {
            return parser;
        }

        public List<String> getComments() {
            return comments;
        }

        public boolean hasTranslationKey() {
            return translationKey != null;
        }

        public String getTranslationKey() {
            return translationKey;
        }

        /** Sets the value without writing the file. */
        void set(T value) {
            this.value = value;
        }

        /** Reads a value from a file or a screen through the parser; it throws when it does not parse. */
        T parse(Object raw) {
            // File values are turned into text too, so a file and a screen share one parser, e.g.
            // a Long 10 becomes "10" and then Long.valueOf.
            return parser.apply(String.valueOf(raw));
        }
    }

    public static class NumberValue<T extends Number & Comparable<T>> extends ConfigValue<T> {
        T min;
        T max;

        public boolean isInRange(T value) {
            // Both ends are inclusive: 0 and 10 both pass for a range of 0 to 10.
            return value.compareTo(min) >= 0 && value.compareTo(max) <= 0;
        }

        @Override
        T parse(Object raw) {
            // Text outside the type itself already fails here, e.g. "128" for a byte.
            T parsed = super.parse(raw);
            if (!isInRange(parsed)) {
                throw new IllegalArgumentException(parsed + " is out of range");
            }
            return parsed;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class CharacterValue extends ConfigValue<Character> {
    }

    public static class StringValue extends ConfigValue<String> {
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
    }

    /**
     * Holds a mutable copy of every list it is given. Elements arrive as text or as values and are
     * parsed one by one to the element type.
     */
    public static class ListValue<T> extends ConfigValue<List<T>> {
        Function<String, T> elementParser;

        @Override
        public Function<String, List<T>> getParser() {
            // Splits on exactly ", ": "false, TRUE, no" gives [false, true, false]. "1,2" stays
            // one element, and "" gives one empty element.
            return text -> parse(Arrays.asList(text.split(", ")));
        }

        @Override
        void set(List<T> value) {
            // Stores a mutable copy, so an immutable List.of from a caller can still be edited
            // later and is not shared.
            super.set(new ArrayList<>(value));
        }

        @Override
        List<T> parse(Object raw) {
            List<T> parsed = new ArrayList<>();
            // Each element goes through its text, so both "4" and 5 become the Integer 4 and 5.
            for (Object element : (List<?>) raw) {
                parsed.add(elementParser.apply(String.valueOf(element)));
            }
            return parsed;
        }
    }

    public static class ByteValue extends NumberValue<Byte> {
    }

    public static class ShortValue extends NumberValue<Short> {
    }

    public static class IntegerValue extends NumberValue<Integer> {
    }

    public static class LongValue extends NumberValue<Long> {
    }

    public static class FloatValue extends NumberValue<Float> {
    }

    public static class DoubleValue extends NumberValue<Double> {
    }
}
