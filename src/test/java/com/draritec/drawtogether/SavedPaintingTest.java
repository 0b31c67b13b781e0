/*
 * Tests the saved painting item. K keeps the current canvas as a dropped item that carries the
 * canvas JSON in drawtogether:string_data, and using that item opens a preview screen. The
 * commands /draw paintname, paintcolor and replace act on the painting held in the main hand. Each
 * test first empties the shared canvas, since the replace test reads cells of DrawingData
 * directly.
 */
package com.draritec.drawtogether;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritec.drawtogether.bean.DrawingData;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.regex.Pattern;


import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SavedPaintingTest {
    /**
     * Paints cells 2 to 12 of row 2, keeps them with K, then picks up the dropped painting into
     * slot 1.
     */
    private static final String KEEP_A_PAINTING = Game.OPEN_BOARD + "\ndrag 100 60 140 60\nkey K\npickup\nslot 1";
    private static final String PREVIEW_OPENS = "[screen] com.draritec.drawtogether.client.screen.DrawingPreviewScreen\n";

    @TempDir
    Path dir;

    @BeforeEach
    void emptyCanvas() throws Exception {
        Game.emptyCanvas();
    }

    @Test
    void keepDropsTheCanvasAsASavedPaintingToPickUp() {
        String printed = Game.play("join Kai", "hold drawtogether:drawing_board", "use", "wait 20", "drag 100 60 140 60", "key K",
                "inventory", "pickup", "slot 1", "inventory");
        // The name carries a number and the colour is six hex digits. The JSON list starts with
        // zeros because row 0 is unpainted.
        String painting = "drawtogether:saved_painting x1 \"Saved Painting: \\d+\" minecraft:custom_name=\"Saved Painting: \\d+\" #[0-9A-F]{6} "
                + "drawtogether:string_data=\\{\"list\":\\[0,0,";
        // The [world] line shows the dropped item before pickup, and the [inventory] line shows it
        // in the selected slot 1 afterwards.
        assertTrue(Pattern.compile("\\[world] " + painting).matcher(printed).find(), printed);
        assertTrue(Pattern.compile("\\[inventory] slot 1 \\(selected\\): " + painting).matcher(printed).find(), printed);
    }

    @Test
    void usingAPaintingPreviewsItUntilAClickOrB() {
        String printed = Game.play("join Lou", KEEP_A_PAINTING, "use", "shot " + dir.resolve("kept.png"), "click 10 10", "use", "key B",
                "hold drawtogether:saved_painting", "use", "shot " + dir.resolve("empty.png"));
        // Three previews open: the kept painting twice, closed first by a click and then by B, and
        // then a fresh painting with no data.
        assertEquals(3, printed.split(Pattern.quote(PREVIEW_OPENS), -1).length - 1, printed);
        assertTrue(printed.contains(PREVIEW_OPENS + "[screen] none\n" + PREVIEW_OPENS + "[screen] none\n"), printed);
        BufferedImage kept = Game.image(dir.resolve("kept.png"));
        BufferedImage empty = Game.image(dir.resolve("empty.png"));
        // An unpainted cell must show the same colour as the screen corner at (0, 0).
        assertEquals(kept.getRGB(0, 0), Game.cell(kept, 0, 0), "an empty cell shows no noise");
        // The grid spans 62 * 4 = 248 by 37 * 4 = 148 pixels from (89, 51). The kept line is 11
        // cells of 4 * 4 = 16 pixels each, so 176 pixels have its colour.
        assertEquals(11 * 16, Game.count(kept, 89, 51, 89 + 248, 51 + 148, Game.cell(kept, 5, 2)), "the painted line");
        assertTrue(Game.count(kept, 150, 36, 280, 48, 0xFFF2F3F5) > 20, "the painting's name");
        // The painting that carries no data shows none of that colour anywhere.
        assertEquals(0, Game.count(empty, 0, 0, 427, 240, Game.cell(kept, 5, 2)));
    }

    @Test
    void aHeldPaintingIsRenamedRecolouredAndRestored() {
        // Kim renames and recolours the painting, clears the canvas with a packet, and restores it
        // with /draw replace. A 41-character name is cut to 40 characters plus ..., with a chat
        // line in Chinese. Slot 2 then holds a fresh painting: its replace uses the default name,
        // and its recolour fails.
        String printed = Game.play("join Kim", "join Carol", KEEP_A_PAINTING, "/draw paintname My Cat", "inventory",
                "/draw paintcolor red", "inventory", "send Kim normal sendDrawingClear", "/draw replace",
                "lang zh_cn", "/draw paintname " + "x".repeat(41), "inventory", "lang en_us",
                "slot 2", "hold drawtogether:saved_painting", "/draw replace", "/draw paintcolor red");
        assertTrue(Pattern.compile("\\[inventory] slot 1 \\(selected\\): drawtogether:saved_painting x1 \"My Cat\" minecraft:custom_name=\"My Cat\" "
                + "#[0-9A-F]{6}").matcher(printed).find(), printed);
        // #FF5555 is red, so paintcolor red coloured the name.
        assertTrue(printed.contains("minecraft:custom_name=\"My Cat\" #FF5555"), printed);
        assertTrue(printed.contains("[chat] drawTogether: Kim replaced the canvas with [My Cat]\n"), printed);
        assertTrue(printed.contains("[chat] drawTogether: Kim偷偷给一幅画改了很长很长名字，似乎是想试试名字到底能多长!\n"), printed);
        assertTrue(printed.contains("minecraft:custom_name=\"" + "x".repeat(40) + "...\" #FF5555"), printed);
        assertTrue(printed.endsWith("[chat] drawTogether: Kim replaced the canvas with [Saved Painting]\n"
                + "[chat] drawTogether: The modification failed, try a different painting\n"), printed);
        // Cell (2, 3) lies below the kept row and stays 0. Cell (2, 2) is the first cell of the
        // kept line.
        assertEquals(0, DrawingData.getInstance().getList().get(3 * 62 + 2));
        assertTrue(DrawingData.getInstance().getList().get(2 * 62 + 2) != 0, "the kept line is back on the cleared canvas");
    }

    @Test
    void theCommandsNeedASavedPaintingInTheMainHand() {
        String printed = Game.play("join Max", "hold drawtogether:drawing_board", "/draw paintname Cat", "/draw paintcolor red", "/draw replace");
        String tip = "[chat] drawTogether: It needs to hold the saved painting in your hand\n";
        // While the player holds the drawing board instead, each of the three commands answers
        // with the same tip.
        assertTrue(printed.endsWith("[registered] command draw\n" + tip + tip + tip), printed);
    }
}
