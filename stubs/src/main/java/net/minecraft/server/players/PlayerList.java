// Stand-in for the game's class net.minecraft.server.players.PlayerList (Minecraft 1.21.1).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    /** A joining player: added to the list and to its world. */
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.serverLevel().addFreshEntity(player);
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }
}
