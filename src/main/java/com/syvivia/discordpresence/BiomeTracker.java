package com.syvivia.discordpresence;

import net.minecraft.class_310;

public class BiomeTracker
{

    /**
     * client.field_1687 and client.field_1724 must be non-null; PresenceUpdater checks them before
     * calling. A biome with no registry key gives "", so no "In " is written.
     */
    public static String getBiomeName(class_310 client)
    {
        return client.field_1687.method_23753(client.field_1724.method_24515()).method_40230()
                .map(key -> toWords(key.method_29177().method_12832()))
                .orElse("");
    }

    /**
     * Turns a registry path such as "dark_forest" into "Dark Forest".
     */
    private static String toWords(String path)
    {
        StringBuilder name = new StringBuilder();
        for (String word : path.split("_"))
        {
            if (word.isEmpty()) continue;
            if (name.length() > 0) name.append(" ");
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }
}
