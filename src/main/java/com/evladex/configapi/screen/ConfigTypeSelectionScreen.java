/*
 * Shows every config in the supplied map as one scrollable row. Each row has a widget labelled
 * with the config's file name that opens a ConfigScreen for it, and a done widget returns to the
 * screen this one was opened from. Rows follow the map's value iteration order and, within each
 * LinkedHashSet, insertion order. The list and entry classes are inner classes, so they read the
 * outer screen's size, font, client and map directly.
 */
package com.evladex.configapi.screen;

import com.evladex.configapi.core.Config;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4280;
import net.minecraft.class_437;
import net.minecraft.class_5244;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConfigTypeSelectionScreen extends class_437 {
    private final class_437 lastScreen;
    /**
     * Held by reference; rows are only built from it when method_25426 runs, so later changes
     * appear only after the screen is initialised again.
     */
    private final Map<Config.ConfigType, LinkedHashSet<Config>> configs;
    private ConfigTypeSelectionList list;

    public ConfigTypeSelectionScreen(class_437 screen, class_2561 title, Map<Config.ConfigType, LinkedHashSet<Config>> configs) {
        super(title);
        lastScreen = screen;
        this.configs = configs;
    }

    @Override
    protected void method_25426() {
        // The list is rebuilt on every init with listHeightUp 32, listHeightDown height-32 and
        // buttonSpacing 25, which leaves the bottom band free for the done widget placed at
        // height-27.
        this.method_25429(list = new ConfigTypeSelectionList(field_22787, 32, this.field_22790 - 32, 25));

        this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> method_25419())
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 - 27, 200, 20)
                .method_46431());

        super.method_25426();
    }

    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The title is drawn first, so the list and the widgets drawn by super paint over it.
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 16, 0xFFFFFF);
        list.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Returns to lastScreen; with no client attached nothing happens.
     */
    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(lastScreen);
        }
    }

    public class ConfigTypeSelectionList extends class_4280<ConfigTypeSelectionList.Entry> {
        public ConfigTypeSelectionList(class_310 minecraft, int listHeightUp, int listHeightDown, int buttonSpacing) {
            super(minecraft, ConfigTypeSelectionScreen.this.field_22789, ConfigTypeSelectionScreen.this.field_22790, listHeightUp, listHeightDown, buttonSpacing);

            configs.values().forEach(set ->
                    set.forEach(config -> this.method_25321(new Entry(config))));
        }

        /**
         * Both overrides derive from field_22742: this one returns it unchanged and method_25329
         * returns 50 less, e.g. 480 gives 480 and 430.
         */
        public int method_25322() {
            return this.field_22742;
        }

        @Override
        protected int method_25329() {
            return this.field_22742 - 50;
        }

        @Nullable
        @Override
        public class_364 method_25399() {
            return super.method_25336();
        }

        public class Entry extends class_4280.class_4281<Entry> {
            private final class_4185 button;
            private final Config config;

            /**
             * Pressing the widget opens a ConfigScreen that returns to this screen and gets the
             * title's string, an empty text and 0. requireNonNull throws if no client is attached.
             */
            public Entry(Config config) {
                this.config = config;
                this.button = class_4185.method_46430(class_2561.method_43470(config.getFileName()), button -> {
                    ConfigScreen configScreen = new ConfigScreen(ConfigTypeSelectionScreen.this, ConfigTypeSelectionScreen.this.field_22785.getString(), class_2561.method_43473(), config, 0);
                    Objects.requireNonNull(ConfigTypeSelectionScreen.this.field_22787).method_1507(configScreen);
                }).method_46434(0, 0, 0, 20).method_46431();
            }

            /**
             * The entry returns only the widget's own result, so a click the widget does not take
             * is not consumed here.
             */
            @Override
            public boolean method_25402(double mouseX, double mouseY, int button) {
                return this.button.method_25402(mouseX, mouseY, button);
            }

            @Override
            public boolean method_25404(int keyCode, int scanCode, int modifiers) {
                // Key presses go to the widget first and fall back to the default entry handling
                // only when the widget does not consume them.
                return this.button.method_25404(keyCode, scanCode, modifiers) || super.method_25404(keyCode, scanCode, modifiers);
            }

            @Override
            public void method_25343(class_332 guiGraphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovering, float partialTick) {
                if (this.method_25405(mouseX, mouseY)) {
                    // semi-transparent grey highlight
                    guiGraphics.method_25294(entryLeft - 5, entryTop - 1, entryRight + 5, entryTop + entryHeight, 0x807F7F7F);
                }

                // The widget was built with width 0 at 0,0, so its width and position are set from
                // the row bounds on every frame; e.g. entryLeft 40 and entryRight 400 give width
                // 225 at x 140.
                this.button.method_25358(entryRight - 175);
                this.button.method_48229(entryLeft + 100, entryTop);
                this.button.method_25394(guiGraphics, mouseX, mouseY, partialTick);

                // The type name sits left of the widget at entryLeft+60, half the widget's height
                // minus 3 below entryTop.
                guiGraphics.method_25303(ConfigTypeSelectionScreen.this.field_22793, this.config.getType().name(), entryLeft + 60, entryTop + this.button.method_25364() / 2 - 3, 0xFFFFFF);
            }

            @NotNull
            @Override
            public class_2561 method_37006() {
                return class_2561.method_43470(this.config.getFileName());
            }
        }
    }
}
