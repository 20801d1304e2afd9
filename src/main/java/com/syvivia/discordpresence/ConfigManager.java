package com.syvivia.discordpresence;

public class ConfigManager
{

    /**
     * When false, DiscordManager.init() never connects and PresenceUpdater.tick() returns at once.
     */
    public static boolean enableRichPresence = true;

    public static boolean showCoordinates = false;
    public static boolean showBiome = true;
    public static boolean showServerIp = true;
    public static boolean showDimension = true;
    public static boolean showGamemode = true;
    public static boolean showWorldTime = false;
    public static boolean showHealth = false;

    public static void load()
    {
        System.out.println("Loaded Example Discord Presence Config.");
    }

    public static void save()
    {
    }
}
