/*
 * Base for this mod's custom payloads. Subclasses supply a type and a stream codec, and the three
 * helpers send the packet through NeoForge's PacketDistributor to the server, to one player, or to
 * every connected player.
 */
package com.draritec.drawtogether.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public abstract class ModBasePacket implements CustomPacketPayload {
    public abstract StreamCodec<RegistryFriendlyByteBuf, ?> streamCodec();

    // Send to Server
    public void server() {
        PacketDistributor.sendToServer(this);
    }

    // Send to Client
    public void client(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, this);
    }

    // Send to all Clients
    public void clientAllPlayer() {
        PacketDistributor.sendToAllPlayers(this);
    }
}
