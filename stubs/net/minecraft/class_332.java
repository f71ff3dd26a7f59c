package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft 1.20.1's draw context (intermediary class_332). Nothing is rendered: each
 * draw is recorded as a line "x,y text", with " #rrggbb" when the colour is not white, so a screen
 * can be read as text.
 */
public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    /** Text centred on centerX; the line names the centre. */
    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        record(centerX, y, text.getString(), color);
    }

    /**
     * Returns nothing here; the game's drawTextWithShadow returns the x where the text ends.
     */
    public void method_25303(class_327 font, String text, int x, int y, int color) {
        record(x, y, text, color);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d %d,%d #%08x", x1, y1, x2, y2, color));
    }

    /** A tooltip, its lines joined by " | ". */
    public void method_51438(class_327 font, class_2561 text, int x, int y) {
        record(x, y, "tooltip: " + text.getString().replace("\n", " | "), 0xFFFFFF);
    }

    private void record(int x, int y, String text, int color) {
        drawn.add(x + "," + y + " " + text + ((color & 0xFFFFFF) == 0xFFFFFF ? "" : String.format(" #%06x", color & 0xFFFFFF)));
    }
}
