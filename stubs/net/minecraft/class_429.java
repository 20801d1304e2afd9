// Stand-in for Minecraft's OptionsScreen (class_429), the mixin's target.
package net.minecraft;

public class class_429 extends class_437
{
    protected class_429(class_2561 title)
    {
        super(title);
    }
}
