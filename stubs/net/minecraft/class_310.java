package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Stand-in for Minecraft 1.20.1's client (intermediary class_310): a window size and the screen shown in it. */
public class class_310 {
    @Nullable
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final int width;
    private final int height;

    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Shows the screen, initialised anew each time, as the game does. */
    public void method_1507(@Nullable class_437 screen) {
        // Unlike the game, the old screen is not told it was removed, and null shows no title
        // screen.
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, width, height);
        }
    }
}
