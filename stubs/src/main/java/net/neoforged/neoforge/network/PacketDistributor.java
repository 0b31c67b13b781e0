// Stand-in for NeoForge's class net.neoforged.neoforge.network.PacketDistributor (21.1): a payload to
// this client's own player is received here; one to a remote player, whose client is not run, is
// printed as it went over the wire.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        Player client = Minecraft.getInstance().player;
        // This throws unless a server is running with this client's player on it; NeoForge sends
        // over the client's connection instead.
        ServerPlayer sender = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().stream()
                .filter(player -> player.getUUID().equals(client.getUUID())).findFirst().orElseThrow();
        NetworkRegistry.receive(payload.type().id(), NetworkRegistry.encode(payload), PacketFlow.SERVERBOUND, sender);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Player client = Minecraft.getInstance().player;
        if (client != null && client.getUUID().equals(player.getUUID())) {
            NetworkRegistry.receive(payload.type().id(), NetworkRegistry.encode(payload), PacketFlow.CLIENTBOUND, client);
        } else {
            Main.printSentTo(player, payload.type().id(), NetworkRegistry.encode(payload));
        }
    }

    public static void sendToAllPlayers(CustomPacketPayload payload) {
        ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().forEach(player -> sendToPlayer(player, payload));
    }
}
