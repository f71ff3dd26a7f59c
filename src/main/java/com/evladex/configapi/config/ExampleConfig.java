/*
 * Declares a sample set of config entries through a ConfigBuilder and keeps each returned handle
 * in a public static field for later reads. configure drives the builder in one fixed order.
 * Before each entry it may chain options such as a comment, a translation key, a loader filter or
 * a restart flag, and then a define call names the entry and gives its default. push and pop group
 * the entries into nested categories, so where an entry lands depends on the calls before it.
 */
package com.evladex.configapi.config;

import com.evladex.configapi.core.ConfigBuilder;
import com.evladex.configapi.core.ConfigValueTypes;
import com.evladex.configapi.core.IConfigurator;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_124;

/**
 * The static fields stay null until configure has run, since nothing else shown assigns them.
 */
public class ExampleConfig implements IConfigurator {

    public static ConfigValueTypes.ConfigValue<Boolean> AConfigWithoutAComment;
    public static ConfigValueTypes.ConfigValue<Boolean> WithoutCategoryConfig;
    public static ConfigValueTypes.ConfigValue<Boolean> ConfigValueOfBoolean;
    public static ConfigValueTypes.ConfigValue<Character> ConfigValueOfCharacter;
    public static ConfigValueTypes.ConfigValue<String> ConfigValueOfString;
    public static ConfigValueTypes.ConfigValue<Enum<class_124>> ConfigValueOfEnum;
    public static ConfigValueTypes.ConfigValue<List<Boolean>> ConfigValueListOfBoolean;
    public static ConfigValueTypes.ConfigValue<? extends List<Double>> ConfigValueListOfDouble;
    public static ConfigValueTypes.ConfigValue<Integer> ConfigValueOfIntegerWithoutRange;
    public static ConfigValueTypes.ConfigValue<Integer> ConfigValueOfIntegerWithRange;
    public static ConfigValueTypes.NumberValue<Byte> NumberValueOfByte;
    public static ConfigValueTypes.NumberValue<Short> NumberValueOfShort;
    public static ConfigValueTypes.NumberValue<Integer> NumberValueOfInteger;
    public static ConfigValueTypes.NumberValue<Long> NumberValueOfLong;
    public static ConfigValueTypes.NumberValue<Float> NumberValueOfFloat;
    public static ConfigValueTypes.NumberValue<Double> NumberValueOfDouble;
    public static ConfigValueTypes.BooleanValue BooleanValue;
    public static ConfigValueTypes.CharacterValue CharacterValue;
    public static ConfigValueTypes.StringValue StringValue;
    public static ConfigValueTypes.EnumValue<class_124> EnumValue;
    public static ConfigValueTypes.ListValue<Boolean> ListValueOfBoolean;
    public static ConfigValueTypes.ListValue<Integer> ListValueOfInteger;
    public static ConfigValueTypes.ByteValue ByteValue;
    public static ConfigValueTypes.ShortValue ShortValue;
    public static ConfigValueTypes.IntegerValue IntegerValue;
    public static ConfigValueTypes.LongValue LongValue;
    public static ConfigValueTypes.FloatValue FloatValue;
    public static ConfigValueTypes.DoubleValue DoubleValue;

    @Override
    public void configure(ConfigBuilder builder) {
        AConfigWithoutAComment = builder.define("AConfigWithoutAComment", true);
        WithoutCategoryConfig = builder.comment("This is a Config without a category!").defineValue("WithoutCategoryConfig", true);
        // Opens ConfigValuesOf, which stays open until the last pop, so every later category is
        // nested inside it.
        builder.comment("A Comment for the Category ConfigValuesOf").translation("test.configapi.translation")
                .push("ConfigValuesOf");
        ConfigValueOfBoolean = builder.onlyForModLoader("Forge", "NeoForge").comment("A Config Value of Boolean").defineValue("ConfigValueOfBoolean", true);
        ConfigValueOfCharacter = builder.onlyForModLoader().comment("A Config Value of Character").defineValue("ConfigValueOfCharacter", 'A');
        ConfigValueOfString = builder.comment("A Config Value of String").defineValue("ConfigValueOfString", "DefaultValue");
        ConfigValueOfEnum = builder.comment("A Config Value of Enum", "Second Comment", "Third Comment").defineEnumValue("ConfigValueOfEnum", class_124.field_1075);
        // Boolean::parseBoolean turns any text other than "true" (in any letter case) into false
        // instead of failing.
        ConfigValueListOfBoolean = builder.comment("A Config Value List of Boolean").defineListValue("ConfigValueListOfBoolean", List.of(true, false), Boolean::parseBoolean);
        ConfigValueListOfDouble = builder.comment("A Config Value List of Double").defineListValue("ConfigValueListOfDouble", Arrays.asList(0d, 0.1d, 0.2d, 0.3d, 0.4d, 0.5d, 0.6d, 0.7d, 0.8d, 0.9d, 1d), Double::parseDouble);
        // The parser casts its input to String, so a non-String value throws ClassCastException
        // and non-numeric text throws NumberFormatException.
        ConfigValueOfIntegerWithoutRange = builder.comment("A Config Value of Integer without a Range").defineValue("ConfigValueOfIntegerWithoutRange", 10, value-> Integer.parseInt((String) value));
        // The default 10 lies inside the 0 to 20 bounds.
        ConfigValueOfIntegerWithRange = builder.comment("A Config Value of Integer with a Range").defineInRange("ConfigValueOfIntegerWithRange", 10, 0, 20);

        // No pop comes before this push, so NumberValuesOf sits inside ConfigValuesOf.
        builder.comment("A Comment for the Category NumberValuesOf")
                .push("NumberValuesOf");
        // The casts make the literals Byte and Short rather than int, matching the field types.
        // The bounds span the whole type, so any value the type can hold passes.
        NumberValueOfByte = builder.comment("A Number Value of Byte").defineInRange("NumberValueOfByte", (byte) 3, Byte.MIN_VALUE, Byte.MAX_VALUE);
        NumberValueOfShort = builder.comment("A Number Value of Short").defineInRange("NumberValueOfShort", (short) 10, Short.MIN_VALUE, Short.MAX_VALUE);
        NumberValueOfInteger = builder.comment("A Number Value of Integer").defineInRange("NumberValueOfInteger", 10, Integer.MIN_VALUE, Integer.MAX_VALUE);
        NumberValueOfLong = builder.comment("A Number Value of Long").defineInRange("NumberValueOfLong", 10L, Long.MIN_VALUE, Long.MAX_VALUE);
        // Float.MIN_VALUE is the smallest positive float, not the most negative one, so the
        // negated maximum is the lower bound that admits every finite float; the Double line below
        // uses the same reasoning.
        NumberValueOfFloat = builder.comment("A Number Value of Float").defineInRange("NumberValueOfFloat", 10.0F, -Float.MAX_VALUE, Float.MAX_VALUE);
        NumberValueOfDouble = builder.comment("A Number Value of Double").defineInRange("NumberValueOfDouble", 10.0, -Double.MAX_VALUE, Double.MAX_VALUE);
        // Closes NumberValuesOf only; ConfigValuesOf stays open, so Direct Config is opened inside
        // it.
        builder.pop();
        builder.comment("A Comment for the Category Direct Config")
                .push("Direct Config");
        BooleanValue = builder.requiresClientRestart().define("BooleanValue", true);
        CharacterValue = builder.requiresClientRestart().define("CharacterValue", 'A');
        StringValue = builder.requiresClientRestart().define("StringValue", "DefaultValueForStringValue");
        EnumValue = builder.requiresClientRestart().defineEnum("EnumValue", class_124.field_1065);
        ListValueOfBoolean = builder.requiresClientRestart().defineList("ListValueOfBoolean", List.of(true, false, true, false, true, false), Boolean::parseBoolean);
        ListValueOfInteger = builder.requiresClientRestart().defineList("ListValueOfInteger", List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10), value-> Integer.parseInt((String) value));

        // Nested inside Direct Config, giving the path ConfigValuesOf, Direct Config,
        // NumberValues.
        builder.push("NumberValues");

        // Each default sits within its bounds, for example 1 within 0 to 10 here and 22.2 within 0
        // to 100 for FloatValue.
        ByteValue = builder.requiresWorldRestart().defineInRange("ByteValue", (byte) 1, (byte) 0, (byte) 10);
        ShortValue = builder.requiresWorldRestart().defineInRange("ShortValue", (short) 5, (short) 2, (short) 12);
        IntegerValue = builder.requiresWorldRestart().defineInRange("IntegerValue", 10, -20, 100);
        LongValue = builder.requiresWorldRestart().defineInRange("LongValue", 100L, -1000L, 1000L);
        FloatValue = builder.requiresWorldRestart().defineInRange("FloatValue", 22.2F, 0.0F, 100.0F);
        DoubleValue = builder.requiresWorldRestart().defineInRange("DoubleValue", 25.0, 0.0, 100.0);

        // These three pops close NumberValues, Direct Config and ConfigValuesOf in that order.
        // Together with the earlier pop they match the four pushes, so the builder ends at the
        // level where configure found it.
        builder.pop();
        builder.pop();
        builder.pop();
    }

}
