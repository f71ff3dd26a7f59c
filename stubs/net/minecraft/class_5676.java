package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for Minecraft 1.20.1's cycling button (intermediary class_5676) and its builder: a
 * click steps to the next value and tells the callback; method_32605 sets a value without it.
 */
public class class_5676<T> extends class_339 {
    private final class_2561 optionText;
    private final List<T> values;
    private final Function<T, class_2561> valueToText;
    private final boolean omitKeyText;
    private final class_5679<T> callback;
    private T value;

    private class_5676(int x, int y, int width, int height, class_2561 optionText, class_5677<T> builder, class_5679<T> callback) {
        super(x, y, width, height, optionText);
        this.optionText = optionText;
        this.values = builder.values;
        this.valueToText = builder.valueToText;
        this.omitKeyText = builder.omitKeyText;
        this.callback = callback;
        method_32605(values.get(0));
    }

    public static class_5677<Boolean> method_32607(class_2561 on, class_2561 off) {
        return new class_5677<Boolean>(value -> value ? on : off).method_32620(List.of(true, false));
    }

    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueToText) {
        return new class_5677<>(valueToText);
    }

    public void method_32605(T value) {
        this.value = value;
        // Minecraft builds this message as a translatable options.generic_value text from both
        // texts, but this stub joins their plain strings with ": " into a literal.
        this.message = omitKeyText ? valueToText.apply(value) : class_2561.method_43470(optionText.getString() + ": " + valueToText.apply(value).getString());
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // Always steps forward, unlike Minecraft, which steps back while Shift is held.
        method_32605(values.get((values.indexOf(value) + 1) % values.size()));
        callback.onValueChange(this, value);
    }

    public interface class_5679<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    public static class class_5677<T> {
        private final Function<T, class_2561> valueToText;
        private List<T> values = List.of();
        private boolean omitKeyText;

        private class_5677(Function<T, class_2561> valueToText) {
            this.valueToText = valueToText;
        }

        public class_5677<T> method_32620(Collection<T> values) {
            this.values = List.copyOf(values);
            return this;
        }

        public class_5677<T> method_32616() {
            this.omitKeyText = true;
            return this;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, class_5679<T> callback) {
            return new class_5676<>(x, y, width, height, optionText, this, callback);
        }
    }
}
