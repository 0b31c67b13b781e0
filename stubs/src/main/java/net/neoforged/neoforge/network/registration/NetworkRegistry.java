// Stand-in for NeoForge's class net.neoforged.neoforge.network.registration.NetworkRegistry (21.1): the
// registered payload types. A payload crosses the stand-in's network as the bytes its codec writes,
// decoded again before its handler runs; a type that was not registered throws.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
    private static final Map<ResourceLocation, Registration<?>> PAYLOADS = new LinkedHashMap<>();

    private record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        void receive(ByteBuf bytes, IPayloadContext context) {
            handler.handle(codec.decode(new RegistryFriendlyByteBuf(bytes)), context);
        }
    }

    private record Context(Player player, PacketFlow flow) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            // The task runs at once on the calling thread; NeoForge schedules it on the main
            // thread.
            task.run();
            return CompletableFuture.completedFuture(null);
        }
    }

    static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if (PAYLOADS.putIfAbsent(type.id(), new Registration<>(codec, handler)) != null) {
            throw new IllegalStateException("Duplicate payload type " + type.id());
        }
    }

    public static Set<ResourceLocation> getPayloadIds() {
        return PAYLOADS.keySet();
    }

    private static Registration<?> registration(ResourceLocation id) {
        Registration<?> registration = PAYLOADS.get(id);
        if (registration == null) {
            throw new UnsupportedOperationException("Payload " + id + " was not registered");
        }
        return registration;
    }

    @SuppressWarnings("unchecked")
    public static ByteBuf encode(CustomPacketPayload payload) {
        Registration<CustomPacketPayload> registration = (Registration<CustomPacketPayload>) registration(payload.type().id());
        RegistryFriendlyByteBuf bytes = new RegistryFriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(bytes, payload);
        return bytes;
    }

    /** The payload's bytes arrive: the sender on the server, or this client's own player on the client. */
    public static void receive(ResourceLocation id, ByteBuf bytes, PacketFlow flow, Player player) {
        registration(id).receive(bytes, new Context(player, flow));
    }
}
