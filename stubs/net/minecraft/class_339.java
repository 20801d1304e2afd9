// Stand-in for Minecraft's ClickableWidget (class_339): a box with a label.
package net.minecraft;

public abstract class class_339 implements class_364
{
    private final int x, y, width, height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426()
    {
        return x;
    }

    public int method_46427()
    {
        return y;
    }

    public void method_25355(class_2561 message)
    {
        this.message = message;
    }

    public class_2561 method_25369()
    {
        return message;
    }

    /**
     * This always draws, with no visible flag or hover state, unlike Minecraft's widget, which
     * skips hidden ones.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta)
    {
        context.method_25294(x, y, x + width, y + height, 0xFF606060);
        context.method_27534(null, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }
}
