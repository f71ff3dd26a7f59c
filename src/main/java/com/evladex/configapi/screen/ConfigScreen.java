/*
 * Builds a settings screen for one Config that shows only the values and sub-folders found at one
 * folder depth. At construction, the inner list walks every config value. A value whose folder
 * path matches the subtitle becomes a typed entry: boolean, enum, list, number or free text. Each
 * sub-folder one level deeper becomes one CategoryEntry, which opens a nested ConfigScreen with
 * categoryLevel + 1. method_25426 builds the list and snapshots its entries into allEntries, which
 * the search box filters and Reset All refreshes. Entries write edits either straight into their
 * ConfigValue or through Config.setValue by key.
 */
package com.evladex.configapi.screen;

import com.evladex.configapi.core.Config;
import com.evladex.configapi.core.ConfigData;
import com.evladex.configapi.core.ConfigValueTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;
import net.minecraft.class_6379;
import net.minecraft.class_7919;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConfigScreen extends class_437 {

    /**
     * Screen that method_25419 switches back to; a CategoryEntry passes the current screen here,
     * so each nested level returns to its parent.
     */
    private final class_437 lastScreen;
    private ConfigScreenList list;
    private class_4185 doneButton;
    private class_342 searchBox;
    private class_4185 resetAllButton;

    public final Config config;
    /**
     * Unfiltered snapshot of the list's entries, filled in method_25426; updateList and
     * refreshEntries both read it, so neither may run before method_25426.
     */
    private List<ConfigScreenList.Entry> allEntries;
    public final ConfigData configData;
    /**
     * Number of folder names a value's path must have before its key for the value to appear on
     * this screen; a child screen gets one more.
     */
    public final int categoryLevel;
    /**
     * Drawn under the title, but also used by the list as the folder-path filter, so its text must
     * be a bracketed path such as "[general]" for nested screens.
     */
    private final class_2561 subtitle;
    private final String modDisplayName;

    /**
     * The title joins the mod name and the config's file name with " - "; configData is read here
     * once and the list reads it later in method_25426.
     */
    public ConfigScreen(class_437 screen, String modDisplayName, class_2561 subtitle, Config config, int categoryLevel) {
        super(class_2561.method_43470(modDisplayName + " - " + config.getFileName()));
        this.lastScreen = screen;
        this.modDisplayName = modDisplayName;
        this.subtitle = subtitle;
        this.config = config;
        this.categoryLevel = categoryLevel;
        this.configData = config.getConfigData();
    }

    @Override
    protected void method_25426() {
        // The list is built before any widget that uses it, because its constructor already fills
        // the entries from configData and the enclosing screen's fields, which the constructor
        // above has set.
        this.method_25429(list = new ConfigScreenList(
                this.field_22787,
                32,
                field_22790 - 32,
                25
        ));

        // The search box, Done and Reset All share one row 27 above the bottom edge; for a width
        // of 400 the search box spans 50 to 200, Done 200 to 350 and Reset All 350 to 390.
        doneButton = class_4185.method_46430(class_5244.field_24334, widget -> this.method_25419())
                .method_46434((field_22789 / 2), (field_22790 - 27), 150, 20).method_46431();
        this.method_25429(doneButton);

        // The copy is needed because updateList clears the list's own children; without it,
        // entries hidden by one search could never come back.
        allEntries = new ArrayList<>(list.method_25396());

        this.method_25429(searchBox = new class_342(field_22793, this.field_22789 / 2 - 150, this.field_22790 - 27, 150, 20, class_2561.method_43473()));
        // Each edit of the search box calls updateList with the box's whole text, so the filter is
        // always rebuilt from allEntries and never from the previous result.
        searchBox.method_1863(this::updateList);
        searchBox.method_47404(class_2561.method_43470("Search...").method_27692(class_124.field_1063));

        // After resetting, refreshEntries pushes the new values back into the widgets of every
        // entry, including those the search has filtered out.
        resetAllButton = class_4185.method_46430(class_2561.method_43470("Reset All"), button -> {
            config.resetAllConfigs();
            list.refreshEntries();
        }).method_46434(field_22789 / 2 + 150, field_22790 - 27, 40, 20).method_46431();
        this.method_25429(resetAllButton);
    }

    /**
     * Matches case-insensitively as a substring of each entry's tooltip text, so "Render" keeps an
     * entry whose tooltip contains "render distance". An empty search matches every entry and
     * restores the full list in its original order. The visible children are then replaced and 0
     * is passed to method_25307.
     */
    public void updateList(String searchText) {
        List<ConfigScreenList.Entry> matchingEntries = new ArrayList<>();
        for (ConfigScreenList.Entry entry : allEntries) {
            if (entry.tooltipText.getString().toLowerCase().contains(searchText.toLowerCase())) {
                matchingEntries.add(entry);
            }
        }

        list.method_25396().clear();
        list.method_25396().addAll(matchingEntries);
        list.method_25307(0);
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        // Draws the list, then the three bottom widgets, then the title and subtitle centered at y
        // 8 and y 18, and only then calls super.
        list.method_25394(drawContext, mouseX, mouseY, delta);
        doneButton.method_25394(drawContext, mouseX, mouseY, delta);
        searchBox.method_25394(drawContext, mouseX, mouseY, delta);
        resetAllButton.method_25394(drawContext, mouseX, mouseY, delta);
        drawContext.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, 0xFFFFFF);
        drawContext.method_27534(this.field_22793, subtitle, this.field_22789 / 2, 18, 0xFFFFFF);
        super.method_25394(drawContext, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // If field_22787 is null, nothing happens and the screen stays open.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(lastScreen);
        }
    }

    /**
     * Inner class, so it reads configData, categoryLevel, subtitle and allEntries of the enclosing
     * screen; it takes its width and height from that screen as well.
     */
    public class ConfigScreenList extends class_4265<ConfigScreenList.Entry> {

        public ConfigScreenList(class_310 mc, int listHeightUp, int listHeightDown, int buttonSpacing) {
            super(mc,
                    ConfigScreen.this.field_22789,
                    ConfigScreen.this.field_22790,
                    listHeightUp,
                    listHeightDown,
                    buttonSpacing
            );

            // Values of this category get their own entries, sub-categories one level deeper get a category button
            HashSet<String> addedFolders = new HashSet<>();
            for (ConfigValueTypes.ConfigValue<?> config : configData.getConfigValues().values()) {
                // Drops the last path element, the key, so a value at path [general, fov] has
                // folder path [general]; every path therefore needs at least one element, or
                // subList throws.
                List<String> folderPath = config.getPath().subList(0, config.getPath().size() - 1);
                
                // A value whose folder depth equals this level is shown directly, but only when
                // its folder path equals the subtitle, both without brackets.
                if (folderPath.size() == categoryLevel) {
                    if (folderPath.toString().replace("[", "").replace("]", "").equals(subtitle.getString().replace("[", "").replace("]", "")))
                        addConfigToEntry(config);
                } else if (folderPath.size() == categoryLevel + 1) {
                    // The folder name sits at index categoryLevel. For level 1 and subtitle
                    // "[general]", values at [general, rendering, fov] and [general, rendering,
                    // fog] yield one "rendering" button, because addedFolders blocks the second.
                    String folderName = folderPath.get(categoryLevel);
                    if (!addedFolders.contains(folderName) && folderPath.subList(0, categoryLevel).toString().replace("[", "").replace("]", "").equals(subtitle.getString().replace("[", "").replace("]", ""))) {
                        method_25321(new CategoryEntry(folderName, folderPath, categoryLevel));
                        addedFolders.add(folderName);
                    }
                }
            }
        }

        /**
         * The tests run in order: the value's runtime type is checked for Boolean, then Enum, then
         * List, and only then is the ConfigValue itself checked for being a NumberValue. A boolean
         * or list never reaches the number or text entry. T and E exist only to type the unchecked
         * casts.
         */
        public <T extends Number & Comparable<T>, E extends Enum<E>> void addConfigToEntry(ConfigValueTypes.ConfigValue<?> config) {
            Object value = config.getValue();
            if (value instanceof Boolean)
                method_25321(new BooleanEntry((ConfigValueTypes.ConfigValue<Boolean>) config));
            else if (value instanceof Enum)
                method_25321(new EnumEntry<>((ConfigValueTypes.ConfigValue<Enum<E>>) config));
            else if (value instanceof List)
                method_25321(new ListEntry((ConfigValueTypes.ConfigValue<List<?>>) config));
            else if (config instanceof ConfigValueTypes.NumberValue)
                method_25321(new NumberValueEntry<>((ConfigValueTypes.ConfigValue<T>) config));
            else
                method_25321(new ConfigValueEntry<>((ConfigValueTypes.ConfigValue<T>) config));
        }

        /**
         * Both widths derive from field_22742: this one returns it unchanged, the next one 70
         * less.
         */
        public int method_25322() {
            return this.field_22742;
        }

        protected int method_25329() {
            return this.field_22742 - 70;
        }

        /**
         * Works on allEntries rather than the visible children, so entries hidden by the current
         * search are also brought up to date.
         */
        public void refreshEntries() {
            allEntries.forEach(Entry::refreshEntry);
        }

        @Override
        public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
            super.method_25394(drawContext, mouseX, mouseY, delta);

            // Only the entry returned by method_37019 gets its tooltip text passed to the screen's
            // method_47415, and only when its tooltip exists.
            Entry entry = this.method_37019();
            if (entry != null && entry.tooltip != null)
                ConfigScreen.this.method_47415(entry.tooltipText);
        }

        @Nullable
        public class_364 method_25399() {
            return super.method_25336();
        }
        
        
        /**
         * Base of every row. Subclasses add their widgets to children in their constructors, and
         * both child-list methods return that same list. tooltipText is shown as the tooltip and
         * is also the text the search matches.
         */
        public abstract static class Entry extends class_4265.class_4266<Entry> {

            public final List<class_339> children = new ArrayList<>();
            public final class_2561 tooltipText;
            public final class_7919 tooltip;

            public Entry(class_2561 tooltipText) {
                this.tooltipText = tooltipText;
                this.tooltip = class_7919.method_47407(this.tooltipText);
            }

            @Override
            public void method_25343(class_332 drawContext, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                // When the mouse is over the row, a translucent gray highlight is drawn that
                // reaches 5 pixels past the row on both sides.
                if (this.method_25405(mouseX, mouseY)) {
                    drawContext.method_25294(entryLeft - 5, entryTop - 1, entryRight + 5, entryTop + entryHeight, 0x807F7F7F);
                }
            }

            public abstract void refreshEntry();

            public @NotNull List<? extends class_364> method_25396() {
                return children;
            }

            public @NotNull List<? extends class_6379> method_37025() {
                return children;
            }

        }

        /**
         * Opens a deeper ConfigScreen whose subtitle is folderPath.toString(), e.g. "[general,
         * rendering]". The child list strips the brackets to "general, rendering" and compares
         * each folder path, up to its level and without brackets, with that.
         */
        public class CategoryEntry extends Entry {

            /**
             * Created with width 0; its width and position are set on every draw from the row
             * bounds.
             */
            private final class_4185 button;

            public CategoryEntry(String categoryName, List<String> folderPath, int categoryLevel) {
                super(ConfigScreenUtils.createTooltipTextForCategory(configData, categoryName, folderPath));
                this.button = class_4185.method_46430(class_2561.method_43470(categoryName), (button) -> {
                    // The new screen keeps this screen as its parent, the same mod name and
                    // Config, and one level more. Objects.requireNonNull throws if field_22787 is
                    // null rather than silently doing nothing.
                    ConfigScreen newScreen = new ConfigScreen(ConfigScreen.this, modDisplayName, class_2561.method_43470(folderPath.toString()), config, categoryLevel + 1);
                    Objects.requireNonNull(ConfigScreen.this.field_22787).method_1507(newScreen);
                }).method_46434(0, 0, 0, 20).method_46431();
                this.children.add(this.button);
            }

            @Override
            public void method_25343(class_332 drawContext, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(drawContext, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                // With entryLeft 20 and entryRight 380 the button is placed at x 95 with width
                // 230.
                this.button.method_25358(entryRight - 150);
                this.button.method_48229(entryLeft + 75, entryTop);
                this.button.method_25394(drawContext, mouseX, mouseY, partialTicks);
            }

            @Override
            public void refreshEntry() {}
        }

        public abstract static class ConfigEntry extends Entry {
            /**
             * Stays null until a subclass assigns it; method_25343 skips it while null.
             */
            public class_4185 resetButton = null;
            public final ConfigValueTypes.ConfigValue<?> config;

            public ConfigEntry(ConfigValueTypes.ConfigValue<?> config) {
                super(ConfigScreenUtils.createTooltipText(config));
                this.config = config;
            }

            @Override
            public void method_25343(class_332 drawContext, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(drawContext, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                if (this.resetButton != null) {
                    this.resetButton.method_48229(entryRight - 95, entryTop);
                    this.resetButton.method_25394(drawContext, mouseX, mouseY, partialTicks);
                    // Set only after drawing, so the button's state reflects the check from the
                    // previous frame. The value is compared with equals, which requires a non-null
                    // current value.
                    this.resetButton.field_22763 = !config.getValue().equals(config.getDefaultValue());
                }
            }

            @Override
            public abstract void refreshEntry();
        }

        public class ConfigValueEntry<T> extends ConfigEntry {

            private final class_342 editBox;

            /**
             * refreshEntry fills the box before the listener is attached, so the initial text does
             * not go through the parser or setValue.
             */
            public ConfigValueEntry(ConfigValueTypes.ConfigValue<T> config) {
                super(config);
                this.editBox = new class_342(ConfigScreen.this.field_22793, 0, 0, 100, 20, class_2561.method_43470(config.getKey()));
                refreshEntry();
                editBox.method_1863(newValue -> {
                    try {
                        // On success the value is stored and the text turns white. If the parser
                        // throws, for example an integer parser given "12a", the text turns red
                        // and the stored value is left as it was.
                        T value = config.getParser().apply(newValue);
                        config.setValue(value);
                        editBox.method_1868(0xFFFFFF);
                    } catch (Exception e) {
                        editBox.method_1868(0xFF0000);
                    }
                });

                // Gets both the value and the edit box; what it restores is decided in
                // ConfigScreenUtils.
                this.resetButton = ConfigScreenUtils.createIconResetButton(config, editBox);

                this.children.add(this.editBox);
                this.children.add(this.resetButton);
            }

            @Override
            public void method_25343(class_332 drawContext, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(drawContext, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                // The edit box, 100 wide, starts 195 left of the row's right edge. The key label
                // starts 75 right of its left edge at entryTop + height / 2 - 3, which is entryTop
                // + 7 for a 20-high box.
                this.editBox.method_48229(entryRight - 195, entryTop);
                this.editBox.method_25394(drawContext, mouseX, mouseY, partialTicks);
                drawContext.method_25303(ConfigScreen.this.field_22793, config.getKey(), entryLeft + 75, entryTop + this.editBox.method_25364() / 2 - 3, 0xFFFFFF);
            }

            @Override
            public void refreshEntry() {
                this.editBox.method_1852(config.getValue().toString());
            }
        }
        
        /**
         * Same layout and flow as the text entry, with an added range check before storing.
         */
        public class NumberValueEntry<T extends Number & Comparable<T>> extends ConfigEntry {

            private final class_342 editBox;

            public NumberValueEntry(ConfigValueTypes.ConfigValue<T> config) {
                super(config);
                this.editBox = new class_342(ConfigScreen.this.field_22793, 0, 0, 100, 20, class_2561.method_43470(config.getKey()));
                refreshEntry();
                editBox.method_1863(newValue -> {
                    try {
                        T value = config.getParser().apply(newValue);
                        // A value that parses but fails isInRange throws a plain Exception into
                        // the same catch. With a range of 1 to 10, "15" turns red and is not
                        // stored.
                        if (config instanceof ConfigValueTypes.NumberValue<T> numberConfig && !numberConfig.isInRange(value))
                            throw new Exception();
                        config.setValue(value);
                        editBox.method_1868(0xFFFFFF);
                    } catch (Exception e) {
                        editBox.method_1868(0xFF0000);
                    }
                });

                this.resetButton = ConfigScreenUtils.createIconResetButton(config, editBox);

                this.children.add(this.editBox);
                this.children.add(this.resetButton);
            }

            @Override
            public void method_25343(class_332 drawContext, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(drawContext, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                this.editBox.method_48229(entryRight - 195, entryTop);
                this.editBox.method_25394(drawContext, mouseX, mouseY, partialTicks);
                drawContext.method_25303(ConfigScreen.this.field_22793, config.getKey(), entryLeft + 75, entryTop + this.editBox.method_25364() / 2 - 3, 0xFFFFFF);
            }

            @Override
            public void refreshEntry() {
                this.editBox.method_1852(config.getValue().toString());
            }
        }
        
        public class BooleanEntry extends ConfigEntry {

            private final class_5676<Boolean> button;

            public BooleanEntry(ConfigValueTypes.ConfigValue<Boolean> config) {
                super(config);
                // The cycle button shows "true" in one color and "false" in another, and each
                // change writes the new Boolean straight into the ConfigValue.
                this.button = class_5676.method_32607(
                                class_2561.method_43470("true").method_27692(class_124.field_1060),
                                class_2561.method_43470("false").method_27692(class_124.field_1061)
                        ).method_32616()
                        .method_32617(0, 0, 100, 20, class_2561.method_43470(config.getKey()), (cycleButton, newValue) -> config.setValue(newValue));
                refreshEntry();

                this.resetButton = ConfigScreenUtils.createIconResetButton(config, button);

                this.children.add(this.button);
                this.children.add(this.resetButton);
            }

            @Override
            public void method_25343(class_332 drawContext, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(drawContext, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                this.button.method_48229(entryRight - 195, entryTop);
                this.button.method_25394(drawContext, mouseX, mouseY, partialTicks);
                drawContext.method_25303(ConfigScreen.this.field_22793, config.getKey(), entryLeft + 75, entryTop + this.button.method_25364() / 2 - 3, 0xFFFFFF);
            }

            @Override
            public void refreshEntry() {
                // Casts the current value to Boolean, so this entry relies on addConfigToEntry
                // having routed only boolean values here.
                this.button.method_32605((Boolean) config.getValue());
            }
        }

        public class EnumEntry<E extends Enum<E>> extends ConfigEntry {

            private final class_5676<E> button;
            private final class_4185 enumEditButton;

            public EnumEntry(ConfigValueTypes.ConfigValue<Enum<E>> config) {
                super(config);
                // The constants come from the default value's declaring class, so the default must
                // be non-null; getDeclaringClass also gives the right type for constants that have
                // their own bodies.
                EnumSet<E> values = EnumSet.allOf(config.getDefaultValue().getDeclaringClass());
                // Labels each constant by name(), and each change writes into the ConfigValue
                // directly.
                this.button = class_5676.method_32606((E value) -> class_2561.method_43470(value.name()))
                        .method_32620(values)
                        .method_32616()
                        .method_32617(0, 0, 100, 20, class_2561.method_43470(config.getKey()), (cycleButton, newValue) -> config.setValue(newValue));
                refreshEntry();

                this.enumEditButton = ConfigScreenUtils.createEditButton(button -> {
                    // The separate enum screen writes through Config.setValue by key, while the
                    // cycle button writes into the ConfigValue; refreshEntry reads back through
                    // Config.getValue by key.
                    EnumConfigScreen<E> newScreen = new EnumConfigScreen<>(ConfigScreen.this, config, newValue -> ConfigScreen.this.config.setValue(config.getKey(), newValue));
                    // field_22740 here is the list's field; requireNonNull throws if it is null.
                    Objects.requireNonNull(field_22740).method_1507(newScreen);
                });

                this.resetButton = ConfigScreenUtils.createIconResetButton(config, button);

                this.children.add(this.button);
                this.children.add(this.enumEditButton);
                this.children.add(this.resetButton);
            }

            @Override
            public void method_25343(class_332 drawContext, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(drawContext, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                // The edit button sits 20 left of the cycle button, at entryRight - 215.
                this.enumEditButton.method_48229(entryRight - 215, entryTop);
                this.enumEditButton.method_25394(drawContext, mouseX, mouseY, partialTicks);
                this.button.method_48229(entryRight - 195, entryTop);
                this.button.method_25394(drawContext, mouseX, mouseY, partialTicks);
                drawContext.method_25303(ConfigScreen.this.field_22793, config.getKey(), entryLeft + 75, entryTop + this.button.method_25364() / 2 - 3, 0xFFFFFF);
            }

            @Override
            public void refreshEntry() {
                this.button.method_32605(ConfigScreen.this.config.getValue(config.getKey()));
            }
        }

        public class ListEntry extends ConfigEntry {

            private final class_4185 editListButton;
            private final class_342 editBox;

            public ListEntry(ConfigValueTypes.ConfigValue<List<?>> config) {
                super(config);
                // Fetched once; every edit path below clears and refills this same list object and
                // then passes it to Config.setValue by key.
                List<Object> values = ConfigScreen.this.config.getValue(config.getKey());
                this.editListButton = ConfigScreenUtils.createEditButton(button -> {
                    // ListConfigScreen receives the current list and a callback that replaces its
                    // contents with the edited values.
                    ListConfigScreen newScreen = new ListConfigScreen(ConfigScreen.this, config, values, newValues -> {
                        values.clear();
                        values.addAll(newValues);
                        ConfigScreen.this.config.setValue(config.getKey(), values);
                    });
                    Objects.requireNonNull(field_22740).method_1507(newScreen);
                });
                this.editBox = new class_342(ConfigScreen.this.field_22793, 0, 0, 100, 20, class_2561.method_43470(config.getKey()));
                refreshEntry();
                editBox.method_1863(newValue -> {
                    values.clear();
                    // Splits on exactly ", ", so "a, b" gives ["a", "b"] while "a,b" stays one
                    // element. Elements are stored as Strings whatever their earlier type, and an
                    // empty box gives one empty-string element.
                    values.addAll(Arrays.asList(newValue.split(", ")));
                    ConfigScreen.this.config.setValue(config.getKey(), values);
                });

                // Unlike the other entries, reset goes through Config.setValue by key with the
                // default and then reloads the text box itself.
                this.resetButton = ConfigScreenUtils.createIconResetButton(button -> {
                    ConfigScreen.this.config.setValue(config.getKey(), config.getDefaultValue());
                    refreshEntry();
                });

                this.children.add(this.editListButton);
                this.children.add(this.editBox);
                this.children.add(this.resetButton);
            }

            @Override
            public void method_25343(class_332 drawContext, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(drawContext, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                this.editListButton.method_48229(entryRight - 215, entryTop);
                this.editListButton.method_25394(drawContext, mouseX, mouseY, partialTicks);
                this.editBox.method_48229(entryRight - 195, entryTop);
                this.editBox.method_25394(drawContext, mouseX, mouseY, partialTicks);
                drawContext.method_25303(ConfigScreen.this.field_22793, config.getKey(), entryLeft + 75, entryTop + this.editListButton.method_25364() / 2 - 3, 0xFFFFFF);
            }

            @Override
            public void refreshEntry() {
                // Joins with ", ", the same separator the listener splits on, so [1, 2] shows as
                // "1, 2" and reads back as two elements as long as no element contains ", ".
                this.editBox.method_1852(((List<?>) config.getValue()).stream().map(Object::toString).collect(Collectors.joining(", ")));
            }
        }
    }

}
