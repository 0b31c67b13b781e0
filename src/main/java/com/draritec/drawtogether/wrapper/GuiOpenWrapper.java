/*
 * Switches the client's current screen to the given one, without letting any failure propagate.
 */
package com.draritec.drawtogether.wrapper;

import com.draritec.drawtogether.util.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class GuiOpenWrapper {
    public static void openGui(Screen screen) {
        try {
            Minecraft.getInstance().setScreen(screen);
        } catch (Exception e) {
            // The exception is handed to Utils.sendMessage and not rethrown.
            Utils.sendMessage(e);
        }
    }
}
