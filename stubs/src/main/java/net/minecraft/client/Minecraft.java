// Stand-in for the game's class net.minecraft.client.Minecraft (Minecraft 1.21.1): the client, with
// its font, language, own player and open screen on a GUI of 427 x 240 pixels.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.LanguageManager;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    private static Minecraft instance;

    public final Font font = new Font();
    @Nullable public LocalPlayer player;
    @Nullable public Screen screen;
    private final LanguageManager languageManager = new LanguageManager("en_us");

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public LanguageManager getLanguageManager() {
        return languageManager;
    }

    /**
     * Null simply closes the screen; the game opens the title screen without a world, or the death
     * screen for a dead player.
     */
    public void setScreen(@Nullable Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
        Main.print("[screen] " + (screen != null ? screen.getClass().getName() : "none"));
    }
}
