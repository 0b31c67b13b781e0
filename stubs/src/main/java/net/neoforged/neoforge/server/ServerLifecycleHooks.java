// Stand-in for NeoForge's class net.neoforged.neoforge.server.ServerLifecycleHooks (21.1).
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class ServerLifecycleHooks {
    @Nullable
    private static MinecraftServer currentServer;

    public static void handleServerAboutToStart(MinecraftServer server) {
        // Only the server is stored; NeoForge also posts ServerAboutToStartEvent.
        currentServer = server;
    }

    @Nullable
    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }
}
