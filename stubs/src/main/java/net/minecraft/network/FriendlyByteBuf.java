// Stand-in for the game's class net.minecraft.network.FriendlyByteBuf (Minecraft 1.21.1): a netty
// ByteBuf over the bytes of another.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }
}
