/*
 * Rebuilds the Discord presence on a fixed tick interval from the client's live state. Settings
 * come from ConfigManager, text from ServerTracker, BiomeTracker and DimensionTracker, and the
 * elapsed-time start from PlaytimeTracker. The result goes to DiscordManager, which sends it only
 * if it is running. Singleplayer builds a detailed state line, while multiplayer shows only
 * "Online" plus server details.
 */
package com.syvivia.discordpresence;

import club.minnced.discord.rpc.DiscordRichPresence;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_642;

public class PresenceUpdater
{

    /**
     * Counts end-of-tick events and resets to 0 at each update. The first update fires on the
     * 100th tick, which is about every five seconds at the usual 20 ticks per second.
     */
    private static int tickCounter = 0;

    private static final int UPDATE_INTERVAL = 100;

    public static void tick(class_310 client)
    {
        // While disabled, the counter does not advance, so no update is pending when the mod is
        // re-enabled.
        if (!ConfigManager.enableRichPresence) return;

        tickCounter++;
        if (tickCounter >= UPDATE_INTERVAL)
        {
            tickCounter = 0;

            // If either field is null, the menu presence is sent and the session is cleared, so
            // the elapsed timer starts fresh the next time both are set.
            if (client.field_1724 == null || client.field_1687 == null)
            {
                DiscordManager.updateMainMenu();
                PlaytimeTracker.reset();
                return;
            }

            // Only the first update after a reset records a start time; later updates keep the
            // same start.
            PlaytimeTracker.startSession();

            DiscordRichPresence presence = new DiscordRichPresence();

            String serverName = ServerTracker.getServerDetails(client);
            boolean isSingleplayer = ServerTracker.isSingleplayer(client);

            if (isSingleplayer)
            {
                presence.details = "Playing Solo";
            }
            else
            {
                // getServerDetails already returns the address only when showServerIp is set. Here
                // a false flag replaces the whole line with "Multiplayer".
                presence.details = ConfigManager.showServerIp ? "Server: " + serverName : "Multiplayer";
            }

            StringBuilder stateBuilder = new StringBuilder();
            if (isSingleplayer)
            {

                String biome = ConfigManager.showBiome ? BiomeTracker.getBiomeName(client) : "";
                // An empty biome, or showBiome being off, adds nothing, so the next part starts
                // the line.
                if (!biome.isEmpty()) stateBuilder.append("In ").append(biome);

                if (ConfigManager.showGamemode && client.field_1761 != null && client.field_1761.method_2920() != null)
                {
                    String mode = client.field_1761.method_2920().method_15434();
                    // Upper-cases the first character only, so a name like "survival" becomes
                    // "Survival".
                    mode = mode.substring(0, 1).toUpperCase() + mode.substring(1);
                    // Every part adds a space only when something is already in the builder, so
                    // there is never a leading space. Example: "In Plains [Survival] (10, 64, -3)
                    // HP 20/20 07:00".
                    if (stateBuilder.length() > 0) stateBuilder.append(" ");
                    stateBuilder.append("[").append(mode).append("]");
                }

                if (ConfigManager.showCoordinates)
                {
                    class_2338 pos = client.field_1724.method_24515();
                    if (stateBuilder.length() > 0) stateBuilder.append(" ");
                    stateBuilder.append("(").append(pos.method_10263()).append(", ").append(pos.method_10264())
                            .append(", ").append(pos.method_10260()).append(")");
                }

                if (ConfigManager.showHealth)
                {
                    // Rounded up, so a player on half a heart shows HP 1, not HP 0.
                    if (stateBuilder.length() > 0) stateBuilder.append(" ");
                    // Both values are rounded up, so 19.2 out of 20 shows as "HP 20/20".
                    stateBuilder.append("HP ").append((int) Math.ceil(client.field_1724.method_6032()))
                            .append("/").append((int) Math.ceil(client.field_1724.method_6063()));
                }

                if (ConfigManager.showWorldTime)
                {
                    // Time 0 is 06:00; 1000 ticks make an hour and 24000 a day.
                    long minutes = Math.floorMod(client.field_1687.method_8532() + 6000, 24000) * 60 / 1000;
                    // Example: a value of 13500 gives (19500 mod 24000) × 60 / 1000 = 1170
                    // minutes, shown as 19:30. floorMod keeps negative or very large values within
                    // one day.
                    if (stateBuilder.length() > 0) stateBuilder.append(" ");
                    stateBuilder.append(String.format("%02d:%02d", minutes / 60, minutes % 60));
                }

            }
            else
            {
                // In multiplayer, the state line ignores the coordinate, biome, gamemode, health
                // and time switches.
                stateBuilder.append("Online");
            }

            presence.state = stateBuilder.toString();

            // The raw key doubles as the large image key, so an image asset needs a name that
            // matches each dimension key.
            String dimensionKey = DimensionTracker.getDimensionKey(client);
            String dimensionName = DimensionTracker.getDimensionName(client);

            String playerName = client.field_1724.method_5477().getString();

            String playerHeadUrl = "https://visage.surgeplay.com/head/64/" + client.field_1724.method_5667();

            if (!isSingleplayer)
            {
                class_642 serverEntry = client.method_1558();

                if (ConfigManager.showDimension)
                {
                    // With showDimension on and a known address, the server's icon URL replaces
                    // the dimension image, labelled with serverName, which may be the generic
                    // "Multiplayer Server".
                    if (serverEntry != null && serverEntry.field_3761 != null)
                    {
                        presence.largeImageKey = "https://api.mcsrvstat.us/icon/" + serverEntry.field_3761;
                        presence.largeImageText = serverName;
                    }
                    else
                    {
                        presence.largeImageKey = dimensionKey;
                        presence.largeImageText = dimensionName;
                    }
                }
                else
                {
                    // With showDimension off, both modes fall back to the fixed "icon" image.
                    presence.largeImageKey = "icon";
                    presence.largeImageText = "Minecraft";
                }

                // Both modes use the same head image; only multiplayer prefixes the hover text
                // with "Player: ".
                presence.smallImageKey = playerHeadUrl;
                presence.smallImageText = "Player: " + playerName;

            }
            else
            {
                if (ConfigManager.showDimension)
                {
                    presence.largeImageKey = dimensionKey;
                    presence.largeImageText = dimensionName;
                }
                else
                {
                    presence.largeImageKey = "icon";
                    presence.largeImageText = "Minecraft";
                }

                presence.smallImageKey = playerHeadUrl;
                presence.smallImageText = playerName;
            }

            if (PlaytimeTracker.getSessionStart() != null)
            {
                // Uses the session start rather than the current time, so the elapsed timer counts
                // from the first update in the world instead of restarting at each update.
                presence.startTimestamp = PlaytimeTracker.getSessionStart().toEpochSecond();
            }

            DiscordManager.updatePresence(presence);
        }
    }
}
