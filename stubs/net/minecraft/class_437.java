package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft 1.20.1's screen (intermediary class_437): it keeps its children, draws
 * those added with method_37063, routes a click to the child under the mouse and records the
 * tooltip set during render.
 */
public abstract class class_437 implements class_4069 {
    protected final class_2561 field_22785;
    @Nullable
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_339> drawables = new ArrayList<>();
    @Nullable
    private class_2561 tooltip;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Shows the screen at this size: old children are cleared, then method_25426 runs. */
    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        drawables.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364> T method_25429(T child) {
        children.add(child);
        return child;
    }

    protected <T extends class_339> T method_37063(T widget) {
        drawables.add(widget);
        return method_25429(widget);
    }

    @Override
    public List<? extends class_364> method_25396() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 drawable : drawables) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public void method_25419() {
        if (field_22787 != null) {
            field_22787.method_1507(null);
        }
    }

    public void method_47415(class_2561 tooltip) {
        this.tooltip = tooltip;
    }

    /** Renders the screen, then the tooltip that the render set. */
    public void method_47413(class_332 context, int mouseX, int mouseY, float delta) {
        tooltip = null;
        method_25394(context, mouseX, mouseY, delta);
        if (tooltip != null) {
            context.method_51438(field_22793, tooltip, mouseX, mouseY);
        }
    }
}
