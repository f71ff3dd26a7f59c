package net.minecraft;

/** Stand-in for Minecraft 1.20.1's textured button (intermediary class_344): it draws its texture's name in brackets. */
public class class_344 extends class_4185 {
    private final class_2960 texture;

    public class_344(int x, int y, int width, int height, int u, int v, int hoveredVOffset, class_2960 texture, int textureWidth, int textureHeight, class_4185.class_4241 onPress) {
        super(x, y, width, height, class_2561.method_43473(), onPress);
        // Only the texture is kept; u, v, the hover offset and the texture size are ignored,
        // though the game draws with them.
        this.texture = texture;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25303(null, "[" + texture + "]", x, y + 6, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }
}
