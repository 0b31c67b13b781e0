// Stand-in for NeoForge's interface net.neoforged.neoforge.network.handling.IPayloadContext (21.1).
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** The sender on the server side, this client's own player on the client side. */
    Player player();

    PacketFlow flow();

    CompletableFuture<Void> enqueueWork(Runnable task);
}
