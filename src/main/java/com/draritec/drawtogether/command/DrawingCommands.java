/*
 * Registers the server's "draw" command tree each time commands are registered on the game bus,
 * and sends each subcommand either to the caller's stored drawing colour in GameRunningData or to
 * the saved-board item. The "color" branch reads the colour, or sets it from a chat colour name or
 * a bare hex string. "paintname", "paintcolor" and "replace" act only when the caller holds the
 * keep board in the main hand, and send a hint otherwise. Replies go through two helpers that add
 * a styled prefix: one broadcasts to every online player, the other answers only the command
 * source. Every handler needs a player source, because each one calls getPlayer.
 */
package com.draritec.drawtogether.command;

import com.draritec.drawtogether.all.ModItems;
import com.draritec.drawtogether.bean.GameRunningData;
import com.draritec.drawtogether.client.GuiHelper;
import com.draritec.drawtogether.item.DrawingBoardItem;
import com.draritec.drawtogether.item.DrawingKeepBoard;
import com.draritec.drawtogether.util.Utils;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ColorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Listening on the game bus is what delivers RegisterCommandsEvent to the static handler below.
 */
@EventBusSubscriber(modid = "drawtogether", bus = EventBusSubscriber.Bus.GAME)
public class DrawingCommands {
    @SubscribeEvent
    public static void onServerStarting(RegisterCommandsEvent event) {
        // Called on every command registration, including reloads, so the tree is rebuilt from the
        // event's dispatcher each time.
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        register(dispatcher, event.getBuildContext());
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext buildContext) {
        // Every executor returns 0 as its result count, so the command's numeric result carries no
        // success signal.
        dispatcher.register(Commands.literal("draw")
                        .then(Commands.literal("color")
                                .then(Commands.literal("query")
                                        .executes(context -> {
                                            // The stored colour int is printed in decimal, not
                                            // hex, so it will not match the "#..." form that the
                                            // hex branch echoes back.
                                            int color = GameRunningData.playerData(getPlayer(context)).drawingColor;
                                            // The first argument is the English text and the
                                            // second the Chinese text; Utils.easyTranslate chooses
                                            // between them.
                                            String tip = Utils.easyTranslate(
                                                    getDisplayName(context) + "'s color: " + color,
                                                    getDisplayName(context) + "的颜色为: " + color
                                            );
                                            // The query result is broadcast to all players, while
                                            // the setters below reply only to the caller.
                                            tipServer(context, tip);
                                            return 0;
                                        }))
                                .then(Commands.argument("colorName", ColorArgument.color())
                                        .executes(context -> {
                                            ChatFormatting formatting = ColorArgument.getColor(context, "colorName");
                                            // A named chat colour is converted by
                                            // DrawingBoardItem.makeChatFormattingColor before it
                                            // is stored for the caller.
                                            GameRunningData.playerData(getPlayer(context)).drawingColor
                                                    = DrawingBoardItem.makeChatFormattingColor(formatting);
                                            String tip = Utils.easyTranslate(
                                                    "Your color change to: " + formatting.getName(),
                                                    "你的颜色已修改为: " + formatting.getName()
                                            );
                                            tipClient(context, tip);
                                            return 0;
                                        }))
                                .then(Commands.argument("colorValue", StringArgumentType.string())
                                        .executes(context -> {
                                            String colorString = StringArgumentType.getString(context, "colorValue");
                                            // Read as hex with no prefix, so "ff0000" gives
                                            // 0xFF0000 = 16711680. A value that is not hex is
                                            // answered as an unknown colour.
                                            int colorRaw;
                                            try {
                                                // A leading "#" fails to parse, so users must type
                                                // ff0000 and not #ff0000. More than eight hex digits
                                                // overflow and take the same error path.
                                                colorRaw = Integer.parseUnsignedInt(colorString, 16);
                                            } catch (NumberFormatException e) {
                                                // Reusing the vanilla colour error makes Brigadier
                                                // show a normal command failure instead of an
                                                // uncaught exception.
                                                throw ColorArgument.ERROR_INVALID_VALUE.create(colorString);
                                            }
                                            // The colour is stored after GuiHelper.colorRGBToARGB,
                                            // not as the raw parsed number.
                                            int color = GuiHelper.colorRGBToARGB(colorRaw);
                                            GameRunningData.playerData(getPlayer(context)).drawingColor = color;
                                            String tip = Utils.easyTranslate(
                                                    "Your color change to: #" + colorString,
                                                    "你的颜色已修改为: #" + colorString
                                            );
                                            tipClient(context, tip);
                                            return 0;
                                        })))
                        .then(Commands.literal("paintname")
                                .then(Commands.argument("name", StringArgumentType.greedyString())
                                        .executes(context -> {
                                            // greedyString takes the rest of the line, so names
                                            // may contain spaces.
                                            String name = StringArgumentType.getString(context, "name");
                                            ServerPlayer player = getPlayer(context);
                                            // Only the main hand is checked, so a board held in
                                            // the off hand gets the hint.
                                            if (player.getMainHandItem().is(ModItems.KEEP_BOARD.get())) {
                                                DrawingKeepBoard.changeName(player, name);
                                            } else {
                                                tipNeedPaintingInHand(player);
                                            }
                                            return 0;
                                        })))
                        .then(Commands.literal("paintcolor")
                                .then(Commands.argument("colorName", ColorArgument.color())
                                        .executes(context -> {
                                            ChatFormatting formatting = ColorArgument.getColor(context, "colorName");
                                            ServerPlayer player = getPlayer(context);
                                            if (player.getMainHandItem().is(ModItems.KEEP_BOARD.get())) {
                                                DrawingKeepBoard.changeColor(player, formatting);
                                            } else {
                                                tipNeedPaintingInHand(player);
                                            }
                                            return 0;
                                        })))
                        .then(Commands.literal("replace")
                                .executes(context -> {
                                    ServerPlayer player = getPlayer(context);
                                    if (player.getMainHandItem().is(ModItems.KEEP_BOARD.get())) {
                                        // The held stack is passed in so that this board is the
                                        // one applied to the server's current canvas.
                                        DrawingKeepBoard.onChangeServerCurrentCanvas(player, player.getMainHandItem());
                                    } else {
                                        tipNeedPaintingInHand(player);
                                    }
                                    return 0;
                                }))
        );
    }

    /**
     * This sends through Utils.tipClient to the player directly, not through the context-based
     * tipClient below.
     */
    private static void tipNeedPaintingInHand(ServerPlayer player) {
        String tip = Utils.easyTranslate("It needs to hold the saved painting in your hand",
                "需要在你的手上拿着保存的画:)");
        Utils.tipClient(player, tip);
    }

    private static void tip(CommandContext<CommandSourceStack> context, Component component) {
        // Only players in the server's player list receive the message; the console does not.
        PlayerList playerlist = context.getSource().getServer().getPlayerList();
        // The false flag sends a chat message rather than an action-bar overlay.
        playerlist.getPlayers().forEach(serverPlayer ->
                serverPlayer.sendSystemMessage(component, false));
    }

    private static void tipServer(CommandContext<CommandSourceStack> context, String text) {
        // Child components inherit the parent style, so the appended text sets italic off, its own
        // colour and an empty hover event to avoid carrying over the prefix's hover text.
        MutableComponent component =
                Component.literal("drawTogether: ").setStyle(
                        Style.EMPTY.withItalic(true)
                                .withColor(ChatFormatting.DARK_AQUA)
                                .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("mod by pixelFox")))
                );
        tip(context,
                component.append(Component.literal(text).setStyle(Style.EMPTY.withItalic(false)
                        .withColor(ChatFormatting.WHITE)
                        .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.empty())))));
    }

    private static void tipClient(CommandContext<CommandSourceStack> context, String text) {
        MutableComponent component =
                Component.literal("drawTogether: ").setStyle(
                        Style.EMPTY.withItalic(true)
                                .withColor(ChatFormatting.DARK_AQUA)
                                .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("mod by pixelFox")))
                );
        // With false the feedback is not relayed to operators or the log, only to the source. The
        // supplier is built only when feedback is sent.
        context.getSource().sendSuccess(
                () -> component.append(Component.literal(text).setStyle(Style.EMPTY.withItalic(false)
                        .withColor(ChatFormatting.GRAY)
                        .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.empty())))),
                false);
    }

    private static String getDisplayName(Entity entity) {
        return entity.getDisplayName().getString();
    }

    private static String getDisplayName(CommandContext<CommandSourceStack> context) {
            // Falls back to "Player?" for non-player sources, though in the query handler
            // getPlayer has already thrown before this runs.
            return context.getSource().getPlayer() != null ? context.getSource().getPlayer().getDisplayName().getString() : "Player?";
    }

    /**
     * Sources that are not players, such as the console or a command block, fail with a command
     * error instead of a null player.
     */
    private static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return context.getSource().getPlayerOrException();
    }

}
