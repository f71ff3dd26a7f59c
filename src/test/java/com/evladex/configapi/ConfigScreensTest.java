/*
 * Drives the config screens through the Game helpers and the example host. It covers the per-mod
 * selection screen, category navigation, search, in-place edits with red marking of text that does
 * not parse, the enum and list editor screens, the reset buttons and tooltips. Each test starts
 * with the example client config open. Each checks both the values held in memory and the lines
 * written to configapi-client.toml.
 */
package com.evladex.configapi;

import static com.evladex.configapi.Game.CLIENT;
import static com.evladex.configapi.Game.EDIT_X;
import static com.evladex.configapi.Game.RESET_X;
import static com.evladex.configapi.Game.VALUE_X;
import static com.evladex.configapi.Game.click;
import static com.evladex.configapi.Game.clickRow;
import static com.evladex.configapi.Game.clickText;
import static com.evladex.configapi.Game.color;
import static com.evladex.configapi.Game.draw;
import static com.evladex.configapi.Game.drawn;
import static com.evladex.configapi.Game.field;
import static com.evladex.configapi.Game.find;
import static com.evladex.configapi.Game.rows;
import static com.evladex.configapi.Game.searchBox;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.config.ExampleConfig;
import com.evladex.configapi.core.Config;
import com.evladex.configapi.core.ConfigTracker;
import com.evladex.configapi.screen.ConfigScreen;
import com.evladex.configapi.screen.EnumConfigScreen;
import com.evladex.configapi.screen.ListConfigScreen;

import host.ExampleHost;

import java.util.List;

import net.minecraft.class_124;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigScreensTest {
    /**
     * The drawn text of the reset button's icon, which clickText searches for.
     */
    private static final String RESET_ICON = "[configapi:textures/gui/reset_button.png]";

    @BeforeEach
    void openTheExampleConfig() {
        // Opened before each test so every test starts at the top level of the example client
        // config.
        Game.openClientConfig();
    }

    private static String file() {
        // Read after edits to check that accepted values reached the file.
        return Game.file("configapi-client.toml");
    }

    @Test
    void theSelectionScreenHasARowPerConfigThatOpensItAndDoneReturnsToTheModList() {
        assertInstanceOf(ConfigScreen.class, CLIENT.field_1755);
        find("configapi - configapi-client.toml");

        ExampleHost.openModConfig(CLIENT, "configapi");
        // The type label is expected exactly one y unit below its config's file name.
        assertEquals(find("configapi-client.toml")[1] + 1, find("CLIENT")[1]);
        clickText("gui.done");
        // Done on the selection screen returns to the mod list.
        assertInstanceOf(ExampleHost.ModList.class, CLIENT.field_1755);
    }

    @Test
    void categoryButtonsOpenTheNextLevelAndDoneGoesBackOne() {
        find("AConfigWithoutAComment");
        // The top level shows only uncategorized values and category buttons, not the contents of
        // a category.
        assertNull(drawn("ConfigValueOfBoolean"));

        clickText("ConfigValuesOf");
        find("ConfigValueOfBoolean");
        find("NumberValuesOf");
        assertNull(drawn("BooleanValue"));
        clickText("Direct Config");
        find("BooleanValue");
        clickText("NumberValues");
        find("ByteValue");
        // Three category clicks give a depth of 3.
        assertEquals(3, ((ConfigScreen) CLIENT.field_1755).categoryLevel);

        // Done goes back exactly one level, here to Direct Config.
        clickText("gui.done");
        find("BooleanValue");
        assertNull(drawn("ByteValue"));

        // The two sibling names share a prefix, and opening Video must not show gamma from Video
        // Extra.
        ConfigTracker.get().registerConfig("siblings", Config.ConfigType.CLIENT, builder -> {
            builder.push("Video").define("fov", "70");
            // pop before the second push makes Video Extra a sibling of Video, not a child.
            builder.pop().push("Video Extra").define("gamma", "1");
        });
        ExampleHost.openModConfig(CLIENT, "siblings");
        clickText("siblings-client.toml");
        clickText("Video");
        find("fov");
        assertNull(drawn("gamma"));
    }

    @Test
    void searchKeepsTheRowsWhoseTooltipHoldsTheText() {
        clickText("ConfigValuesOf");
        searchBox().method_1852("CHARACTER");
        // Only one row of ConfigValuesOf matches the search text.
        assertEquals(1, rows().size());
        find("ConfigValueOfCharacter");

        searchBox().method_1852("");
        // An empty search brings back all 10 rows at this level.
        assertEquals(10, rows().size());
    }

    @Test
    void editingInPlaceStoresWhatParsesAndTurnsWhatDoesNotRed() {
        clickText("ConfigValuesOf");
        // A click in the value column changes a boolean or an enum in place and stores it at once.
        clickRow("ConfigValueOfBoolean", VALUE_X);
        assertEquals(false, ExampleConfig.ConfigValueOfBoolean.getValue());
        clickRow("ConfigValueOfEnum", VALUE_X);
        assertEquals(class_124.field_1061, ExampleConfig.ConfigValueOfEnum.getValue());

        field("ConfigValueOfCharacter").method_1852("xy");
        // "xy" fails the one-character parser and is drawn red; "x" parses and is drawn white.
        assertEquals("#ff0000", color("xy"));
        field("ConfigValueOfCharacter").method_1852("x");
        assertEquals("white", color("x"));
        field("ConfigValueOfIntegerWithoutRange").method_1852("ten");
        assertEquals("#ff0000", color("ten"));
        field("ConfigValueOfIntegerWithoutRange").method_1852("-7");
        field("ConfigValueOfString").method_1852("typed");
        // The text is split on ", " and each part goes through Boolean.valueOf, so "no" becomes
        // false rather than an error.
        field("ConfigValueListOfBoolean").method_1852("false, TRUE, no");

        assertEquals('x', ExampleConfig.ConfigValueOfCharacter.getValue());
        assertEquals(-7, ExampleConfig.ConfigValueOfIntegerWithoutRange.getValue());
        assertEquals("typed", ExampleConfig.ConfigValueOfString.getValue());
        assertEquals(List.of(false, true, false), ExampleConfig.ConfigValueListOfBoolean.getValue());

        clickText("NumberValuesOf");
        // 128 is past the byte range and turns red, while -128, the lowest byte, is stored.
        field("NumberValueOfByte").method_1852("128");
        assertEquals("#ff0000", color("128"));
        field("NumberValueOfByte").method_1852("-128");
        assertEquals((byte) -128, ExampleConfig.NumberValueOfByte.getValue());

        // Read once after all edits; each accepted edit must already have been written.
        String file = file();
        for (String line : List.of("ConfigValueOfBoolean = false", "ConfigValueOfEnum = \"field_1061\"", "ConfigValueOfCharacter = \"x\"",
                "ConfigValueOfIntegerWithoutRange = -7", "ConfigValueOfString = \"typed\"", "ConfigValueListOfBoolean = [false, true, false]", "NumberValueOfByte = -128")) {
            assertTrue(file.contains(line), line);
        }
    }

    @Test
    void theEnumScreenStoresItsPickOnDoneDropsItOnCancelAndResetsToTheDefault() {
        clickText("ConfigValuesOf");
        // The edit column opens the enum editor instead of changing the value in place.
        clickRow("ConfigValueOfEnum", EDIT_X);
        assertInstanceOf(EnumConfigScreen.class, CLIENT.field_1755);
        clickText("field_1054");
        // The pick is stored only when Done is pressed.
        clickText("gui.done");
        assertEquals(class_124.field_1054, ExampleConfig.ConfigValueOfEnum.getValue());
        assertTrue(file().contains("ConfigValueOfEnum = \"field_1054\""));

        clickRow("ConfigValueOfEnum", EDIT_X);
        clickText("field_1080");
        // Cancel drops the pick, so the earlier value stays.
        clickText("gui.cancel");
        assertEquals(class_124.field_1054, ExampleConfig.ConfigValueOfEnum.getValue());

        clickRow("ConfigValueOfEnum", EDIT_X);
        // The reset icon selects the default, which Done then stores.
        clickText(RESET_ICON);
        clickText("gui.done");
        assertEquals(class_124.field_1075, ExampleConfig.ConfigValueOfEnum.getValue());
    }

    @Test
    void theListScreenAddsRemovesAndEditsRowsThatDoneStoresParsed() {
        clickText("ConfigValuesOf");
        clickText("Direct Config");
        clickRow("ListValueOfInteger", EDIT_X);
        assertInstanceOf(ListConfigScreen.class, CLIENT.field_1755);
        // Rows are taken to start at y 42 and to lie 25 apart; the plus button sits 8 left of the
        // found "+".
        int plusOnRow0 = find("+")[0] - 8;
        int minusOnRow2 = find("-")[0];
        // Adding after row 0 turns the 11 default elements 0 to 10 into 12 rows. The new row 1 is
        // set to 42, and removing row 2, the old 1, leaves [0, 42, 2, ..., 10].
        click(plusOnRow0, 42);
        assertEquals(12, rows().size());
        Game.textField(rows().get(1)).method_1852("42");
        click(minusOnRow2, 42 + 2 * 25);
        clickText("gui.done");
        assertEquals(List.of(0, 42, 2, 3, 4, 5, 6, 7, 8, 9, 10), ExampleConfig.ListValueOfInteger.getValue());
        assertTrue(file().contains("ListValueOfInteger = [0, 42, 2, 3, 4, 5, 6, 7, 8, 9, 10]"));

        clickRow("ListValueOfInteger", EDIT_X);
        click(minusOnRow2, 42);
        clickText("gui.cancel");
        // The removal was cancelled, so the stored list is unchanged.
        assertEquals(List.of(0, 42, 2, 3, 4, 5, 6, 7, 8, 9, 10), ExampleConfig.ListValueOfInteger.getValue());

        clickRow("ListValueOfInteger", EDIT_X);
        clickText(RESET_ICON);
        // Reset brings back the 11 default rows in the editor; they are stored only on Done.
        assertEquals(11, rows().size());
        clickText("gui.done");
        assertEquals(ExampleConfig.ListValueOfInteger.getDefaultValue(), ExampleConfig.ListValueOfInteger.getValue());
    }

    @Test
    void resetStoresTheDefaultAndResetAllReachesRowsHiddenBySearch() {
        clickText("ConfigValuesOf");
        field("ConfigValueOfString").method_1852("changed");
        // The row's reset button stores the default at once, and the field shows it again.
        clickRow("ConfigValueOfString", RESET_X);
        assertEquals("DefaultValue", ExampleConfig.ConfigValueOfString.getValue());
        find("DefaultValue");

        field("ConfigValueOfString").method_1852("changed");
        clickRow("ConfigValueOfBoolean", VALUE_X);
        // The filter hides ConfigValueOfString, and Reset All must still reset it.
        searchBox().method_1852("Boolean");
        clickText("Reset All");
        searchBox().method_1852("");
        assertEquals("DefaultValue", ExampleConfig.ConfigValueOfString.getValue());
        // No field may still show the old text after the reset.
        assertNull(drawn("changed"));
        find("DefaultValue");
        assertTrue(file().contains("ConfigValueOfString = \"DefaultValue\""));
    }

    @Test
    void hoveringAValueRowOrACategoryButtonShowsItsTooltip() {
        int[] row = find("WithoutCategoryConfig");
        // A value row's tooltip is expected to show the key, the comments and then the default,
        // joined by " | ". A category's tooltip shows its name, comment, translation key and path.
        assertTrue(draw(row[0], row[1]).contains(row[0] + "," + row[1] + " tooltip: WithoutCategoryConfig | This is a Config without a category! | Default Value: true"));
        int[] category = find("ConfigValuesOf");
        assertTrue(draw(category[0], category[1]).contains(category[0] + "," + category[1]
                + " tooltip: ConfigValuesOf | A Comment for the Category ConfigValuesOf | test.configapi.translation | [ConfigValuesOf]"));
    }
}
