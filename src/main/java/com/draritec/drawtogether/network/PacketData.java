/*
 * Carries the main drawing actions between server and clients in one payload. Its name string
 * picks the action and the other fields hold the arguments. Senders build it with builder(name)
 * and the chained setters, then call a send helper from ModBasePacket. On arrival the handler
 * queues the work onto the main thread, and onServer or onClient switches on the name. Several
 * server cases update shared state and then rebroadcast the same packet so every client applies it
 * too.
 */
package com.draritec.drawtogether.network;

import com.google.gson.Gson;
import com.draritec.drawtogether.bean.DrawingAtBean;
import com.draritec.drawtogether.bean.DrawingData;
import com.draritec.drawtogether.bean.GameRunningData;
import com.draritec.drawtogether.client.hud.PlayerStateLayer;
import com.draritec.drawtogether.item.DrawingBoardItem;
import com.draritec.drawtogether.item.DrawingKeepBoard;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

// General packet: the name string selects the action, the other fields carry its arguments
public class PacketData extends ModBasePacket {
    public static final Type<PacketData> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("drawtogether", "packet_normal"));
    /**
     * Field order in the codec must match the constructor's argument order, because the decoder
     * passes the six values to it in sequence. All six fields are written on every send, even when
     * an action uses only the name.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, PacketData> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            data -> data.name,
            ByteBufCodecs.STRING_UTF8,
            data -> data.message,
            ByteBufCodecs.VAR_INT,
            data -> data.argInt,
            ItemStack.OPTIONAL_STREAM_CODEC,
            data -> data.itemStack,
            BlockPos.STREAM_CODEC,
            data -> data.blockPos,
            ByteBufCodecs.VECTOR3F,
            data -> data.location,
            (name, message, argInt, itemStack, blockPos, location) -> new PacketData(
                    name,
                    message,
                    argInt,
                    itemStack,
                    blockPos,
                    location
            )
    );

    public String name;
    public String message;
    public int argInt;
    public ItemStack itemStack;
    public BlockPos blockPos;
    private Vector3f location;

    public PacketData(String name, String message, int argInt, ItemStack itemStack, BlockPos blockPos, Vector3f location) {
        this.name = name;
        this.message = message;
        this.argInt = argInt;
        this.itemStack = itemStack;
        this.blockPos = blockPos;
        this.location = location;
    }

    /**
     * The defaults give every field a non-null value the codec can write, so a packet that sets
     * only a name and a message still encodes.
     */
    public PacketData() {
        this.name = "";
        this.message = "";
        this.argInt = 0;
        this.itemStack = ItemStack.EMPTY;
        this.blockPos = BlockPos.ZERO;
        this.location = new Vector3f();
    }

    public static PacketData builder() {
        return new PacketData();
    }

    public static PacketData builder(String name) {
        PacketData data = new PacketData();
        data.name = name;
        return data;
    }

    public PacketData setName(String name) {
        this.name = name;
        return this;
    }

    public PacketData setMessage(String message) {
        this.message = message;
        return this;
    }

    public PacketData setItemStack(ItemStack stack) {
        this.itemStack = stack;
        return this;
    }

    public PacketData setBlockPos(BlockPos blockPos) {
        this.blockPos = blockPos;
        return this;
    }

    public PacketData setArgInt(int argInt) {
        this.argInt = argInt;
        return this;
    }

    /**
     * The location is sent as floats, so doubles lose precision: 100.123456789 comes back as about
     * 100.12346.
     */
    public PacketData setLocation(Vec3 location) {
        this.location = new Vector3f((float) location.x, (float) location.y, (float) location.z);
        return this;
    }

    public Vec3 getLocation() {
        return new Vec3(location.x, location.y, location.z);
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, ?> streamCodec() {
        return STREAM_CODEC;
    }

    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static class Handler {
        // On the client side
        public static void handleClient(final PacketData data, final IPayloadContext context) {
            // enqueueWork runs the handling on the main game thread instead of the network thread,
            // so level and HUD state change in step with the game loop.
            context.enqueueWork(() -> {
                Player player = context.player();
                onClient(data, context, player.level(), player);
            });
        }

        // On the server side
        public static void handleServer(final PacketData data, final IPayloadContext context) {
            context.enqueueWork(() -> {
                Player player = context.player();

                // Server-bound packets are acted on only when the sender is a ServerPlayer.
                if (player instanceof ServerPlayer serverPlayer) {
                    onServer(data, context, serverPlayer.serverLevel(), serverPlayer);
                }
            });
        }
    }

    // On the client side, it triggers based on network string reception
    public static void onClient(final PacketData data, final IPayloadContext context, Level level, Player player) {
        // Names with no matching case fall through the switch and are ignored.
        switch (data.name) {
            case "receiveDrawing":
                DrawingBoardItem.onReceiveDrawing(data.message, data.argInt);
                break;
            case "sendDrawingAt":
                DrawingData.getInstance().sendDrawingAtToClient(new Gson().fromJson(data.message, DrawingAtBean.class));
                break;
            case "sendDrawingOpen":
                PlayerStateLayer.addDrawingPlayer(level, data.message);
                break;
            case "sendDrawingClose":
                PlayerStateLayer.removeDrawingPlayer(level, data.message);
                break;
            case "sendDrawingClear":
                // The server fills message with the UUID of the player who cleared, so that
                // player's own client skips the clear and every other client empties its copy.
                if (!player.getStringUUID().equals(data.message)) {
                    DrawingData.getInstance().clearAll();
                }
                break;
        }
    }

    // On the server side, it triggers based on network string reception
    public static void onServer(final PacketData data, final IPayloadContext context, ServerLevel level, ServerPlayer player) {
        switch (data.name) {
            case "sendDrawingAt":
                // The stroke is applied to the server canvas first. The unchanged packet is then
                // sent to every player, the sender included, and their clients apply it through
                // sendDrawingAtToClient.
                DrawingAtBean drawingAtBean = new Gson().fromJson(data.message, DrawingAtBean.class);
                DrawingData.getInstance().drawAt(drawingAtBean);
                data.clientAllPlayer();
                break;
            case "sendDrawingClose":
                // argInt carries the closing player's current color, which is stored so that
                // onStartDrawing reuses it next time.
                GameRunningData.playerData(player).drawingColor = data.argInt;
                // Notify all players that this player stopped drawing
                data.setMessage(player.getStringUUID()).clientAllPlayer();
                break;
            case "sendDrawingClear":
                // Empty it first
                DrawingData.getInstance().clearAll();
                // Notify all players
                data.setMessage(player.getStringUUID()).clientAllPlayer();
                break;
            case "sendDrawingKeep":
                // Save the painting and drop it out of the player
                DrawingKeepBoard.onKeepAndDrop(player);
                break;
        }
    }
}
