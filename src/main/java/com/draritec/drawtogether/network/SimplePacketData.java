/*
 * Carries short signals that need only a name and one int, using the same name-switch dispatch as
 * PacketData. Clients play a door-open or bell sound for the matching names. On quickDrawing the
 * server starts a drawing session for the sender, taking the same path as using the drawing board
 * item. Handling is queued onto the main thread, and names with no case are ignored.
 */
package com.draritec.drawtogether.network;

import com.draritec.drawtogether.item.DrawingBoardItem;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

// Lightweight packet: the name string selects the action, with one int argument
public class SimplePacketData extends ModBasePacket {
    public static final Type<SimplePacketData> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("drawtogether", "packet_simple"));
    /**
     * Encodes name then argInt, the order the two-argument constructor takes, so the constructor
     * reference can serve as the decoder.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SimplePacketData> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            data -> data.name,
            ByteBufCodecs.VAR_INT,
            data -> data.argInt,
            SimplePacketData::new
    );

    public String name;
    public int argInt;

    public SimplePacketData(String name, int argInt) {
        this.name = name;
        this.argInt = argInt;
    }

    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public StreamCodec<RegistryFriendlyByteBuf, ?> streamCodec() {
        return STREAM_CODEC;
    }

    public static class Handler {
        // On the client side
        public static void handleClient(final SimplePacketData data, final IPayloadContext context) {
            context.enqueueWork(() -> {
                Player player = context.player();
                onClient(data, context, player.level(), player);
            });
        }

        // On the server side
        public static void handleServer(final SimplePacketData data, final IPayloadContext context) {
            context.enqueueWork(() -> {
                Player player = context.player();

                if (player instanceof ServerPlayer serverPlayer) {
                    onServer(data, context, serverPlayer.serverLevel(), serverPlayer);
                }
            });
        }
    }

    // On the client side, it triggers based on network string reception
    public static void onClient(final SimplePacketData data, final IPayloadContext context, Level level, Player player) {
        switch (data.name) {
            case "hiSound":
                player.playSound(SoundEvents.WOODEN_DOOR_OPEN);
                break;
            case "bellSound":
                player.playSound(SoundEvents.BELL_BLOCK);
                break;
        }
    }

    // On the server side, it triggers based on network string reception
    public static void onServer(final SimplePacketData data, final IPayloadContext context, ServerLevel level, ServerPlayer player) {
        switch (data.name) {
            case "quickDrawing":
                // Lets a client open the board without holding or using the item: the server sends
                // the canvas and color back as receiveDrawing and announces the player as drawing.
                DrawingBoardItem.onStartDrawing(player);
                break;
        }
    }
}
