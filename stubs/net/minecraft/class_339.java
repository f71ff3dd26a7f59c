package net.minecraft;

/**
 * Stand-in for Minecraft 1.20.1's clickable widget (intermediary class_339): position, size,
 * message and active state. It draws its message centred, and its tooltip while hovered; a click
 * inside an active widget goes to method_25348.
 */
public abstract class class_339 implements class_364, class_6379 {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    public boolean field_22763 = true;
    protected class_2561 message;
    private class_7919 tooltip;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void method_25358(int width) {
        this.width = width;
    }

    public int method_25364() {
        return height;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_48579(context, mouseX, mouseY, delta);
        if (tooltip != null && method_25405(mouseX, mouseY)) {
            context.method_51438(null, tooltip.text, mouseX, mouseY);
        }
    }

    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(null, message, x + width / 2, y + (height - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        // Only active is checked here; in the game an invisible widget is also never under the
        // mouse.
        return field_22763 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any mouse button clicks here; the game's widget takes only the left button and plays its
        // click sound first.
        if (!method_25405(mouseX, mouseY)) {
            return false;
        }
        method_25348(mouseX, mouseY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {
    }
}
