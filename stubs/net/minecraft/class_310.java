// Stand-in for Minecraft's MinecraftClient (class_310): the state the mod reads, set by the stand-in launcher.
package net.minecraft;

public class class_310
{
    public class_638 field_1687;
    public class_746 field_1724;
    public class_636 field_1761;
    public class_437 field_1755;
    public boolean singleplayer;
    public class_642 serverEntry;
    public class_634 networkHandler;

    public boolean method_1542()
    {
        return singleplayer;
    }

    public class_642 method_1558()
    {
        return serverEntry;
    }

    public class_634 method_1562()
    {
        return networkHandler;
    }

    /** Opens a screen in a 400x240 window. */
    public void method_1507(class_437 screen)
    {
        field_1755 = screen;
        if (screen != null)
        {
            screen.method_25423(this, 400, 240);
        }
    }
}
