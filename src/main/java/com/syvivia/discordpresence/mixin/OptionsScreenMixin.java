/*
 * Adds one extra button to the host class when its method_25426 returns; the button opens
 * DiscordPresenceScreen with the host as parent, so that page's back button returns here. Running
 * after the host's own widgets exist lets it scan them to pick a row in the left column.
 */
package com.syvivia.discordpresence.mixin;

import com.syvivia.discordpresence.gui.DiscordPresenceScreen;

import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_429.class)
public abstract class OptionsScreenMixin extends class_437 {

    /**
     * Exists only to satisfy the class_437 constructor.
     */
    protected OptionsScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_25426", at = @At("RETURN"))
    private void addDiscordPresenceButton(CallbackInfo ci) {
        int buttonWidth = 150;
        int buttonHeight = 20;
        int xPos = this.field_22789 / 2 - 155;
        // Default row used when no matching widget is found.
        int yPos = this.field_22790 / 6 + 144;

        // Place the button one row below a left-column widget found in the lower option rows
        for (var element : this.method_25396()) {
            if (element instanceof class_339 widget) {
                // With height 240 the accepted window is y 150 to 179 at x equal to xPos; a widget
                // at y 168 moves the button to 192, otherwise it stays at 184.
                if (widget.method_46426() == xPos && widget.method_46427() >= this.field_22790 / 6 + 110 && widget.method_46427() < this.field_22790 / 6 + 140) {
                    yPos = widget.method_46427() + 24; 
                    // Stopping here keeps the first match in child order.
                    break;
                }
            }
        }

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Discord Settings..."), button -> {
            if (this.field_22787 != null) {
                this.field_22787.method_1507(new DiscordPresenceScreen(this));
            }
        }).method_46434(xPos, yPos, buttonWidth, buttonHeight).method_46431());
    }
}
