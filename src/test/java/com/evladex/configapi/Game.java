/*
 * Helpers the tests share to drive one client and read what its current screen draws. The client
 * is started by ExampleHost.start when Game is first used. Every text lookup redraws the screen
 * with the mouse at 0,0 and parses each drawn line with DRAWN to get position, text and colour.
 * clickText and clickRow then click where a label was drawn. rows, textField, field and searchBox
 * instead walk the current screen's children to reach widgets directly, so a test can read or set
 * values without clicking.
 */
package com.evladex.configapi;

import com.evladex.configapi.core.Config;
import com.evladex.configapi.core.ConfigTracker;
import com.evladex.configapi.screen.ConfigScreen;

import host.ExampleHost;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_350;
import net.minecraft.class_364;
import net.minecraft.class_4069;

/**
 * The game as the tests play it: started once through the README example's host, then driven by
 * clicks at what the screens draw.
 */
final class Game {
    /** Where a row of a config screen puts its value widget, its edit button and its reset button. */
    static final int VALUE_X = 255;
    static final int EDIT_X = 190;
    static final int RESET_X = 310;

    /**
     * Started once, when Game is first touched, so every test shares this client and the config
     * state the mod keeps.
     */
    static final class_310 CLIENT = ExampleHost.start();

    /**
     * Matches a recorded text line such as "255,46 Reset #a0a0a0": group 1 is x, group 2 is y,
     * group 3 is the text, and group 4 is the optional colour suffix. Fill lines start with
     * "fill", so they never match.
     */
    private static final Pattern DRAWN = Pattern.compile("(-?\\d+),(-?\\d+) (.*?)( #[0-9a-f]{6})?");

    private Game() {
    }

    static Config clientConfig() {
        return ConfigTracker.get().getConfigs().get("configapi").get(Config.ConfigType.CLIENT).iterator().next();
    }

    static String file(String fileName) {
        try {
            // The path is relative to the working directory, which is the same config folder
            // ExampleHost.main reads from.
            return Files.readString(Path.of("config", fileName));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Resets the example config, then opens its screen from the mod list. */
    static void openClientConfig() {
        // Resets first so values left by earlier tests, which share CLIENT and this config, don't
        // show on the screen being opened.
        clientConfig().resetAllConfigs();
        ExampleHost.openModConfig(CLIENT, "configapi");
        // Clicks the client file's label on the screen the mod list opened, to get to that file's
        // own screen.
        clickText("configapi-client.toml");
    }

    static List<String> draw(int mouseX, int mouseY) {
        return ExampleHost.draw(CLIENT, mouseX, mouseY);
    }

    /** The first line that drew this text, or null. */
    static Matcher drawn(String text) {
        // The mouse is at 0,0, so text that is drawn only on hover, such as a tooltip, appears
        // only for a widget under that point.
        for (String line : draw(0, 0)) {
            Matcher matcher = DRAWN.matcher(line);
            // The whole text must match exactly, and the first line in draw order wins, so a label
            // drawn twice gives its first position.
            if (matcher.matches() && matcher.group(3).equals(text)) {
                return matcher;
            }
        }
        return null;
    }

    /** Where the text was drawn: {x, y}. */
    static int[] find(String text) {
        Matcher matcher = drawn(text);
        if (matcher == null) {
            throw new AssertionError(text + " is not drawn");
        }
        return new int[]{Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2))};
    }

    /** The colour the text was drawn in. */
    static String color(String text) {
        // Calls find first so a missing text fails with its assertion rather than a
        // NullPointerException on group(4).
        find(text);
        String color = drawn(text).group(4);
        // No suffix means the colour was recorded as white: "1,2 Save" gives "white", and "1,2
        // Save #a0a0a0" gives "#a0a0a0".
        return color == null ? "white" : color.trim();
    }

    static void click(int x, int y) {
        ExampleHost.click(CLIENT, x, y);
    }

    static void clickText(String text) {
        int[] at = find(text);
        // For centred text the recorded point is the centre, so the click lands mid-label.
        click(at[0], at[1]);
    }

    /** Clicks at x on the row whose label is the key. */
    static void clickRow(String key, int x) {
        // Only the label's y is used, so x can reach another widget in the same row, e.g.
        // clickRow(key, RESET_X).
        click(x, find(key)[1]);
    }

    static List<?> rows() {
        // The first class_350 among the current screen's children is taken as the row list, and
        // its live list of rows is returned.
        for (class_364 child : CLIENT.field_1755.method_25396()) {
            if (child instanceof class_350<?> list) {
                return list.method_25396();
            }
        }
        throw new AssertionError("no list");
    }

    static class_342 textField(Object row) {
        // The row must be a class_4069; any other row throws ClassCastException here.
        for (class_364 widget : ((class_4069) row).method_25396()) {
            if (widget instanceof class_342 field) {
                return field;
            }
        }
        throw new AssertionError("no text field");
    }

    /** The text field of the config screen's row for this key. */
    static class_342 field(String key) {
        // Only ConfigEntry rows are searched, matched on their config's key; a key with no row
        // throws NoSuchElementException.
        return textField(rows().stream().filter(row -> row instanceof ConfigScreen.ConfigScreenList.ConfigEntry entry
                && entry.config.getKey().equals(key)).findFirst().orElseThrow());
    }

    static class_342 searchBox() {
        // Takes the first class_342 among the screen's own children, not one inside a list row.
        return (class_342) CLIENT.field_1755.method_25396().stream().filter(child -> child instanceof class_342).findFirst().orElseThrow();
    }
}
