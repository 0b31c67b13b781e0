/*
 * Tests the console harness itself. Opening the board must log the screen and the packet sent to
 * the other player, and must render from the placeholder textures. A line the console cannot run
 * prints an error while the lines after it still run. Utils.sayImitate must deliver one chat line
 * formatted as that player's message.
 */
package com.draritec.drawtogether;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritec.drawtogether.util.Utils;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConsoleTest {
    @Test
    void aPlayerOpensTheBoardAndOthersAreTold(@TempDir Path dir) {
        Path board = dir.resolve("board.png");
        String printed = Game.play("join Una", "join Carol", Game.OPEN_BOARD, "shot " + board);
        assertTrue(printed.contains("[screen] com.draritec.drawtogether.client.screen.DrawingBoardScreen\n"
                + "[to Carol] sendDrawingOpen 0 " + Game.uuid("Una") + "\n"), printed);
        // No [missing texture] line means every texture the board drew was found.
        assertFalse(printed.contains("[missing texture]"), printed);
        BufferedImage shot = Game.image(board);
        assertEquals(0xFFC6C6C6, shot.getRGB(81, 34), "the frame from the placeholder textures");
        // This looks for HUD-coloured pixels in a strip at the right edge of the shot.
        assertTrue(Game.count(shot, 350, 113, 427, 122, 0xFF82F354) > 20, "the HUD line at the right edge");
    }

    @Test
    void anUnreadableLinePrintsAnErrorAndTheConsoleGoesOn() {
        // Three lines fail: an unknown verb, a second join of the same name, and a receive with no
        // packet. Each must print an error, and the query at the end must still answer.
        String printed = Game.play("fly away", "join Vic", "join Vic", "receive normal", "/draw color query");
        assertTrue(printed.contains("[error] fly away: "), printed);
        assertTrue(printed.contains("[error] join Vic: "), printed);
        assertTrue(printed.contains("[error] receive normal: "), printed);
        assertTrue(printed.endsWith("[chat] drawTogether: Vic's color: 0\n"), printed);
    }

    @Test
    void anImitatedChatLineNamesThePlayerOnce() {
        MinecraftServer server = new MinecraftServer();
        List<String> seen = new ArrayList<>();
        // An anonymous subclass records each message the server sends to Wes instead of printing
        // it.
        ServerPlayer wes = new ServerPlayer(server, server.overworld(), UUID.randomUUID(), "Wes", new Inventory()) {
            @Override
            public void sendSystemMessage(Component message, boolean overlay) {
                seen.add(message.getString());
            }
        };
        server.getPlayerList().placeNewPlayer(wes);
        Utils.sayImitate(wes, "hello");
        // Exactly one entry shows that the speaker, who is the only player, receives the line
        // once, in the form <Wes> hello.
        assertEquals(List.of("<Wes> hello"), seen);
    }
}
