/*
 * Holds the mod's display switches as public static booleans and moves them to and from a
 * properties file. DiscordManager and PresenceUpdater read the fields directly. load replaces the
 * field defaults with whatever keys the file has, and save writes all eight current values back
 * under the same keys.
 */
package com.syvivia.discordpresence;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager
{

    /**
     * Master switch. When false, DiscordManager.init skips connecting and PresenceUpdater.tick
     * returns before counting ticks.
     */
    public static boolean enableRichPresence = true;

    /**
     * PresenceUpdater reads the show flags each time it builds a presence, so a changed value
     * takes effect on the next update without reconnecting.
     */
    public static boolean showCoordinates = false;
    public static boolean showBiome = true;
    public static boolean showServerIp = true;
    public static boolean showDimension = true;
    public static boolean showGamemode = true;
    public static boolean showWorldTime = false;
    public static boolean showHealth = false;

    private static Path configFile()
    {
        // Resolves to aransdiscordpresence.properties inside the Fabric config directory.
        return FabricLoader.getInstance().getConfigDir().resolve(AransDiscordPresence.MOD_ID + ".properties");
    }

    /**
     * A missing file or key keeps the default; on an I/O error every value stays as it is.
     */
    public static void load()
    {
        Path file = configFile();
        if (Files.exists(file))
        {
            Properties props = new Properties();
            try (Reader reader = Files.newBufferedReader(file))
            {
                props.load(reader);
            }
            catch (IOException e)
            {
                AransDiscordPresence.LOGGER.error("[DEBUG] Error loading config: " + e.getMessage());
                // Returning here skips every read below, so a file that fails to load changes no
                // field.
                return;
            }

            enableRichPresence = read(props, "enableRichPresence", enableRichPresence);
            showCoordinates = read(props, "showCoordinates", showCoordinates);
            showBiome = read(props, "showBiome", showBiome);
            showServerIp = read(props, "showServerIp", showServerIp);
            showDimension = read(props, "showDimension", showDimension);
            showGamemode = read(props, "showGamemode", showGamemode);
            showWorldTime = read(props, "showWorldTime", showWorldTime);
            showHealth = read(props, "showHealth", showHealth);
        }
        // Printed whether or not a file was found.
        System.out.println("Loaded Example Discord Presence Config.");
    }

    private static boolean read(Properties props, String key, boolean current)
    {
        // A missing key falls back to the current value. A key that is present goes through
        // Boolean.parseBoolean, so only "true" (in any letter case) gives true, and values such as
        // "yes" or "1" give false.
        return Boolean.parseBoolean(props.getProperty(key, String.valueOf(current)));
    }

    public static void save()
    {
        Properties props = new Properties();
        props.setProperty("enableRichPresence", String.valueOf(enableRichPresence));
        props.setProperty("showCoordinates", String.valueOf(showCoordinates));
        props.setProperty("showBiome", String.valueOf(showBiome));
        props.setProperty("showServerIp", String.valueOf(showServerIp));
        props.setProperty("showDimension", String.valueOf(showDimension));
        props.setProperty("showGamemode", String.valueOf(showGamemode));
        props.setProperty("showWorldTime", String.valueOf(showWorldTime));
        props.setProperty("showHealth", String.valueOf(showHealth));

        // Files.newBufferedWriter creates the file or truncates an existing one, so any key not
        // set above is dropped from the file.
        try (Writer writer = Files.newBufferedWriter(configFile()))
        {
            props.store(writer, "Example Discord Presence");
        }
        catch (IOException e)
        {
            AransDiscordPresence.LOGGER.error("[DEBUG] Error saving config: " + e.getMessage());
        }
    }
}
