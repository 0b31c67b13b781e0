// Stand-in for the game's enum net.minecraft.network.protocol.PacketFlow (Minecraft 1.21.1).
package net.minecraft.network.protocol;

public enum PacketFlow {
    SERVERBOUND, CLIENTBOUND;

    public boolean isClientbound() {
        return this == CLIENTBOUND;
    }
}
