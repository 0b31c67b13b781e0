// Stand-in for the game's class net.minecraft.client.gui.LayeredDraw (Minecraft 1.21.1).
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

public class LayeredDraw {
    public interface Layer {
        void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker);
    }
}
