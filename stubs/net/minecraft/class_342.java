package net.minecraft;

import java.util.function.Consumer;

/**
 * Stand-in for Minecraft 1.20.1's text field (intermediary class_342): setting the text tells the
 * changed listener; it draws its text in its colour, or its placeholder while empty.
 */
public class class_342 extends class_339 {
    private String text = "";
    private Consumer<String> changedListener;
    private class_2561 placeholder;
    private int editableColor = 0xE0E0E0;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public void method_1852(String text) {
        // No length cap or text predicate here; the game's text field drops text its predicate
        // rejects and cuts text past its maximum length, 32 by default.
        this.text = text;
        if (changedListener != null) {
            changedListener.accept(text);
        }
    }

    public void method_1868(int color) {
        this.editableColor = color;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        if (text.isEmpty() && placeholder != null) {
            context.method_25303(null, placeholder.getString(), x + 4, y + (height - 8) / 2, 0x707070);
        } else {
            context.method_25303(null, text, x + 4, y + (height - 8) / 2, editableColor);
        }
    }
}
