/*
 * Drives Main through join, pos, health, time, leave and tick commands and checks the
 * DiscordRichPresence last handed to DiscordRPC.INSTANCE. One game is started for the whole class
 * from a deleted config, so the Main.client fields and static ConfigManager flags one test sets
 * carry into the next. Each test starts with its own join, so the world it reads is its own.
 * Presence is read only after a tick command, the only command that fires END_CLIENT_TICK
 * listeners.
 */
package com.syvivia.discordpresence;

import static org.junit.jupiter.api.Assertions.*;

import club.minnced.discord.rpc.DiscordRPC;
import club.minnced.discord.rpc.DiscordRichPresence;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The presences Discord receives, with the mod started and ticked as the launcher does. */
class PresenceTest
{
    /**
     * The cast is needed because INSTANCE is typed as the interface; the Client field holds the
     * last presence given to Discord_UpdatePresence, or null after Discord_ClearPresence.
     */
    static DiscordRichPresence presence()
    {
        return ((DiscordRPC.Client) DiscordRPC.INSTANCE).presence;
    }

    @BeforeAll
    static void start() throws Exception
    {
        TestGame.start();
    }

    @Test
    void singleplayer()
    {
        // There is no sixth word, so Main sets singleplayer true and serverEntry null.
        Main.command("join Steve overworld dark_forest creative");
        Main.command("tick 100");
        DiscordRichPresence p = presence();
        assertEquals("Playing Solo", p.details);
        assertEquals("In Dark Forest [Creative]", p.state);
        assertEquals("overworld", p.largeImageKey);
        assertEquals("The Overworld", p.largeImageText);
        // Main derives the player's UUID from the name, so the expected head URL is fixed by the
        // name Steve.
        assertEquals("https://visage.surgeplay.com/head/64/" + Main.client.field_1724.method_5667(), p.smallImageKey);
        assertEquals("Steve", p.smallImageText);
        assertTrue(p.startTimestamp > 0);
    }

    @Test
    void multiplayer()
    {
        Main.command("join Alex the_nether nether_wastes survival play.example.net");
        Main.command("tick 100");
        DiscordRichPresence p = presence();
        assertEquals("Server: play.example.net", p.details);
        assertEquals("Online", p.state);
        assertEquals("https://api.mcsrvstat.us/icon/play.example.net", p.largeImageKey);
        assertEquals("Player: Alex", p.smallImageText);
    }

    @Test
    void singleplayerCoordinatesHealthAndTime()
    {
        ConfigManager.showCoordinates = ConfigManager.showHealth = ConfigManager.showWorldTime = true;
        Main.command("join Steve overworld plains survival");
        Main.command("pos 12 64 -30");
        Main.command("health 18.5");
        Main.command("time 30500");
        Main.command("tick 100");
        // This is the expected state for pos (12, 64, -30) and for health 18.5 of a max of 20,
        // shown as HP 19/20. Time 30500 shows as 12:30, the clock at tick 6500 of a 24000-tick day
        // that starts at 6:00.
        assertEquals("In Plains [Survival] (12, 64, -30) HP 19/20 12:30", presence().state);
        // The flags are static and shared with the other tests, so they are switched back off
        // before the next ticks.
        ConfigManager.showCoordinates = ConfigManager.showHealth = ConfigManager.showWorldTime = false;
        Main.command("tick 100");
        assertEquals("In Plains [Survival]", presence().state);
    }

    /** The menu keeps the game's start across pushes. */
    @Test
    void mainMenuAfterLeaving() throws InterruptedException
    {
        Main.command("join Steve the_end end_highlands survival");
        Main.command("tick 100");
        Main.command("leave");
        Main.command("tick 100");
        assertEquals("Main Menu", presence().state);
        assertEquals("Minecraft Client", presence().details);
        // This is read after the first menu push; if the menu took a new start, a sleep of over a
        // second would change a seconds-based timestamp.
        long start = presence().startTimestamp;
        Thread.sleep(1100);
        Main.command("tick 100");
        assertEquals(start, presence().startTimestamp);
    }
}
