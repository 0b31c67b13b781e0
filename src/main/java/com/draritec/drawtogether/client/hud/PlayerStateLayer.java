/*
 * HUD layer that lists, right-aligned, the display names of players marked as drawing. The name
 * list is static, so the add and remove methods change what every instance draws. Players are
 * looked up by UUID in the given level, and those not found there are skipped.
 */
package com.draritec.drawtogether.client.hud;

import com.draritec.drawtogether.util.Utils;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlayerStateLayer implements LayeredDraw.Layer {
    private final Minecraft minecraft = Minecraft.getInstance();
    private final Font font = minecraft.font;
    private static ArrayList<String> drawingStateList = new ArrayList<>();

    public static boolean drawingTestState = false;

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        if (minecraft.player == null)
            return;

        final int width = guiGraphics.guiWidth();
        final int height = guiGraphics.guiHeight();
        // Lines start at y + 33, which is height/2 − 7, and are 9 px apart. At height 240 they
        // fall at 113, 122 and so on.
        final int y = height/2 - 40;
        if (drawingStateList.isEmpty())
            return;
        String drawing = Utils.easyTranslate("is drawing", "正在画画");
        for (int i = 0; i < drawingStateList.size(); i++) {
            String draw = drawingStateList.get(i) + " " + drawing;
            // The text is placed so that its right edge stays 4 px from the screen edge, and the
            // colour is fully opaque.
            guiGraphics.drawString(font, draw, width - font.width(draw) - 4, y + 33 + i * 9, 0xFF82F354);
        }
    }

    public static void addDrawingPlayer(Level level, String playerUUID) {
        // UUID.fromString throws on a malformed string.
        Player drawing = level.getPlayerByUUID(UUID.fromString(playerUUID));
        if (drawing != null) {
            String str = drawing.getDisplayName().getString();
            // Display names are the list key, so the same name is never shown twice.
            if (!drawingStateList.contains(str))
                drawingStateList.add(str);
        }
    }

    public static void removeDrawingPlayer(Level level, String playerUUID) {
        Player drawing = level.getPlayerByUUID(UUID.fromString(playerUUID));
        if (drawing != null) {
            // Removes by display name, so a name that changed since it was added stays in the
            // list.
            drawingStateList.remove(drawing.getDisplayName().getString());
        }
    }
}
