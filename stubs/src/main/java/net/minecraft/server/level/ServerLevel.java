// Stand-in for the game's class net.minecraft.server.level.ServerLevel (Minecraft 1.21.1).
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    /**
     * Takes only the server; the game's constructor takes many more arguments.
     */
    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }
}
