// Stand-in for the game's class net.minecraft.client.player.RemotePlayer (Minecraft 1.21.1): another
// player as this client sees it.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RemotePlayer extends Player {
    public RemotePlayer(Level level, UUID uuid, String name) {
        super(level, uuid, name, new Inventory());
    }
}
