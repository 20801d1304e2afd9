/*
 * Client entry point that wires the presence mod together. It loads the config, starts the Discord
 * connection, hands every end-of-tick event to PresenceUpdater and shuts the connection down when
 * the client stops.
 */
package com.syvivia.discordpresence;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AransDiscordPresence implements ClientModInitializer
{

    public static final String MOD_ID = "aransdiscordpresence";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient()
    {
        LOGGER.info("Starting Example Discord Presence...");

        // Load must come first, because DiscordManager.init and PresenceUpdater.tick both read
        // ConfigManager.enableRichPresence.
        ConfigManager.load();

        DiscordManager.init();

        ClientTickEvents.END_CLIENT_TICK.register(client ->
        {
            PresenceUpdater.tick(client);
        });

        // Clears the presence and closes the Discord connection when the game exits.
        ClientLifecycleEvents.CLIENT_STOPPING.register(client ->
        {
            DiscordManager.shutdown();
        });

        LOGGER.info("Example Discord Presence initialized successfully!");
    }
}
