// Stand-in for Minecraft's DrawContext (class_332), the renderer: prints each fill and text, one line each.
package net.minecraft;

public class class_332
{
    public void method_25294(int x1, int y1, int x2, int y2, int color)
    {
        System.out.printf("[draw] fill (%d, %d)-(%d, %d) color %08x%n", x1, y1, x2, y2, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color)
    {
        System.out.printf("[draw] text \"%s\" centred at (%d, %d) color %06x%n", text.getString(), centerX, y, color);
    }
}
