/*
 * Owns the single Discord RPC connection. init registers event handlers, initialises the library
 * and starts a daemon thread that pumps callbacks. updateMainMenu and updatePresence push
 * presences from the game thread, the callback thread or the handlers. The shared isRunning and
 * isConnected flags decide whether pushes happen and when the callback loops stop. init must
 * succeed before any update does anything, and shutdown stops the thread and the connection; since
 * shutdown clears isRunning, init can start everything again afterwards.
 */
package com.syvivia.discordpresence;

import club.minnced.discord.rpc.DiscordEventHandlers;
import club.minnced.discord.rpc.DiscordRPC;
import club.minnced.discord.rpc.DiscordRichPresence;

public class DiscordManager
{

    private static final String CLIENT_ID = "YOUR_DISCORD_CLIENT_ID";
    private static final DiscordRPC lib = DiscordRPC.INSTANCE;
    // Epoch seconds; this class loads when the mod initialises, as the game starts.
    private static final long GAME_START = System.currentTimeMillis() / 1000;

    /**
     * isRunning is set only once Discord_Initialize returns; isConnected follows the ready,
     * disconnected and errored handlers. Volatile: the callback thread, the game thread and the
     * handlers on either of them all read and write these.
     */
    private static volatile boolean isRunning = false;
    private static volatile boolean isConnected = false;
    /**
     * Set by each successful init and interrupted by shutdown. It stays null if init never gets as
     * far as creating the thread.
     */
    private static Thread callbackThread;

    public static void init()
    {
        // With presence disabled, isRunning stays false, so every later update and shutdown call
        // does nothing.
        if (!ConfigManager.enableRichPresence)
        {
            AransDiscordPresence.LOGGER.info("[DEBUG] Discord Rich Presence is disabled in config.");
            return;
        }

        // Prevents a second library initialise and a second callback thread while one is already
        // active.
        if (isRunning)
        {
            AransDiscordPresence.LOGGER.warn("[DEBUG] init() called but DiscordManager is already running.");
            return;
        }

        AransDiscordPresence.LOGGER.info("[DEBUG] =======================================");
        AransDiscordPresence.LOGGER.info("[DEBUG] Attempting to connect to Discord RPC...");
        AransDiscordPresence.LOGGER.info("[DEBUG] Using Client ID: " + CLIENT_ID);
        AransDiscordPresence.LOGGER.info("[DEBUG] =======================================");

        DiscordEventHandlers handlers = new DiscordEventHandlers();

        // Setting isConnected ends the warmup loop at its next check. The menu presence is then
        // re-pushed now that the handshake has completed.
        handlers.ready = (user) ->
        {
            isConnected = true;

            AransDiscordPresence.LOGGER.info("[DEBUG] >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            AransDiscordPresence.LOGGER.info("[DEBUG] Discord RPC: Handshake Success!");
            AransDiscordPresence.LOGGER.info("[DEBUG] Connected as " + user.username + "#" + user.discriminator);
            AransDiscordPresence.LOGGER.info("[DEBUG] <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

            updateMainMenu();
        };

        // Clearing isConnected does not restart warmup. The regular loop keeps pumping callbacks
        // every two seconds until shutdown.
        handlers.disconnected = (errorCode, message) ->
        {
            isConnected = false;
            AransDiscordPresence.LOGGER.warn("[DEBUG] Discord RPC: Disconnected (" + errorCode + ": " + message + ")");
        };

        handlers.errored = (errorCode, message) ->
        {
            isConnected = false;
            AransDiscordPresence.LOGGER.error("[DEBUG] Discord RPC: ERROR FIRED! (" + errorCode + ": " + message + ")");
        };

        try
        {
            AransDiscordPresence.LOGGER.info("[DEBUG] Calling lib.Discord_Initialize...");

            lib.Discord_Initialize(CLIENT_ID, handlers, false, null);

            AransDiscordPresence.LOGGER.info("[DEBUG] lib.Discord_Initialize completed without throwing exceptions.");

            // Set only after Discord_Initialize returns without throwing. It must be set before
            // the thread starts, because both loops and both update methods check it.
            isRunning = true;

            callbackThread = new Thread(() -> {
                AransDiscordPresence.LOGGER.info("[DEBUG] Discord Callback Thread started successfully.");

                int attempts = 0;
                // Warmup makes up to 30 passes about a second apart, roughly 30 seconds in all. It
                // ends early once the ready handler connects or shutdown clears isRunning.
                while (isRunning && !isConnected && attempts < 30)
                {
                    try
                    {
                        lib.Discord_RunCallbacks();
                    }
                    catch (Exception e)
                    {
                        AransDiscordPresence.LOGGER.error("[DEBUG] CRITICAL: Error inside Discord_RunCallbacks! " + e.getMessage());
                    }

                    attempts++;

                    // On passes 5, 10, 15, 20, 25 and 30 the menu presence is sent again, so it is
                    // re-sent about every five seconds until connected.
                    if (attempts % 5 == 0)
                    {
                        AransDiscordPresence.LOGGER.info("[DEBUG] Warmup attempt " + attempts + "/30... isConnected=" + isConnected);
                        updateMainMenu();
                    }

                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException ignored)
                    {
                        Thread.currentThread().interrupt();
                        AransDiscordPresence.LOGGER.warn("[DEBUG] Callback thread interrupted during warmup.");
                    }
                }

                if (!isConnected && isRunning) {
                    AransDiscordPresence.LOGGER.warn("[DEBUG] Warmup phase ended (30 seconds) but Discord is STILL NOT CONNECTED. Checking regular loop.");
                }

                // After warmup, callbacks are pumped every two seconds. An interrupt during sleep
                // throws and clears the interrupt flag, so re-setting it at the catch is what lets
                // this condition end the loop.
                while (!Thread.currentThread().isInterrupted() && isRunning)
                {
                    try
                    {
                        lib.Discord_RunCallbacks();
                        Thread.sleep(2000);
                    }
                    catch (InterruptedException e)
                    {
                        AransDiscordPresence.LOGGER.info("[DEBUG] Callback thread shutting down gracefully.");
                        Thread.currentThread().interrupt();
                    }
                    catch (Exception e)
                    {
                        AransDiscordPresence.LOGGER.error("[DEBUG] Error in main callback loop: " + e.getMessage());
                    }
                }
            }, "Discord-RPC-Callback-Handler");

            // A daemon thread does not keep the JVM alive, so the game can exit even if shutdown
            // is never reached.
            callbackThread.setDaemon(true);
            callbackThread.start();

            AransDiscordPresence.LOGGER.info("[DEBUG] Pushing initial Main Menu presence...");
            // First menu push, made from the game thread. The ready handler and the warmup passes
            // repeat it.
            updateMainMenu();

        }
        catch (UnsatisfiedLinkError e)
        {
            // UnsatisfiedLinkError is an Error rather than an Exception, so it needs its own catch
            // clause.
            AransDiscordPresence.LOGGER.error("[DEBUG] FATAL: Failed to load native Discord RPC library! (JNA Issue) " + e.getMessage());
            e.printStackTrace();
            // This reset matters when the failure comes after isRunning was set, so later updates
            // and shutdown skip the library.
            isRunning = false;
        }
        catch (Exception e)
        {
            AransDiscordPresence.LOGGER.error("[DEBUG] FATAL: Failed to initialize Discord RPC: " + e.getMessage());
            e.printStackTrace();
            isRunning = false;
        }
    }

    public static void updateMainMenu()
    {
        // Does nothing before a successful init and after shutdown.
        if (!isRunning) return;

        try
        {
            DiscordRichPresence presence = new DiscordRichPresence();
            presence.state = "Main Menu";
            presence.details = "Minecraft Client";
            // The game's start, taken once, so repeated menu pushes keep one elapsed timer.
            presence.startTimestamp = GAME_START;
            presence.largeImageKey = "minecraft";
            presence.largeImageText = "Minecraft 1.21.1";

            lib.Discord_UpdatePresence(presence);
            // Pumping callbacks here as well means handlers can also run on the caller's thread,
            // not only on the callback thread.
            lib.Discord_RunCallbacks();
        }
        catch (Exception e)
        {
            AransDiscordPresence.LOGGER.error("[DEBUG] Error updating presence: " + e.getMessage());
        }
    }

    /**
     * Sends a presence built by PresenceUpdater, with the same isRunning guard and error handling
     * as updateMainMenu.
     */
    public static void updatePresence(DiscordRichPresence presence)
    {
        if (!isRunning) return;

        try
        {
            lib.Discord_UpdatePresence(presence);
            lib.Discord_RunCallbacks();
        }
        catch (Exception e)
        {
            AransDiscordPresence.LOGGER.error("[DEBUG] Error updating presence: " + e.getMessage());
        }
    }

    public static void shutdown()
    {
        // A second call does nothing, because the first call has already cleared isRunning.
        if (isRunning)
        {
            AransDiscordPresence.LOGGER.info("[DEBUG] Shutting down Discord RPC...");
            // The flags are cleared before the interrupt, so the callback loops see isRunning
            // false however they wake up.
            isRunning = false;
            isConnected = false;

            if (callbackThread != null)
            {
                callbackThread.interrupt();
            }

            try
            {
                // The presence is cleared before Discord_Shutdown, while the connection is still
                // open.
                lib.Discord_ClearPresence();
                lib.Discord_Shutdown();
            }
            catch (Exception e)
            {
                AransDiscordPresence.LOGGER.error("[DEBUG] Error during shutdown: " + e.getMessage());
            }
            AransDiscordPresence.LOGGER.info("[DEBUG] Discord RPC shut down completely.");
        }
    }
}
