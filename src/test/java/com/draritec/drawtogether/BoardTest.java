/*
 * JUnit tests that drive the drawing board through Game's console lines. They check three kinds of
 * evidence: the printed log of screens and packets, the shared DrawingData canvas, and screenshots
 * read back as images. Each test starts from an emptied canvas, because DrawingData is one shared
 * instance that earlier games leave painted. A canvas cell is read by index y * 62 + x, and a
 * screenshot cell through Game.cell, so both views of one cell can be compared.
 */
package com.draritec.drawtogether;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritec.drawtogether.bean.DrawingData;
import com.draritec.drawtogether.bean.GameRunningData;
import com.draritec.drawtogether.item.DrawingBoardItem;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BoardTest {
    private static final String BOARD_OPENS = "[screen] com.draritec.drawtogether.client.screen.DrawingBoardScreen";

    @TempDir
    Path dir;

    @BeforeEach
    void emptyCanvas() throws Exception {
        Game.emptyCanvas();
    }

    private static int cell(int x, int y) {
        // The list is row-major with 62 cells per row, so cell (3, 2) is index 2 * 62 + 3 = 127.
        return DrawingData.getInstance().getList().get(y * 62 + x);
    }

    /** The colour of each cell stroke sent on to the other player, in order. */
    private static List<Integer> strokeColors(String printed) {
        // Each match is one printed sendDrawingAt line. Because . does not cross a line break, the
        // greedy .* stays inside its own payload.
        Matcher matcher = Pattern.compile("sendDrawingAt 0 \\{.*\"color\":(-?\\d+)").matcher(printed);
        return matcher.results().map(result -> Integer.parseInt(result.group(1))).toList();
    }

    private BufferedImage shot(String name) {
        return Game.image(dir.resolve(name));
    }

    @Test
    void theItemAndTheKeyOpenTheBoardInTheNameSeededColour() {
        String printed = Game.play("join Bob", "join Carol", Game.OPEN_BOARD, "key B", "key B", "wait 20", "key B");
        // A limit of -1 keeps trailing empty pieces, so pieces minus one counts every occurrence,
        // even one at the very end of the log. Here the item opens the board once and the key
        // opens it once more.
        assertEquals(2, printed.split(Pattern.quote(BOARD_OPENS), -1).length - 1, printed);
        assertEquals(2, printed.split("\\[to Carol] sendDrawingOpen 0 " + Game.uuid("Bob"), -1).length - 1, printed);
        // -16733526 is 0xFF00AAAA read as a signed int, which is the colour checked on the next
        // line.
        assertTrue(printed.contains("[to Carol] sendDrawingClose -16733526 " + Game.uuid("Bob")), printed);
        assertEquals(0xFF00AAAA, GameRunningData.playerData(Game.uuid("Bob")).drawingColor);
    }

    @Test
    void paintingAndErasingReachTheServerAndEveryPlayer() {
        String printed = Game.play("join Pia", "join Carol", Game.OPEN_BOARD, "drag 100 60 140 60", "click 100 60 1");
        int color = GameRunningData.playerData(Game.uuid("Pia")).drawingColor;
        // By Game.cell's grid, the drag from x 100 to 140 at y 60 covers cells (100 - 89) / 4 = 2
        // through (140 - 89) / 4 = 12 in row (60 - 51) / 4 = 2. The right click (button 1) at x
        // 100 then erases cell 2, leaving cells 3 to 12 painted.
        for (int x = 3; x <= 12; x++) {
            assertEquals(color, cell(x, 2));
        }
        assertEquals(0, cell(2, 2));
        assertEquals(0, cell(13, 2));
        assertEquals(0, cell(2, 3));
        assertTrue(printed.contains("[to Carol] sendDrawingAt 0 {\"slotX\":12,\"slotY\":2,\"color\":" + color + ",\"uuidString\":\"" + Game.uuid("Pia")), printed);
        // The eleven painted cells plus the one erase make twelve strokes, and the last of them is
        // sent with colour 0.
        assertEquals(12, strokeColors(printed).size());
        assertEquals(0, strokeColors(printed).get(11));
    }

    @Test
    void altClickPicksAPaintedColourAndNextColourSwitches() {
        // A stroke from another player puts red, -65536 or 0xFFFF0000, at cell (5, 5) before any
        // click.
        String stranger = "{\"slotX\":5,\"slotY\":5,\"color\":-65536,\"uuidString\":\"" + Game.uuid("Zed") + "\"}";
        String printed = Game.play("join Ada", "join Carol", Game.OPEN_BOARD, "receive normal sendDrawingAt 0 " + stranger,
                "click 93 55 0 alt", "click 97 55", "click 109 71 0 alt", "click 101 55", "click 190 43", "click 105 55");
        List<Integer> colors = strokeColors(printed);
        int own = GameRunningData.playerData(Game.uuid("Ada")).drawingColor;
        // Alt-clicking the empty cell (1, 1) at (93, 55) leaves the player's own colour, so the
        // click at (97, 55) paints with it. Alt-clicking (109, 71), which is cell (5, 5), picks
        // Zed's red for the next stroke.
        assertEquals(List.of(own, -65536), colors.subList(0, 2));
        // The button at (190, 43) switches to another colour, and that colour must match
        // makeChatFormattingColor of some ChatFormatting colour entry.
        assertTrue(Arrays.stream(ChatFormatting.values()).filter(ChatFormatting::isColor)
                .anyMatch(formatting -> DrawingBoardItem.makeChatFormattingColor(formatting) == colors.get(2)), "another chat colour");
    }

    @Test
    void clearAllEmptiesTheCanvasAndTellsOthers() {
        String printed = Game.play("join Cy", "join Carol", Game.OPEN_BOARD, "drag 100 60 140 60", "click 300 43");
        // Every cell must be 0 after the clear, including the line the drag painted.
        assertTrue(DrawingData.getInstance().getList().stream().allMatch(color -> color == 0));
        assertTrue(printed.contains("[to Carol] sendDrawingClear 0 " + Game.uuid("Cy")), printed);
    }

    @Test
    void theBackgroundSwitchStaysForTheNextBoard() {
        Game.play("join Bea", Game.OPEN_BOARD, "shot " + dir.resolve("a.png"), "key V", "shot " + dir.resolve("b.png"),
                "key B", "key B", "wait 20", "shot " + dir.resolve("c.png"), "key B");
        // Cell (0, 0) is never painted in this test, so its pixel shows only the background. V
        // changes it between shots a and b, and B closes and reopens the board before shot c.
        int before = Game.cell(shot("a.png"), 0, 0);
        int after = Game.cell(shot("b.png"), 0, 0);
        assertNotEquals(before, after);
        assertTrue(List.of(before, after).contains(0xFFB1B2B2), "one of them is the light checker");
        assertEquals(after, Game.cell(shot("c.png"), 0, 0));
    }

    @Test
    void closingKeepsTheColourForTheNextOpening() {
        String printed = Game.play("join Cal", "join Carol", Game.OPEN_BOARD, "click 190 43", "key ESCAPE", "key B", "wait 20", "key B");
        // Each close reports the player's colour. The close by Escape and the later close by B
        // must both carry the colour picked at (190, 43).
        Matcher closes = Pattern.compile("sendDrawingClose (-?\\d+) ").matcher(printed);
        List<Integer> colors = closes.results().map(result -> Integer.parseInt(result.group(1))).toList();
        assertTrue(printed.contains("[screen] none"), printed);
        assertEquals(2, colors.size());
        assertEquals(colors.get(0), colors.get(1));
        assertEquals(colors.get(0), GameRunningData.playerData(Game.uuid("Cal")).drawingColor);
    }

    @Test
    void theHudListsThePlayersWhoAreDrawing() {
        Game.play("join Hal", "join Ivy", "shot " + dir.resolve("a.png"), "send Ivy simple quickDrawing", "shot " + dir.resolve("b.png"),
                "send Ivy normal sendDrawingClose", "shot " + dir.resolve("c.png"));
        int[] hud = {0, 0, 0};
        for (int i = 0; i < 3; i++) {
            // This counts HUD-coloured pixels in the right part of the 427 by 240 shot, from x 300
            // onward.
            hud[i] = Game.count(shot("abc".charAt(i) + ".png"), 300, 0, 427, 240, 0xFF82F354);
        }
        // The HUD shows more than 20 extra such pixels while Ivy draws, and returns to its first
        // count after her close.
        assertTrue(hud[1] > hud[0] + 20, "Ivy is drawing");
        assertEquals(hud[0], hud[2]);
    }

    @Test
    void strokesOfOthersAreAppliedAndOwnAreNot() {
        String other = Game.uuid("Zed");
        String own = Game.uuid("Dot");
        Game.play("join Dot", Game.OPEN_BOARD,
                "receive normal sendDrawingAt 0 {\"slotX\":5,\"slotY\":5,\"color\":-65536,\"uuidString\":\"" + other + "\"}",
                "receive normal sendDrawingAt 0 {\"slotX\":6,\"slotY\":5,\"color\":-65536,\"uuidString\":\"" + own + "\"}",
                "shot " + dir.resolve("a.png"), "receive normal sendDrawingClear 0 " + own, "shot " + dir.resolve("b.png"),
                "receive normal sendDrawingClear 0 " + other, "key B");
        // The stroke tagged with Dot's own UUID is not drawn, and the clear tagged with it leaves
        // Zed's red in shot b. Only Zed's clear empties the canvas.
        assertEquals(0xFFFF0000, Game.cell(shot("a.png"), 5, 5));
        assertNotEquals(0xFFFF0000, Game.cell(shot("a.png"), 6, 5));
        assertEquals(0xFFFF0000, Game.cell(shot("b.png"), 5, 5));
        // Only the canvas data can show that Zed's clear applied, because no shot is taken after
        // it.
        assertEquals(0, cell(5, 5));
    }

    @Test
    void theInfoBoxShowsTheShortcutsTooltip() {
        // The x is derived from the width of the title "Painting Center" in the game font. The
        // move goes one pixel past it, at y 42.
        int infoX = 80 + 8 + Minecraft.getInstance().font.width("Painting Center") + 6;
        Game.play("join Eve", Game.OPEN_BOARD, "shot " + dir.resolve("a.png"), "move " + (infoX + 1) + " 42", "wait 1",
                "shot " + dir.resolve("b.png"), "key B");
        BufferedImage away = shot("a.png");
        BufferedImage over = shot("b.png");
        int changed = 0;
        for (int x = 0; x < 427; x++) {
            for (int y = 0; y < 240; y++) {
                changed += away.getRGB(x, y) != over.getRGB(x, y) ? 1 : 0;
            }
        }
        // More than 20000 of the 427 * 240 = 102480 pixels must change between the two shots.
        assertTrue(changed > 20000, "the tooltip covers " + changed + " pixels");
    }
}
