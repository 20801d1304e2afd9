// Stand-in for Minecraft's Screen (class_437): keeps its children and draws its widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437
{
    public int field_22789, field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected final class_2561 field_22785;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title)
    {
        this.field_22785 = title;
    }

    protected void method_25426()
    {
    }

    public void method_25423(class_310 client, int width, int height)
    {
        field_22787 = client;
        field_22793 = new class_327();
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    public List<class_364> method_25396()
    {
        return children;
    }

    protected <T extends class_364> T method_37063(T child)
    {
        children.add(child);
        return child;
    }

    /**
     * Draws the widgets found among the children, where Minecraft's screen keeps a separate
     * drawables list and draws that.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta)
    {
        for (class_364 child : children)
        {
            if (child instanceof class_339 widget)
            {
                widget.method_25394(context, mouseX, mouseY, delta);
            }
        }
    }
}
