/*
 * Messaging helpers that send text to the local client player, the action bar, every player on a
 * server, or the log when no player is available. The tip and sayImitate methods build styled
 * components and pass them into the same send paths. The language helpers choose between a default
 * and a Chinese string from the client's selected language, and getPlayerList reaches the running
 * server through NeoForge's lifecycle hooks.
 */
package com.draritec.drawtogether.util;

import com.draritec.drawtogether.DrawTogether;
import com.mojang.logging.LogUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

public class Utils {
    public static final Logger LOGGER = LogUtils.getLogger();

    public static void sendMessage(Player player, @Nullable Component msg){
        if (player!=null){
            // A null message is replaced with placeholder text so that something is still shown.
            player.sendSystemMessage(msg!=null?msg:Component.literal("Nullable Component"));
        }
    }
    public static void sendMessage(Component msg){
        Player player=getPlayer();
        // With no client player, for example before a world is loaded, the text goes to the logger
        // instead.
        if (player!=null){
            sendMessage(player,msg);
        }else{
            LOGGER.info(msg.getString());
        }
    }
    public static void sendMessage(Object msg){
        sendMessage(Component.literal(String.valueOf(msg)));
    }
    public static void sendMessage(Object msg, ChatFormatting chatFormatting){
        sendMessage(Component.literal(String.valueOf(msg)).withStyle(chatFormatting));
    }
    public static void sendMessageActionBar(Player player, Component msg){
        if (player!=null){
            // true shows the text on the action bar above the hotbar instead of in chat.
            player.displayClientMessage(msg, true);
        }else{
            LOGGER.info(msg.getString());
        }
    }
    public static void sendMessageActionBar(Player player, @Nullable Object msg){
        sendMessageActionBar(player,Component.literal(String.valueOf(msg)));
    }
    public static void sendMessageToServer(ServerPlayer serverPlayer, Component msg){
        // The given player only supplies the server; every connected player, that one included,
        // receives the message in chat, not on the action bar.
        if (serverPlayer.getServer()!=null){
            PlayerList playerList =serverPlayer.getServer().getPlayerList();
            playerList.getPlayers().forEach(player -> {
                player.sendSystemMessage(msg,false);
            });
        }
    }
    public static void sendMessageToServer(ServerPlayer serverPlayer, String msg){
        sendMessageToServer(serverPlayer,Component.literal(msg));
    }

    //以下两类发出带模组前缀的提示消息
    public static void tipServer(ServerPlayer serverPlayer, String msg){
        // Server tips are white and client tips are gray, each after the same styled prefix.
        sendMessageToServer(serverPlayer,tipComponentHead().append(tipComponentMessage(msg,ChatFormatting.WHITE)));
    }
    public static void tipClient(Player player, String msg){
        sendMessage(player,tipComponentHead().append(tipComponentMessage(msg,ChatFormatting.GRAY)));
    }
    //以下是模仿某个玩家发消息
    public static void sayImitate(ServerPlayer serverPlayer, String msg){
        sayImitate(serverPlayer,Component.literal(msg));
    }
    public static void sayImitate(ServerPlayer serverPlayer, Component msg){
        // Builds "<name> text", the look of a normal chat line, though it goes out as a system
        // message.
        sendMessageToServer(serverPlayer,Component.literal("<"+serverPlayer.getDisplayName().getString()+"> ").append(msg));
    }
    //以下为编辑好的消息实例
    private static MutableComponent tipComponentHead(){
        return 
                Component.literal("drawTogether: ").setStyle(Style.EMPTY.withItalic(true).withColor(ChatFormatting.DARK_AQUA).
                withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,Component.literal("mod by sampleDev"))));
    }
    private static MutableComponent tipComponentMessage(String msg,ChatFormatting chatFormatting){
        // Because this part is appended after the head, it would otherwise inherit the head's
        // italic style and hover text, so both are set explicitly.
        return Component.literal(msg).setStyle(Style.EMPTY.withItalic(false).withColor(chatFormatting).
                withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,Component.empty())));
    }

    //获取客户端当前玩家，不存在时返回null
    private static Player getPlayer(){
        if (Minecraft.getInstance().player != null){
            return Minecraft.getInstance().player;
        }
        return null;
    }
    
    public static boolean isSimpleChineseLanguage(){
        // Only the exact code zh_cn counts as Simplified Chinese; any other language falls back to
        // the default string.
        return DrawTogether.MC.getLanguageManager().getSelected().equals("zh_cn");
    }
    public static String easyTranslate(String defaultString,String zhCnString){
        return isSimpleChineseLanguage()?zhCnString:defaultString;
    }
    public static Component easyComponent(String defaultString, String zhCnString){
        return Component.literal(isSimpleChineseLanguage()?zhCnString:defaultString);
    }

    public static PlayerList getPlayerList(){
        //服务器未运行时返回null
        if (ServerLifecycleHooks.getCurrentServer()==null){
            return null;
        }
        return ServerLifecycleHooks.getCurrentServer().getPlayerList();
    }

}
