/*
 * Edits a list-valued ConfigValue as one row per element, each with a text field, a "+" widget
 * that inserts an empty string after it and a "-" widget that removes it. Edits go into a private
 * LinkedList copy of the config's value. Done passes that copy to onDone and returns, cancel
 * returns without it, and reset refills the copy from the default. Every structural change clears
 * all rows and rebuilds them from the copy, because each row captures its element index when
 * created. An empty copy is shown as one row holding only a "+" widget.
 */
package com.evladex.configapi.screen;

import com.evladex.configapi.core.ConfigValueTypes;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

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
import net.minecraft.class_6379;
import net.minecraft.class_7919;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ListConfigScreen extends class_437 {
    private final class_437 lastScreen;
    /**
     * Copy of the config's value, so edits never touch the config's own list; a text edit replaces
     * the element with the typed String, whatever its original type.
     */
    private final List<Object> values;
    private final Consumer<List<Object>> onDone;
    private final ConfigValueTypes.ConfigValue<List<?>> config;
    private final class_2561 subtitle;
    private ListConfig list;
    private class_4185 cancelButton;
    private class_4185 doneButton;
    private class_4185 resetButton;

    protected ListConfigScreen(class_437 screen, ConfigValueTypes.ConfigValue<List<?>> config, List<Object> values, Consumer<List<Object>> onDone) {
        super(class_2561.method_43470(config.getKey()));
        this.lastScreen = screen;
        this.config = config;
        this.values = new LinkedList<>(config.getValue());
        this.onDone = onDone;
        // All comments are joined with commas; unlike the enum screen, nothing is filtered out.
        this.subtitle = class_2561.method_43470(config.getComments().stream().map(Objects::toString).collect(Collectors.joining(", ")));
    }

    @Override
    protected void method_25426() {
        this.method_25429(list = new ListConfig(field_22787, 32, this.field_22790 - 32, 25));

        this.method_25429(doneButton = class_4185.method_46430(class_5244.field_24334, button -> {
                    // onDone receives the working list itself, with any edited elements as
                    // Strings.
                    onDone.accept(values);
                    method_25419();
                }).method_46434(this.field_22789 / 2 - 150, this.field_22790 - 27, 150, 20)
                .method_46431());

        this.method_25429(cancelButton = class_4185.method_46430(class_5244.field_24335, button -> this.method_25419())
                .method_46434(this.field_22789 / 2, this.field_22790 - 27, 150, 20)
                .method_46431());

        // Clears and refills the copy from the default, then rebuilds the rows; the config itself
        // stays unchanged until done is pressed.
        this.method_25429(resetButton = ConfigScreenUtils.createIconResetButtonWithCoordinates(this.field_22789 / 2 + 150, this.field_22790 - 27, button -> {
            values.clear();
            values.addAll(config.getDefaultValue());
            list.refresh();
        }));

        resetButton.method_47400(class_7919.method_47407(ConfigScreenUtils.createTooltipText(config)));
    }

    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.lastScreen);
        }
    }

    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        list.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        doneButton.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        cancelButton.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        resetButton.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, 0xFFFFFF);
        guiGraphics.method_27534(this.field_22793, this.subtitle, this.field_22789 / 2, 20, 0xFFFFFF);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    public class ListConfig extends class_4265<Entry> {
        public ListConfig(class_310 minecraft, int listHeightUp, int listHeightDown, int buttonSpacing) {
            super(minecraft, ListConfigScreen.this.field_22789, ListConfigScreen.this.field_22790, listHeightUp, listHeightDown, buttonSpacing);

            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.method_25321(new Entry(i));
            }

            // an empty list still needs a row holding the "+" button
            if (this.method_25396().isEmpty()) {
                this.method_25321(new Entry(-1));
            }
        }

        /**
         * List.add accepts indices 0 to size. Row i's "+" passes i+1, and the placeholder row
         * passes 0, so the first element goes to the front. E.g. values [a, b] and a press on row
         * 0's "+" give [a, "", b]. All rows are cleared first and rebuilt afterwards, so each
         * Entry gets its new index.
         */
        public void addEntry(int index) {
            this.method_25339();
            ListConfigScreen.this.values.add(index, "");
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.method_25321(new Entry(i));
            }

            if (this.method_25396().size() == 0) {
                this.method_25321(new Entry(-1));
            }
        }

        /**
         * index is an int, so List.remove(int) removes by position rather than an element equal to
         * it. Captured indices stay correct only because every change rebuilds all rows.
         */
        public void removeEntry(int index) {
            this.method_25339();
            ListConfigScreen.this.values.remove(index);
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.method_25321(new Entry(i));
            }

            // Removing the only element empties values, so the "+"-only placeholder row is added
            // here.
            if (this.method_25396().size() == 0) {
                this.method_25321(new Entry(-1));
            }
        }

        public int method_25322() {
            return this.field_22742;
        }

        @Override
        protected int method_25329() {
            return this.field_22742 - 70;
        }

        /**
         * Rebuilds the rows the same way the constructor does, after first passing 0.0 to
         * method_25307; reset calls it once the whole content has been replaced.
         */
        public void refresh() {
            this.method_25339();
            this.method_25307(0.0);

            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.method_25321(new Entry(i));
            }

            if (this.method_25396().isEmpty()) {
                this.method_25321(new Entry(-1));
            }
        }

        @Nullable
        @Override
        public class_364 method_25399() {
            return super.method_25336();
        }

    }

    /**
     * A member of the screen, not of ListConfig, so it reads the screen's values, font and list
     * directly. Index -1 marks the placeholder row, which has no text field and no "-".
     */
    public class Entry extends class_4265.class_4266<Entry> {
        private final List<class_339> children = new ArrayList<>();
        private class_342 editBox = null;
        private class_4185 removeButton = null;
        private final class_4185 addButton;

        public Entry(int index) {
            if (index >= 0) {
                // A null element would throw a NullPointerException at toString() here.
                Object currentValue = values.get(index);
                this.editBox = new class_342(field_22793, 0, 0, 210, 20, class_2561.method_43470(currentValue.toString()));
                this.editBox.method_1852(currentValue.toString());
                // Each edit is written back at the captured index; this index stays valid because
                // any add or remove rebuilds all rows with fresh indices.
                this.editBox.method_1863(newValue ->
                        values.set(index, newValue));
                this.removeButton = class_4185.method_46430(class_2561.method_43470("-"), button -> {
                    list.removeEntry(index);
                }).method_46434(0, 0, 20, 20).method_46431();
            }

            this.addButton = class_4185.method_46430(class_2561.method_43470("+"), button -> {
                // For the placeholder, index is -1, so this inserts at position 0.
                list.addEntry(index + 1);
            }).method_46434(0, 0, 20, 20).method_46431();

            // children holds the text field, then "+", then "-", and both child-list methods
            // return this same list.
            if (editBox != null) this.children.add(editBox);
            this.children.add(addButton);
            if (removeButton != null) this.children.add(removeButton);
        }

        @SuppressWarnings("ConstantConditions")
        public void method_25343(class_332 guiGraphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovering, float partialTick) {
            if (this.method_25405(mouseX, mouseY)) {
                // semi-transparent grey highlight
                guiGraphics.method_25294(entryLeft - 5, entryTop - 1, entryRight + 5, entryTop + entryHeight, 0x807F7F7F);
            }

            if (editBox != null) {
                // Positions are recomputed every frame from entryRight: the text field goes at
                // entryRight/2-140, "-" at +100 and "+" at +120. E.g. entryRight 400 puts them at
                // 60, 300 and 320, and the 210-wide field ends at 270.
                this.editBox.method_48229(entryRight / 2 - 140, entryTop);
                this.editBox.method_25394(guiGraphics, mouseX, mouseY, partialTick);
            }

            this.addButton.method_48229(entryRight / 2 + 120, entryTop);
            this.addButton.method_25394(guiGraphics, mouseX, mouseY, partialTick);

            if (removeButton != null) {
                this.removeButton.method_48229(entryRight / 2 + 120 - 20, entryTop);
                this.removeButton.method_25394(guiGraphics, mouseX, mouseY, partialTick);
            }
        }

        @NotNull
        @Override
        public List<? extends class_6379> method_37025() {
            return this.children;
        }

        @NotNull
        @Override
        public List<? extends class_364> method_25396() {
            return this.children;
        }
    }
}
