// Stand-in for the game's class net.minecraft.network.RegistryFriendlyByteBuf (Minecraft 1.21.1).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) {
        super(source);
    }
}
