/*
 * Lets the user pick one constant of the enum behind a ConfigValue from a scrollable list. The
 * choice is held in a working field until done passes it to onDone and returns to the previous
 * screen; cancel returns without calling it. Reset only moves the working choice back to the
 * default, so nothing reaches the config or the callback unless done is pressed. Clicking an entry
 * updates both the list selection and the working choice, and init preselects the entry matching
 * that choice.
 */
package com.evladex.configapi.screen;

import com.evladex.configapi.core.ConfigValueTypes;

import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4280;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_7919;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnumConfigScreen<E extends Enum<E>> extends class_437 {
    public final class_437 lastScreen;
    public final class_2561 subtitle;
    private final ConfigValueTypes.ConfigValue<Enum<E>> config;
    /**
     * Taken from the default value's declaring class, so constants with their own bodies still
     * resolve to the enum type rather than an anonymous subclass; a null default throws here.
     */
    private final Enum<?>[] values;
    /**
     * Working selection; it starts as the config's current value and this screen never writes it
     * to the config, only hands it to onDone.
     */
    private Enum<?> value;
    private final Consumer<Enum<?>> onDone;
    public EnumList list;
    private class_4185 cancelButton;
    private class_4185 doneButton;
    private class_4185 resetButton;

    public EnumConfigScreen(class_437 screen, ConfigValueTypes.ConfigValue<Enum<E>> config, Consumer<Enum<?>> onDone) {
        super(class_2561.method_43470(config.getKey()));
        this.lastScreen = screen;
        this.config = config;
        this.onDone = onDone;
        // Joins every comment except the one starting "Allowed Values: " with commas, e.g.
        // comments "Mode" and "Allowed Values: A, B" give just "Mode".
        this.subtitle = class_2561.method_43470(config.getComments().stream().filter(s -> !s.startsWith("Allowed Values: ")).collect(Collectors.joining(", ")));
        this.value = config.getValue();
        this.values = config.getDefaultValue().getDeclaringClass().getEnumConstants();
    }

    @Override
    protected void method_25426() {
        this.method_25429(this.list = new EnumList(field_22787, 32, this.field_22790 - 32, 25));

        // Matches by identity, which is enough because each enum constant is a single instance; if
        // nothing matches, null is passed and no entry is selected.
        list.method_25313(list.method_25396().stream().filter(entry -> entry.value == this.value).findFirst().orElse(null));

        // Done hands over the working value, which may be unchanged from when the screen opened,
        // and then goes back.
        this.method_25429(doneButton = class_4185.method_46430(class_5244.field_24334, button -> {
                    onDone.accept(value);
                    method_25419();
                }).method_46434(this.field_22789 / 2 - 150, this.field_22790 - 27, 150, 20)
                .method_46431());

        this.method_25429(cancelButton = class_4185.method_46430(class_5244.field_24335, button -> this.method_25419())
                .method_46434(this.field_22789 / 2, this.field_22790 - 27, 150, 20)
                .method_46431());

        // Sits right of cancel at width/2+150; it changes only the working value and the
        // selection, not the config.
        this.method_25429(resetButton = ConfigScreenUtils.createIconResetButtonWithCoordinates(this.field_22789 / 2 + 150, this.field_22790 - 27, button -> {
            value = config.getDefaultValue();
            list.method_25313(list.method_25396().stream().filter(entry -> entry.value == config.getDefaultValue()).findFirst().orElse(null));
        }));

        // The tooltip shows the key, the comments and the default this widget restores.
        resetButton.method_47400(class_7919.method_47407(ConfigScreenUtils.createTooltipText(config)));
    }

    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The list is drawn first, so the footer widgets and the titles paint over it.
        list.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        doneButton.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        cancelButton.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        resetButton.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, 0xFFFFFF);
        guiGraphics.method_27534(this.field_22793, this.subtitle, this.field_22789 / 2, 20, 0xFFFFFF);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.lastScreen);
        }
    }

    public class EnumList extends class_4280<EnumList.Entry> {
        public EnumList(class_310 minecraft, int listHeightUp, int listHeightDown, int buttonSpacing) {
            super(minecraft, EnumConfigScreen.this.field_22789, EnumConfigScreen.this.field_22790, listHeightUp, listHeightDown, buttonSpacing);

            // One entry per constant, in declaration order.
            Stream.of(EnumConfigScreen.this.values).map(Entry::new).forEach(this::method_25321);
        }

        /**
         * Rows are 150 narrower than field_22742 and method_25329 returns 70 less, e.g. 480 gives
         * 330 and 410.
         */
        public int method_25322() {
            return this.field_22742 - 150;
        }

        @Override
        protected int method_25329() {
            return this.field_22742 - 70;
        }

        @Nullable
        @Override
        public class_364 method_25399() {
            return super.method_25336();
        }

        public class Entry extends class_4280.class_4281<Entry> {
            private final class_2561 name;
            protected final Enum<?> value;

            public Entry(Enum<?> value) {
                this.value = value;
                this.name = class_2561.method_43470(value.name());
            }

            /**
             * The highlight reaches 80 left and 160 right of the row bounds. The name is centred
             * at entryLeft plus half of entryRight, e.g. left 75 and right 405 give x 277.
             */
            public void method_25343(class_332 guiGraphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovering, float partialTick) {
                if (this.method_25405(mouseX, mouseY)) {
                    // semi-transparent grey highlight
                    guiGraphics.method_25294(entryLeft - 80, entryTop - 1, entryRight + 160, entryTop + entryHeight, 0x807F7F7F);
                }
                guiGraphics.method_27534(EnumConfigScreen.this.field_22793, this.name, entryLeft + entryRight / 2, entryTop + 6, 0xFFFFFF);
            }

            @NotNull
            @Override
            public class_2561 method_37006() {
                return this.name;
            }

            /**
             * A click with any mouse button selects this row and always reports the click as
             * consumed.
             */
            public boolean method_25402(double mouseX, double mouseY, int button) {
                EnumConfigScreen.this.list.method_25313(this);
                EnumConfigScreen.this.value = this.value;
                return true;
            }
        }
    }
}
