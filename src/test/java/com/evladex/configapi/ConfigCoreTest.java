/*
 * Tests the core through the example client config: the builder's paths, comment order and
 * category metadata; loading a missing file and bad entries; a write and read of every value kind;
 * list parsing in Config.setValue; and another mod's server config. All tests share one Config and
 * one file, so each starts by resetting every value, which also rewrites the file.
 */
package com.evladex.configapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.config.ExampleConfig;
import com.evladex.configapi.core.Config;
import com.evladex.configapi.core.ConfigData;
import com.evladex.configapi.core.ConfigTracker;

import host.ExampleHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_124;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigCoreTest {
    private final Config config = Game.clientConfig();
    /**
     * Resolved like Config's directory, relative to the working directory.
     */
    private final Path file = Path.of("config", config.getFileName());

    @BeforeEach
    void reset() {
        // Also guarantees the file exists, which the Files.delete below needs.
        config.resetAllConfigs();
    }

    @Test
    void theBuilderGivesPathsCommentsAndCategoryComments() {
        assertEquals(List.of("ConfigValuesOf", "Direct Config", "NumberValues", "ByteValue"), ExampleConfig.ByteValue.getPath());
        assertEquals("ByteValue", ExampleConfig.ByteValue.getKey());
        // The caller's comment comes first and the generated range comment after it.
        assertEquals(List.of("Requires World Restart", "Range: 0 ~ 10"), ExampleConfig.ByteValue.getComments());
        // Two loaders give the plural label and one loader the singular.
        assertEquals(List.of("Only for ModLoaders: Forge, NeoForge", "A Config Value of Boolean"), ExampleConfig.ConfigValueOfBoolean.getComments());
        assertEquals(List.of("Only for ModLoader: quilt", "A Config Value of Character"), ExampleConfig.ConfigValueOfCharacter.getComments());
        assertTrue(ExampleConfig.EnumValue.getComments().get(1).startsWith("Allowed Values: field_1065, field_1080"));
        // A value defined with no comment gets an empty list, so save writes no comment for it.
        assertEquals(List.of(), ExampleConfig.AConfigWithoutAComment.getComments());
        assertFalse(ExampleConfig.ConfigValueOfBoolean.hasTranslationKey());

        ConfigData data = config.getConfigData();
        assertEquals(List.of("A Comment for the Category ConfigValuesOf"), data.getCategoryComments().get(List.of("ConfigValuesOf")));
        assertEquals("test.configapi.translation", data.getCategoryTranslationKeys().get(List.of("ConfigValuesOf")));
        assertEquals(List.of("A Comment for the Category Direct Config"), data.getCategoryComments().get(List.of("ConfigValuesOf", "Direct Config")));
        // NumberValues was pushed with no pending comment, so it has no entry.
        assertFalse(data.getCategoryComments().containsKey(List.of("ConfigValuesOf", "Direct Config", "NumberValues")));
    }

    @Test
    void aMissingFileIsWrittenWithDefaultsAndBadValuesInAFileTakeTheirDefaults() throws Exception {
        // Set to 50 first, so that the reload must replace it with the default 10 from the missing
        // file.
        ExampleConfig.IntegerValue.setValue(50);
        Files.delete(file);
        config.load();
        assertEquals(10, ExampleConfig.IntegerValue.getValue());
        String written = Files.readString(file);
        assertTrue(written.contains("# A Comment for the Category NumberValuesOf"));
        // The expected indentation follows the three category levels above IntegerValue.
        assertTrue(written.contains("# Range: -20 ~ 100\n\t\t\tIntegerValue = 10"));

        // Each edit hits one load rule: 21 is out of range, "ten" is the wrong kind for a long,
        // PURPLE is not a constant, "two" fails the list's element parser, "kept" is valid text,
        // and 12 is an in-range short.
        Files.writeString(file, written.replace("ConfigValueOfIntegerWithRange = 10", "ConfigValueOfIntegerWithRange = 21")
                .replace("NumberValueOfLong = 10", "NumberValueOfLong = \"ten\"")
                .replace("ConfigValueOfEnum = \"field_1075\"", "ConfigValueOfEnum = \"PURPLE\"")
                .replace("ListValueOfInteger = [0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10]", "ListValueOfInteger = [1, \"two\"]")
                .replace("ConfigValueOfString = \"DefaultValue\"", "ConfigValueOfString = \"kept\"")
                .replace("ShortValue = 5", "ShortValue = 12"));
        config.load();

        assertEquals(10, ExampleConfig.ConfigValueOfIntegerWithRange.getValue());
        assertEquals(10L, ExampleConfig.NumberValueOfLong.getValue());
        assertEquals(class_124.field_1075, ExampleConfig.ConfigValueOfEnum.getValue());
        // One bad element puts the whole list back to its default.
        assertEquals(ExampleConfig.ListValueOfInteger.getDefaultValue(), ExampleConfig.ListValueOfInteger.getValue());
        assertEquals("kept", ExampleConfig.ConfigValueOfString.getValue());
        assertEquals((short) 12, ExampleConfig.ShortValue.getValue());
        // The corrected value has been written back.
        assertTrue(Files.readString(file).contains("ConfigValueOfIntegerWithRange = 10"));
    }

    @Test
    void everyKindSurvivesAWriteAndARead() throws Exception {
        ExampleConfig.BooleanValue.setValue(false);
        ExampleConfig.CharacterValue.setValue('z');
        ExampleConfig.StringValue.setValue("text with \"quotes\"");
        ExampleConfig.EnumValue.setValue(class_124.field_1061);
        ExampleConfig.ConfigValueOfEnum.setValue(class_124.field_1068);
        ExampleConfig.ByteValue.setValue((byte) 7);
        ExampleConfig.ShortValue.setValue((short) 11);
        ExampleConfig.IntegerValue.setValue(-20);
        ExampleConfig.LongValue.setValue(-999L);
        ExampleConfig.FloatValue.setValue(0.1F);
        ExampleConfig.DoubleValue.setValue(99.9);
        // Extremes check that float text survives the trip through Double and back, and that long
        // limits are kept.
        ExampleConfig.NumberValueOfFloat.setValue(-Float.MAX_VALUE);
        ExampleConfig.NumberValueOfDouble.setValue(Double.MAX_VALUE);
        ExampleConfig.NumberValueOfLong.setValue(Long.MIN_VALUE);
        ExampleConfig.ListValueOfBoolean.setValue(List.of(false));
        // Goes through Config.setValue, so the doubles pass the list's element parser.
        config.setValue("ConfigValueListOfDouble", List.of(0.5, 2.25));
        ExampleConfig.ListValueOfInteger.setValue(List.of());
        // Snapshot of every value in definition order.
        List<Object> written = config.getConfigData().getConfigValues().values().stream().map(value -> (Object) value.getValue()).toList();
        String text = Files.readString(file);

        // Resetting first means the values after load can only come from the restored text.
        config.resetAllConfigs();
        Files.writeString(file, text);
        config.load();

        assertEquals(written, config.getConfigData().getConfigValues().values().stream().map(value -> (Object) value.getValue()).toList());
        // load rewrites the file, so equal text shows that writing what was read changes nothing.
        assertEquals(text, Files.readString(file));
    }

    @Test
    void aListSetAsTextIsStoredParsedAndTextThatDoesNotParseChangesNothing() throws Exception {
        // Text and numbers may be mixed; both become integers.
        config.setValue("ListValueOfInteger", List.of("4", 5));
        assertEquals(List.of(4, 5), ExampleConfig.ListValueOfInteger.getValue());
        assertTrue(Files.readString(file).contains("ListValueOfInteger = [4, 5]"));

        // "seven" fails to parse, so the earlier [4, 5] stays.
        config.setValue("ListValueOfInteger", List.of("6", "seven"));
        assertEquals(List.of(4, 5), ExampleConfig.ListValueOfInteger.getValue());

        // getValue hands out a copy; clearing it leaves the stored list alone.
        List<Object> copy = config.getValue("ListValueOfInteger");
        copy.clear();
        assertEquals(List.of(4, 5), ExampleConfig.ListValueOfInteger.getValue());
    }

    @Test
    void anotherModsServerConfigLoadsWhenTheServerStarts() throws Exception {
        Path serverFile = Path.of("config", "othermod-server.toml");
        // Deleted so that only the load triggered below can produce the file.
        Files.deleteIfExists(serverFile);
        // The lambda serves as the IConfigurator.
        Config server = ConfigTracker.get().registerConfig("othermod", Config.ConfigType.SERVER,
                builder -> builder.comment("Server side").defineInRange("viewDistance", 8, 2, 32));

        ExampleHost.startServer();

        // Shows the exact file layout: every comment line starts with "# " and the range follows
        // the caller's comment. Carriage returns are stripped so the platform's line ending does
        // not matter.
        assertEquals("# Server side\n# Range: 2 ~ 32\nviewDistance = 8\n", Files.readString(serverFile).replace("\r", ""));
        // The cast fixes T as Integer for getValue.
        assertEquals(8, (int) server.getValue("viewDistance"));
    }
}
