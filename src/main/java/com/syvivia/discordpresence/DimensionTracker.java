/*
 * Turns the current dimension into a bare key string and into display text for the presence. Keys
 * that are not listed map to a generic fallback.
 */
package com.syvivia.discordpresence;

import net.minecraft.class_310;

public class DimensionTracker
{

    public static String getDimensionKey(class_310 client)
    {
        // Reads through field_1687 with no null check, so the caller must ensure it is set.
        // PresenceUpdater checks it before calling.
        return client.field_1687.method_27983().method_29177().method_12832();
    }

    public static String getDimensionName(class_310 client)
    {
        String key = getDimensionKey(client);
        switch (key)
        {
            case "overworld" : return "The Overworld";
            case "the_nether" : return "The Nether";
            case "the_end" : return "The End";
            default : return "Modded Dimension";
        }
    }

    /**
     * Maps a key from getDimensionKey to an activity verb. Any other key, or a key spelled
     * differently, gets "Wandering".
     */
    public static String getActionByDimension(String dimensionKey)
    {
        switch (dimensionKey)
        {
            case "overworld" : return "Exploring";
            case "the_nether" : return "Mining in";
            case "the_end" : return "Fighting in";
            default : return "Wandering";
        }
    }
}
