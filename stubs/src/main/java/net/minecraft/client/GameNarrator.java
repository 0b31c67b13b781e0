// Stand-in for the game's class net.minecraft.client.GameNarrator (Minecraft 1.21.1).
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public class GameNarrator {
    public static final Component NO_TITLE = Component.empty();
}
