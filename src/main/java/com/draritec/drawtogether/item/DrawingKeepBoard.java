/*
 * Saves the shared canvas as an item and restores it. On the server, onKeepAndDrop serializes the
 * current canvas into the item's string data component, names it with a random number in the
 * player's drawing color, and drops it at eye height. Using such an item on the client opens a
 * preview built from that data. onChangeServerCurrentCanvas copies a saved painting back into the
 * shared canvas and announces it. changeName and changeColor edit the custom name of the painting
 * in the main hand.
 */
package com.draritec.drawtogether.item;

import com.google.gson.Gson;
import com.draritec.drawtogether.all.ModDataComponents;
import com.draritec.drawtogether.all.ModItems;
import com.draritec.drawtogether.bean.DrawingData;
import com.draritec.drawtogether.bean.GameRunningData;
import com.draritec.drawtogether.client.screen.DrawingPreviewScreen;
import com.draritec.drawtogether.util.ModItemUtils;
import com.draritec.drawtogether.util.Utils;
import com.draritec.drawtogether.wrapper.GuiOpenWrapper;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DrawingKeepBoard extends BaseItem {
    private static long lastPressTime = 0;

    public DrawingKeepBoard(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (level.isClientSide) {
            ItemStack heldItem = player.getItemInHand(hand);

            try {
                // The preview list has exactly 2294 entries. They are zeros when the item has no
                // saved data, or otherwise the first 2294 saved values. A shorter saved list makes
                // get throw, and the catch reports that to the player.
                Integer[] arr = new Integer[2294];
                Arrays.fill(arr, 0);

                // Arrays.asList gives a fixed-size view backed by arr, so set works but the list
                // cannot grow.
                List<Integer> list = Arrays.asList(arr);
                String drawingData = heldItem.get(ModDataComponents.STRING_DATA);

                if (drawingData != null) {
                    DrawingData fromJson = new Gson().fromJson(drawingData, DrawingData.class);

                    for (int i = 0; i < list.size(); i++) {
                        list.set(i, fromJson.getList().get(i));
                    }
                }

                GuiOpenWrapper.openGui(new DrawingPreviewScreen(list, heldItem));
            } catch (Exception e) {
                Utils.tipClient(player, "Something Wrong: " + e.toString());
            }
        }

        return super.use(level, player, hand);
    }

    public static void onKeepAndDrop(ServerPlayer player) {
        String data = new Gson().toJson(DrawingData.getInstance());

        ItemStack customKeepBoard = new ItemStack(ModItems.KEEP_BOARD.get());
        String savedPainting = Utils.easyTranslate("Saved Painting", "保存的画");
        customKeepBoard.set(DataComponents.CUSTOM_NAME,
                Component.literal(savedPainting + ": " + new Random().nextInt(4000)).withColor(GameRunningData.playerData(player).drawingColor));
        customKeepBoard.set(ModDataComponents.STRING_DATA, data);

        ItemEntity customKeepBoardItemEntity = new ItemEntity(player.level(), player.getX(), player.getEyeY(), player.getZ(), customKeepBoard);
        // The default pickup delay stops the dropped painting from being picked up again the
        // moment it spawns.
        customKeepBoardItemEntity.setDefaultPickUpDelay();
        player.level().addFreshEntity(customKeepBoardItemEntity);
    }

    // Rename the painting held in the main hand, keeping its name color
    public static void changeName(ServerPlayer player, String name) {
        boolean tooLong = false;

        // Names over 40 characters are cut to 40 and get "..." appended, so a 50-character name
        // becomes 43 characters, and the chat tip switches to the long-name message.
        if (name.length() > 40) {
            name = name.substring(0, 40) + "...";
            tooLong = true;
        }

        MutableComponent component = Component.literal(name);

        // Only the color of the old custom name is kept, and other styling is dropped. An item
        // with no custom name, or with an uncolored one, ends up with a plain name.
        if (player.getMainHandItem().has(DataComponents.CUSTOM_NAME)) {
            Component mainHandItemName = player.getMainHandItem().get(DataComponents.CUSTOM_NAME);

            if (mainHandItemName != null) {
                TextColor color = mainHandItemName.copy().getStyle().getColor();

                if (color != null) {
                    component = component.withColor(color.getValue());
                }
            }
        }

        player.getMainHandItem().set(DataComponents.CUSTOM_NAME, component);

        String playerName = player.getDisplayName().getString();

        // The rename announcement is only sent when the language check passes; otherwise the
        // rename happens with no message.
        if (Utils.isSimpleChineseLanguage()) {
            if (tooLong) {
                Utils.tipServer(player, playerName + "偷偷给一幅画改了很长很长名字，似乎是想试试名字到底能多长!");
            } else {
                Utils.tipServer(player, playerName + "偷偷给一幅画改了名字:)");
            }
        }
    }

    // Recolor the name of the painting held in the main hand
    public static void changeColor(ServerPlayer player, ChatFormatting chatFormatting) {
        boolean success = false;

        if (player.getMainHandItem().has(DataComponents.CUSTOM_NAME)) {
            Component customName = player.getMainHandItem().get(DataComponents.CUSTOM_NAME);

            if (customName != null) {
                String name = customName.getString();
                // getString flattens the old name to plain text, so any earlier color or style is
                // replaced by the chosen formatting alone.
                player.getMainHandItem().set(DataComponents.CUSTOM_NAME, Component.literal(name).withStyle(chatFormatting));
                success = true;
            }
        }

        if (!success) {
            Utils.tipClient(player, Utils.easyTranslate("The modification failed, try a different painting", "修改失败了，换一副画试试吧~"));
        }
    }

    public static void onChangeServerCurrentCanvas(Player client, ItemStack keepBoard) {
        if (client instanceof ServerPlayer player) {
            String name = ModItemUtils.getName(keepBoard);

            // The custom name, when present, takes precedence over the name from ModItemUtils.
            if (keepBoard.has(DataComponents.CUSTOM_NAME)) {
                Component customName = keepBoard.get(DataComponents.CUSTOM_NAME);

                if (customName != null) {
                    name = customName.getString();
                }
            }

            String playerName = player.getDisplayName().getString();

            String tip = Utils.easyTranslate(
                    playerName + " replaced the canvas with [" + name + "]",
                    playerName + "将画布替换成了《" + name + "》"
            );

            Utils.tipServer(player, tip);
            String drawingData = keepBoard.get(ModDataComponents.STRING_DATA);

            if (drawingData != null) {
                DrawingData fromJson = new Gson().fromJson(drawingData, DrawingData.class);

                // Copy the saved painting into the server canvas
                for (int i = 0; i < fromJson.getList().size(); i++) {
                    DrawingData.getInstance().getList().set(i, fromJson.getList().get(i));
                }
            }
        }
    }
}
