/*
 * Starts a shared drawing session and shows it on the client. On the server, using the item calls
 * onStartDrawing. It gives the player a stored or newly picked color, sends that player the
 * serialized shared canvas with the color, and broadcasts their UUID so every client marks them as
 * drawing. onReceiveDrawing is the client end: it rebuilds the canvas and opens the board screen.
 */
package com.draritec.drawtogether.item;

import com.google.gson.Gson;
import com.draritec.drawtogether.bean.DrawingData;
import com.draritec.drawtogether.bean.GameRunningData;
import com.draritec.drawtogether.client.GuiHelper;
import com.draritec.drawtogether.client.hud.PlayerStateLayer;
import com.draritec.drawtogether.client.screen.DrawingBoardScreen;
import com.draritec.drawtogether.network.PacketData;
import com.draritec.drawtogether.wrapper.GuiOpenWrapper;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DrawingBoardItem extends BaseItem {

    public DrawingBoardItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Only the logical server starts a session, and the packets it sends reach the client, so
        // the client-side call does nothing beyond the default use.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            onStartDrawing(serverPlayer);
        }

        return super.use(level, player, hand);
    }

    public static void onStartDrawing(ServerPlayer player) {
        String serverDrawingData = new Gson().toJson(DrawingData.getInstance());
        String playerName = player.getDisplayName().getString();

        // No color yet: pick a random one seeded by the player name
        int color = GameRunningData.playerData(player).drawingColor;

        // 0 means no color has been chosen yet. Seeding Random with the name's hash makes the
        // first pick repeatable, so the same display name gets the same starting color whenever
        // its stored color is 0.
        if (color == 0) {
            color = onNextColor(new Random(playerName.hashCode()), color);
        }

        // Save drawing color to player data
        GameRunningData.playerData(player).drawingColor = color;

        // Send screen information to client
        PacketData.builder("receiveDrawing")
                .setMessage(serverDrawingData)
                .setArgInt(color)
                .client(player);

        // Send to all players the current drawing status
        PacketData.builder("sendDrawingOpen")
                .setMessage(player.getStringUUID())
                .clientAllPlayer();
    }

    public static int onNextColor(Random random, int oldColor) {
        int color = 0;
        ChatFormatting[] values = ChatFormatting.values();

        // Draws up to 100 random formattings and skips entries that are not colors. It stops at
        // the first color that differs from oldColor. If every try fails, it returns the last
        // color seen, or 0 if no draw was a color.
        for (int i = 0; i < 100; i++) {
            ChatFormatting chatFormatting = values[random.nextInt(values.length)];

            if (chatFormatting.isColor()) {
                color = makeChatFormattingColor(chatFormatting);

                if (oldColor != color) {
                    break;
                }
            }
        }

        return color;
    }

    public static int makeChatFormattingColor(ChatFormatting chatFormatting) {
        // White and black are fixed to opaque ARGB values: -1 is 0xFFFFFFFF, and black keeps its
        // alpha byte so it never equals 0, which onStartDrawing reads as no color yet.
        if (chatFormatting == ChatFormatting.WHITE) {
            return -1;
        }

        if (chatFormatting == ChatFormatting.BLACK) {
            return 0xFF000000;
        }

        Integer colorData = chatFormatting.getColor();
        return GuiHelper.colorRGBToARGB(colorData);
    }

    public static void onReceiveDrawing(String message, int argInt) {
        // Toggle the drawing state shown on the HUD
        PlayerStateLayer.drawingTestState = !PlayerStateLayer.drawingTestState;
        // Process data to the screen
        DrawingData drawingData = new Gson().fromJson(message, DrawingData.class);
        GuiOpenWrapper.openGui(new DrawingBoardScreen(drawingData, argInt));
    }
}
