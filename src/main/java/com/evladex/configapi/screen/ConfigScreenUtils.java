/*
 * Builds the small shared pieces the config screens use. These are class_344 icon widgets drawing
 * one of two textures, reset widgets that restore a ConfigValue to its default and push it back
 * into a paired editing widget, and styled tooltip text for a value or a category. Reset handlers
 * write the config first and only then read getValue() to refresh the widget, so the widget shows
 * what the config holds after the write. Each tooltip is one class_5250 whose sibling list gets
 * parts appended in a fixed order: key, comments, optional translated text, then the default value
 * or the parent path.
 */
package com.evladex.configapi.screen;

import com.evladex.configapi.core.ConfigData;
import com.evladex.configapi.core.ConfigValueTypes;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_344;
import net.minecraft.class_4185;
import net.minecraft.class_5250;
import net.minecraft.class_5676;

public class ConfigScreenUtils {

    /**
     * Both textures are public non-final statics, so reassigning one changes the icon of widgets
     * built afterwards, while widgets already built keep the reference they were given.
     */
    public static class_2960 RESET_BUTTON = new class_2960("configapi", "textures/gui/reset_button.png");
    public static class_2960 EDIT_BUTTON = new class_2960("configapi", "textures/gui/edit_button.png");

    /**
     * Created at position 0,0, so the caller has to place it afterwards.
     */
    public static class_344 createEditButton(class_4185.class_4241 onPress) {
        return new class_344(0, 0, 20, 20, 20, 20, 20, EDIT_BUTTON, 20, 40, onPress);
    }

    /**
     * Same widget as createIconResetButton but placed at x,y up front; the enum and list screens
     * use it for their footer row.
     */
    public static class_344 createIconResetButtonWithCoordinates(int x, int y, class_4185.class_4241 onPress) {
        return new class_344(x, y, 20, 20, 20, 20, 20, RESET_BUTTON, 20, 60, onPress);
    }

    public static class_344 createIconResetButton(class_4185.class_4241 onPress) {
        return new class_344(0, 0, 20, 20, 20, 20, 20, RESET_BUTTON, 20, 60, onPress);
    }

    @SuppressWarnings({"ConstantConditions", "unchecked"})
    public static <T> class_344 createIconResetButton(ConfigValueTypes.ConfigValue<T> config, class_339 widget) {
        return createIconResetButton((button) -> {
            config.setValue(config.getDefaultValue());

            if (widget instanceof class_5676<?>) {
                ((class_5676<T>) widget).method_32605(config.getValue());
            }

            if (widget instanceof class_342 editBox) {
                // String.valueOf uses the value's toString, and a null value would become the text
                // "null".
                editBox.method_1852(String.valueOf(config.getValue()));
            }
        });
    }

    @SuppressWarnings({"ConstantConditions", "unchecked"})
    public static <T> class_4185 createResetButton(ConfigValueTypes.ConfigValue<T> config, class_339 widget) {
        return class_4185.method_46430(class_2561.method_43471("controls.reset"), (button) -> {
            config.setValue(config.getDefaultValue());

            if (widget instanceof class_5676<?>) {
                ((class_5676<T>) widget).method_32605(config.getValue());
            }

            if (widget instanceof class_342 editBox) {
                editBox.method_1852(String.valueOf(config.getValue()));
            }
        }).method_46434(0, 0, 20, 20).method_46431();
    }


    /**
     * The key comes first, then each comment on its own line, then the translated text if the
     * config has a translation key, and last a "Default Value: ..." line; every part except that
     * last one ends with "\n".
     */
    public static class_2561 createTooltipText(ConfigValueTypes.ConfigValue<?> config) {
        class_5250 tooltipText = class_2561.method_43470(config.getKey()).method_27692(class_124.field_1054).method_27693("\n");

        List<String> comments = config.getComments();
        createComments(tooltipText, comments);

        // Enums use name() rather than toString(), so an overridden toString does not change what
        // is shown; a null default throws a NullPointerException at toString().
        String correctDefaultValue = config.getDefaultValue() instanceof Enum<?> enumValue ? enumValue.name() : config.getDefaultValue().toString();

        if (config.hasTranslationKey()) {
            tooltipText.method_10855().add(class_2561.method_43471(config.getTranslationKey()).method_27692(class_124.field_1075).method_27693("\n"));
        }

        tooltipText.method_10855().add(class_2561.method_43470("Default Value: " + correctDefaultValue).method_27692(class_124.field_1080));

        return tooltipText;
    }

    /**
     * Comments and translation key are looked up by parentCategory, not by category, so both maps
     * are keyed by the category's path list. The last line shows that path through List.toString,
     * e.g. a path of general and video prints as [general, video].
     */
    public static class_2561 createTooltipTextForCategory(ConfigData configData, String category, List<String> parentCategory) {
        class_5250 tooltipText = class_2561.method_43470(category).method_27692(class_124.field_1054).method_27693("\n");

        // A missing entry just skips the comment lines, leaving the name, the optional translation
        // and the path.
        if (configData.getCategoryComments().get(parentCategory) != null) {
            List<String> comments = configData.getCategoryComments().get(parentCategory);
            createComments(tooltipText, comments);
        }

        if (configData.getCategoryTranslationKeys().get(parentCategory) != null) {
            tooltipText.method_10855().add(class_2561.method_43471(configData.getCategoryTranslationKeys().get(parentCategory)).method_27692(class_124.field_1075).method_27693("\n"));
        }

        tooltipText.method_10855().add(class_2561.method_43470(parentCategory.toString()).method_27692(class_124.field_1080));

        return tooltipText;
    }

    /**
     * Prefixes are checked in order and case-sensitively, so a comment matching two of them takes
     * the first branch. For example, "Range: 0 ~ 10" gets field_1060 and "Requires World Restart"
     * gets field_1061. The restart, loader-only and loader-exclusion branches all apply
     * field_1061, and anything unmatched gets field_1068. An empty list appends nothing.
     */
    private static void createComments(class_5250 tooltipText, List<String> comments) {
        for (String comment : comments) {
            if (comment.startsWith("Range: ") || comment.startsWith("Allowed Values: ")) {
                tooltipText.method_10855().add(class_2561.method_43470(comment).method_27692(class_124.field_1060).method_27693("\n"));
            } else if (comment.startsWith("Requires World Restart") || comment.startsWith("Requires Client Restart")) {
                tooltipText.method_10855().add(class_2561.method_43470(comment).method_27692(class_124.field_1061).method_27693("\n"));
            } else if (comment.startsWith("Only for ModLoader: ") || comment.startsWith("Only for ModLoaders: ")) {
                tooltipText.method_10855().add(class_2561.method_43470(comment).method_27692(class_124.field_1061).method_27693("\n"));
            } else if (comment.startsWith("Doesn't work on ModLoader: ") || comment.startsWith("Doesn't work on ModLoaders: ")) {
                tooltipText.method_10855().add(class_2561.method_43470(comment).method_27692(class_124.field_1061).method_27693("\n"));
            }  else {
                tooltipText.method_10855().add(class_2561.method_43470(comment).method_27692(class_124.field_1068).method_27693("\n"));
            }
        }
    }
}
