/*
 * Checks the trackers' string rules directly, on a class_310 built by hand with no launcher ticks.
 * Also checks that the mod's resource files name the real entrypoint and mixin classes. Each
 * tracker call gets a fresh client, except in serverDetails, which flips one client between
 * singleplayer and multiplayer.
 */
package com.syvivia.discordpresence;

import static org.junit.jupiter.api.Assertions.*;

import com.syvivia.discordpresence.mixin.OptionsScreenMixin;

import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_642;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** The trackers' rules, on a client set up by hand, and the mod's files. */
class RulesTest
{
    /**
     * Only the world and player are filled; game mode, server entry and network handler stay null,
     * so tests that need them set them by hand.
     */
    static class_310 client(String dimension, String biome)
    {
        class_310 client = new class_310();
        client.field_1687 = new class_638(dimension, biome);
        client.field_1724 = new class_746("Steve");
        return client;
    }

    @Test
    void dimensionNamesAndActions()
    {
        // Known ids are expected to map to fixed names and actions; an unknown id falls back to
        // Modded Dimension, and an empty one to Wandering.
        assertEquals("The Nether", DimensionTracker.getDimensionName(client("the_nether", "plains")));
        assertEquals("The End", DimensionTracker.getDimensionName(client("the_end", "plains")));
        assertEquals("Modded Dimension", DimensionTracker.getDimensionName(client("twilight", "plains")));
        assertEquals("Mining in", DimensionTracker.getActionByDimension("the_nether"));
        assertEquals("Fighting in", DimensionTracker.getActionByDimension("the_end"));
        assertEquals("Wandering", DimensionTracker.getActionByDimension(""));
    }

    @Test
    void serverDetails()
    {
        class_310 client = client("overworld", "plains");
        client.singleplayer = true;
        // The entry is set while still singleplayer, to show that the address is ignored then.
        client.serverEntry = new class_642("ignored.example.net");
        assertEquals("Singleplayer", ServerTracker.getServerDetails(client));
        client.singleplayer = false;
        assertEquals("ignored.example.net", ServerTracker.getServerDetails(client));
        // This static flag is not set back here, so later tests in the same JVM see it off.
        ConfigManager.showServerIp = false;
        assertEquals("Multiplayer Server", ServerTracker.getServerDetails(client));
    }

    @Test
    void biomeNames()
    {
        assertEquals("Dark Forest", BiomeTracker.getBiomeName(client("overworld", "dark_forest")));
        // A null biome gives the world an empty key Optional, so the name is the empty string.
        assertEquals("", BiomeTracker.getBiomeName(client("overworld", null)));
    }

    @Test
    void modFilesNameTheRealClasses() throws Exception
    {
        // The JSON is checked by substring, so it must keep this exact spacing, such as one space
        // after each colon.
        String mod = Main.resource("fabric.mod.json");
        assertTrue(mod.contains("\"id\": \"" + AransDiscordPresence.MOD_ID + "\""));
        assertTrue(mod.contains("\"client\": [\"" + AransDiscordPresence.class.getName() + "\"]"));
        assertTrue(mod.contains("\"mixins\": [\"" + AransDiscordPresence.MOD_ID + ".mixins.json\"]"));
        String mixins = Main.resource(AransDiscordPresence.MOD_ID + ".mixins.json");
        // The mixin config's package plus its client entry must resolve to OptionsScreenMixin.
        assertTrue(mixins.contains("\"package\": \"" + OptionsScreenMixin.class.getPackageName() + "\""));
        assertTrue(mixins.contains("\"client\": [\"" + OptionsScreenMixin.class.getSimpleName() + "\"]"));
    }
}
