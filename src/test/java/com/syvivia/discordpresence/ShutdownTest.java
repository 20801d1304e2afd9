package com.syvivia.discordpresence;

import static org.junit.jupiter.api.Assertions.*;

import club.minnced.discord.rpc.DiscordRPC;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** Quitting the game, in a JVM of its own: Discord stays shut down after it. */
class ShutdownTest
{
    @Test
    void stoppingClearsPresenceAndShutsDiscordDown() throws Exception
    {
        TestGame.start();
        Main.command("join Steve overworld plains survival");
        Main.command("quit");
        DiscordRPC.Client discord = (DiscordRPC.Client) DiscordRPC.INSTANCE;
        assertNull(discord.presence);
        assertFalse(discord.running);
        Main.command("tick 100");
        assertNull(discord.presence);
    }
}
