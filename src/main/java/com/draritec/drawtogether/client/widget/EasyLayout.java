/*
 * Keeps a text cursor that starts at a fixed origin. Callers move it with the offset methods and
 * draw white text at its current spot. refresh() puts it back at the origin, so the same sequence
 * of moves and draws can be replayed.
 */
package com.draritec.drawtogether.client.widget;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EasyLayout {
    private final int layoutX;
    private final int layoutY;

    public int x;
    public int y;

    public EasyLayout(int layoutX, int layoutY) {
        this.layoutX = layoutX;
        this.layoutY = layoutY;
        // Starts the cursor at the origin, so x and y are valid before any offset call.
        refresh();
    }

    public void drawString(GuiGraphics guiGraphics, Font font, Component message) {
        // Draws at the cursor without moving it, so callers must offset y themselves between
        // lines.
        guiGraphics.drawString(font, message, x, y, 0xffffff);
    }

    public void drawString(GuiGraphics guiGraphics, Font font, String message) {
        drawString(guiGraphics, font, Component.literal(message));
    }

    public void refresh() {
        x = layoutX;
        y = layoutY;
    }

    public void offset(int offsetX, int offsetY) {
        x += offsetX;
        y += offsetY;
    }

    public void offsetX(int offsetX) {
        x += offsetX;
    }

    public void offsetY(int offsetY) {
        y += offsetY;
    }
}
