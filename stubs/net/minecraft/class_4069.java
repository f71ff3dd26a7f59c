package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft 1.20.1's parent element (intermediary class_4069): a click goes to the first child that takes it. */
public interface class_4069 extends class_364 {

    List<? extends class_364> method_25396();

    @Override
    default boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : method_25396()) {
            // Unlike the game, the child that takes the click does not become focused, and no
            // dragging starts.
            if (child.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }
}
