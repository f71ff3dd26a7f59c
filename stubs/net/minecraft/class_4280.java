package net.minecraft;

/** Stand-in for Minecraft 1.20.1's list with one selected row (intermediary class_4280). */
public abstract class class_4280<E extends class_4280.class_4281<E>> extends class_350<E> {

    public class_4280(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        super(client, width, height, top, bottom, itemHeight);
    }

    public abstract static class class_4281<E extends class_4281<E>> extends class_350.class_351<E> {

        public abstract class_2561 method_37006();
    }
}
