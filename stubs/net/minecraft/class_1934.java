// Stand-in for Minecraft's GameMode (class_1934).
package net.minecraft;

import java.util.Locale;

public enum class_1934
{
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    public String method_15434()
    {
        return name().toLowerCase(Locale.ROOT);
    }
}
