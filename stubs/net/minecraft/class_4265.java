package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft 1.20.1's list of rows that hold widgets (intermediary class_4265): a row routes a click to its own child. */
public abstract class class_4265<E extends class_4265.class_4266<E>> extends class_350<E> {

    public class_4265(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        super(client, width, height, top, bottom, itemHeight);
    }

    public abstract static class class_4266<E extends class_4266<E>> extends class_350.class_351<E> implements class_4069 {

        public abstract List<? extends class_6379> method_37025();
    }
}
