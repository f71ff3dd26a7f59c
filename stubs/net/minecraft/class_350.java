package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft 1.20.1's entry list (intermediary class_350): rows of itemHeight from
 * top + 4, scrolled by the scroll amount. It renders each visible row, knows the row under the
 * mouse, and routes a click to that row; a row that takes the click becomes the selected one.
 */
public abstract class class_350<E extends class_350.class_351<E>> implements class_364 {
    protected final class_310 field_22740;
    protected final int field_22742;
    protected final int top;
    protected final int bottom;
    protected final int itemHeight;
    private final List<E> entries = new ArrayList<>();
    private final List<E> children = new AbstractList<>() {
        @Override
        public E get(int index) {
            return entries.get(index);
        }

        @Override
        public int size() {
            return entries.size();
        }

        @Override
        public E set(int index, E entry) {
            entry.list = class_350.this;
            return entries.set(index, entry);
        }

        @Override
        public void add(int index, E entry) {
            entry.list = class_350.this;
            entries.add(index, entry);
        }

        @Override
        public E remove(int index) {
            return entries.remove(index);
        }
    };
    private double scrollAmount;
    private E selected;
    private E hovered;

    public class_350(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        this.field_22740 = client;
        this.field_22742 = width;
        this.top = top;
        this.bottom = bottom;
        this.itemHeight = itemHeight;
    }

    /** The live list of rows. */
    public List<E> method_25396() {
        return children;
    }

    protected int method_25321(E entry) {
        children.add(entry);
        return children.size() - 1;
    }

    protected void method_25339() {
        children.clear();
    }

    public void method_25313(@Nullable E entry) {
        selected = entry;
    }

    @Nullable
    public E method_25336() {
        return selected;
    }

    @Nullable
    public class_364 method_25399() {
        return method_25336();
    }

    @Nullable
    public E method_37019() {
        return hovered;
    }

    public void method_25307(double amount) {
        scrollAmount = Math.max(0, Math.min(amount, children.size() * itemHeight - (bottom - top - 4)));
    }

    public int method_25322() {
        return 220;
    }

    protected int method_25329() {
        return field_22742 / 2 + 124;
    }

    @Nullable
    protected final E method_25308(double x, double y) {
        int halfRow = method_25322() / 2;
        int center = field_22742 / 2;
        int offset = (int) Math.floor(y - top) + (int) scrollAmount - 4;
        int index = offset / itemHeight;
        return x < method_25329() && x >= center - halfRow && x <= center + halfRow && offset >= 0 && index < children.size() ? children.get(index) : null;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseY >= top && mouseY <= bottom && mouseX >= 0 && mouseX <= field_22742;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        E entry = method_25405(mouseX, mouseY) ? method_25308(mouseX, mouseY) : null;
        // A click inside the list but off every row returns false here, so the screen tries its
        // next child; the game's list returns true for a left click there.
        if (entry == null || !entry.method_25402(mouseX, mouseY, button)) {
            return false;
        }
        method_25313(entry);
        return true;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = method_25405(mouseX, mouseY) ? method_25308(mouseX, mouseY) : null;
        int rowWidth = method_25322();
        int rowLeft = field_22742 / 2 - rowWidth / 2 + 2;
        for (int index = 0; index < children.size(); index++) {
            int rowTop = top + 4 - (int) scrollAmount + index * itemHeight;
            if (rowTop + itemHeight < top || rowTop > bottom) {
                continue;
            }
            E entry = children.get(index);
            if (entry == selected) {
                context.method_25294(rowLeft - 2, rowTop - 2, rowLeft + rowWidth - 2, rowTop + itemHeight - 2, 0xFF808080);
            }
            entry.method_25343(context, index, rowTop, rowLeft, rowWidth, itemHeight - 4, mouseX, mouseY, entry == hovered, delta);
        }
    }

    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        class_350<E> list;

        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float delta);

        @Override
        public boolean method_25405(double mouseX, double mouseY) {
            return list != null && list.method_25308(mouseX, mouseY) == this;
        }
    }
}
