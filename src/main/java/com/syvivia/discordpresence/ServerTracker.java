package com.syvivia.discordpresence;

import net.minecraft.class_310;
import net.minecraft.class_642;

public class ServerTracker
{

    public static boolean isSingleplayer(class_310 client)
    {
        return client.method_1542();
    }

    /**
     * Grabs the server name (hostname or IP).
     * If in singleplayer, returns "Singleplayer".
     */
    public static String getServerDetails(class_310 client)
    {
        // Checked first, so singleplayer always yields "Singleplayer" regardless of showServerIp.
        if (isSingleplayer(client))
        {
            return "Singleplayer";
        }

        class_642 currentServer = client.method_1558();
        // With showServerIp off or no server entry, the generic label replaces the address.
        if (currentServer != null && ConfigManager.showServerIp)
        {
            // Returns the raw address (e.g., mc.hypixel.net)
            return currentServer.field_3761;
        }

        return "Multiplayer Server";
    }

    /**
     * Gets just the server IP/Address string.
     */
    public static String getServerIp(class_310 client)
    {
        // Returns null in singleplayer or with no server entry; callers must handle that.
        if (!isSingleplayer(client) && client.method_1558() != null)
        {
            return client.method_1558().field_3761;
        }
        return null;
    }

    /**
     * Returns the formatted player count string.
     */
    public static String getPlayerCount(class_310 client)
    {
        // Returns an empty string when method_1562() is null; otherwise the count is the size of
        // method_2880().
        if (client.method_1562() != null)
        {
            int current = client.method_1562().method_2880().size();

            return "Players: " + current;
        }
        return "";
    }
}
