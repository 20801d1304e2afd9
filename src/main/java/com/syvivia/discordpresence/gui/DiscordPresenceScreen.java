/*
 * Builds a settings page of eight on/off toggles in two columns of four rows, each bound to a
 * static ConfigManager flag through a getter and setter pair, plus a bottom button that switches
 * back to the parent given to the constructor. createToggle wires each toggle so that a click
 * reads the current flag, writes its inverse, persists the configuration with ConfigManager.save
 * and relabels the button through getToggleText. The render override fills a backdrop first, so
 * the widgets and the centred title drawn afterward appear over it.
 */
package com.syvivia.discordpresence.gui;

import com.syvivia.discordpresence.ConfigManager;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5250;

public class DiscordPresenceScreen extends class_437 {
    /**
     * Passed unchanged to method_1507 by the bottom button when leaving this page.
     */
    private final class_437 parent;

    public DiscordPresenceScreen(class_437 parent) {
        super(class_2561.method_43470("Discord Rich Presence Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int btnW = 150;
        int btnH = 20;
        // Two 150-wide columns with a 10-pixel gap around the centre: for a width of 400, leftX is
        // 45 and rightX is 205, so the left column ends at 195.
        int leftX = this.field_22789 / 2 - 155;
        int rightX = this.field_22789 / 2 + 5;
        int startY = this.field_22790 / 6;
        // Rows sit 24 apart with 20-high buttons, leaving a 4-pixel gap; with height 240 the rows
        // start at 40, 64, 88 and 112.
        int spacing = 24;

        this.method_37063(createToggle(leftX, startY, btnW, btnH, "RPC", () -> ConfigManager.enableRichPresence, val -> ConfigManager.enableRichPresence = val));
        this.method_37063(createToggle(rightX, startY, btnW, btnH, "Dimension", () -> ConfigManager.showDimension, val -> ConfigManager.showDimension = val));
        
        this.method_37063(createToggle(leftX, startY + spacing, btnW, btnH, "Biome", () -> ConfigManager.showBiome, val -> ConfigManager.showBiome = val));
        this.method_37063(createToggle(rightX, startY + spacing, btnW, btnH, "Coordinates", () -> ConfigManager.showCoordinates, val -> ConfigManager.showCoordinates = val));
        
        this.method_37063(createToggle(leftX, startY + (spacing * 2), btnW, btnH, "Gamemode", () -> ConfigManager.showGamemode, val -> ConfigManager.showGamemode = val));
        this.method_37063(createToggle(rightX, startY + (spacing * 2), btnW, btnH, "Server IP", () -> ConfigManager.showServerIp, val -> ConfigManager.showServerIp = val));
        
        this.method_37063(createToggle(leftX, startY + (spacing * 3), btnW, btnH, "Health Info", () -> ConfigManager.showHealth, val -> ConfigManager.showHealth = val));
        this.method_37063(createToggle(rightX, startY + (spacing * 3), btnW, btnH, "World Time", () -> ConfigManager.showWorldTime, val -> ConfigManager.showWorldTime = val));

        this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> {
            if (this.field_22787 != null) this.field_22787.method_1507(this.parent);
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 - 30, 200, btnH).method_46431());
    }

    private class_4185 createToggle(int x, int y, int w, int h, String label, Supplier<Boolean> getter, Consumer<Boolean> setter) {
        return class_4185.method_46430(getToggleText(label, getter.get()), button -> {
            // The flag is read again at click time rather than captured when the button is built,
            // so the toggle flips whatever value the flag currently holds.
            boolean newVal = !getter.get();
            setter.accept(newVal);
            // Saving on every click means no separate save step is needed when the page is left.
            ConfigManager.save();
            // The label uses newVal directly, so it shows exactly the value just written.
            button.method_25355(getToggleText(label, newVal));
        }).method_46434(x, y, w, h).method_46431();
    }

    private class_2561 getToggleText(String label, boolean enabled) {
        // The status part uses the shared on and off translation keys, each with its own
        // formatting, and is appended after the plain label, giving for example "Biome: " followed
        // by the on text.
        class_5250 status = enabled 
                ? class_2561.method_43471("options.on").method_27692(class_124.field_1060) 
                : class_2561.method_43471("options.off").method_27692(class_124.field_1061);
        return class_2561.method_43470(label + ": ").method_10852(status);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x90000000);
        
        // Drawn after the backdrop fill so the widgets are not covered by it.
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
    }
}
