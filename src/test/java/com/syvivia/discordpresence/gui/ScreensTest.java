/*
 * Opens the Options screen through launcher commands and presses buttons by label prefix. The
 * tests check where the Discord settings button lands, that a toggle updates ConfigManager and the
 * saved properties file, and that Done returns to Options. One game is started for the class from
 * a deleted config, so the file and static flags one test writes are seen by the next.
 */
package com.syvivia.discordpresence.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.syvivia.discordpresence.ConfigManager;
import com.syvivia.discordpresence.TestGame;

import java.nio.file.Files;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Options screen's button and the settings screen, opened as the launcher opens them. */
class ScreensTest
{
    /**
     * Every child is cast to class_4185, so the open screen must hold only buttons; this throws
     * NoSuchElementException when no label starts with the prefix.
     */
    static class_4185 button(String label)
    {
        return Main.client.field_1755.method_25396().stream().map(child -> (class_4185) child)
                .filter(b -> b.method_25369().getString().startsWith(label)).findFirst().orElseThrow();
    }

    @BeforeAll
    static void start() throws Exception
    {
        TestGame.start();
    }

    @Test
    void settingsOpenFromOptionsToggleSaveAndReturn() throws Exception
    {
        Main.command("options");
        // The window is 400x240, so 240/6 + 144 is 184, four pixels under the 20-high vanilla
        // button at 240/6 + 120 = 160.
        assertEquals(240 / 6 + 144, button("Discord Settings...").method_46427());
        Main.command("press Discord");
        assertInstanceOf(DiscordPresenceScreen.class, Main.client.field_1755);
        Main.command("press Biome");
        assertEquals("Biome: OFF", button("Biome").method_25369().getString());
        assertFalse(ConfigManager.showBiome);
        // The press is expected to save at once, before Done.
        assertTrue(Files.readString(TestGame.CONFIG).contains("showBiome=false"));
        ConfigManager.showBiome = true;
        // Setting the flag back to true and then reloading proves the false comes from the file.
        ConfigManager.load();
        assertFalse(ConfigManager.showBiome);
        Main.command("press Done");
        assertInstanceOf(Main.OptionsScreen.class, Main.client.field_1755);
    }

    @Test
    void missingConfigFileKeepsTheDefaults() throws Exception
    {
        Files.deleteIfExists(TestGame.CONFIG);
        ConfigManager.load();
        assertTrue(ConfigManager.enableRichPresence);
        assertFalse(ConfigManager.showCoordinates);
    }

    /** A left-column widget at height/6+130 moves the button below it; a right-column one is passed over. */
    @Test
    void settingsButtonRow()
    {
        // x 45 is the left column (400/2 - 155); its widget at y 170 pushes the button ten lower,
        // to 194. x 205 is the right column, so the button stays at 184.
        openOptionsWithWidgetAt(45);
        assertEquals(240 / 6 + 154, button("Discord").method_46427());
        openOptionsWithWidgetAt(205);
        assertEquals(240 / 6 + 144, button("Discord").method_46427());
    }

    static void openOptionsWithWidgetAt(int x)
    {
        Main.client.method_1507(new Main.OptionsScreen()
        {
            @Override
            protected void addVanillaWidgets()
            {
                // This replaces the Resource Packs button, so the widget under test is the only
                // vanilla one.
                method_37063(class_4185.method_46430(class_2561.method_43470("Vanilla"), b -> { })
                        .method_46434(x, field_22790 / 6 + 130, 150, 20).method_46431());
            }
        });
    }
}
