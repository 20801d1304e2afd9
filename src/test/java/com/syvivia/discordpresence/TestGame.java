package com.syvivia.discordpresence;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

/** Starts the mod as the launcher does, from the default settings. */
public class TestGame
{
    public static final Path CONFIG = Path.of("config", AransDiscordPresence.MOD_ID + ".properties");

    public static void start() throws Exception
    {
        Files.deleteIfExists(CONFIG);
        Main.start();
    }
}
