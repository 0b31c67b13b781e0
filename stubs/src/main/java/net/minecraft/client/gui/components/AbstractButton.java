// Stand-in for the game's class net.minecraft.client.gui.components.AbstractButton (Minecraft 1.21.1).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress();

    /** The message centred on the button. */
    public void renderString(GuiGraphics guiGraphics, Font font, int color) {
        // Overlong messages overflow here; the game clips and scrolls them.
        guiGraphics.drawCenteredString(font, getMessage().getString(), getX() + width / 2, getY() + (height - 8) / 2, color);
    }
}
