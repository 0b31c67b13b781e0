// Stand-in for the game's class net.minecraft.client.player.LocalPlayer (Minecraft 1.21.1): this
// client's own player; what reaches its chat or action bar is printed.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, UUID uuid, String name, Inventory inventory) {
        super(level, uuid, name, inventory);
    }

    @Override
    public void sendSystemMessage(Component message) {
        displayClientMessage(message, false);
    }

    @Override
    public void displayClientMessage(Component message, boolean actionBar) {
        Main.print("[chat] " + message.getString());
    }
}
