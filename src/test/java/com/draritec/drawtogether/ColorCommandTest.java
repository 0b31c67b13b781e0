/*
 * Tests the /draw color command through Game's console: querying, setting a colour by name or by
 * hex, replies in the player's language, and that bad input stores nothing. Replies are compared
 * against the end of the log, after the line that registers the command.
 */
package com.draritec.drawtogether;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritec.drawtogether.bean.GameRunningData;

import org.junit.jupiter.api.Test;

class ColorCommandTest {
    @Test
    void queryNamedAndHexColours() {
        String printed = Game.play("join Ned", "join Olga", "/draw color query", "/draw color red", "/draw color query",
                "/draw color ff00ff", "as Olga /draw color query", "lang zh_cn", "/draw color query", "/draw color dark_aqua");
        // Colours print as signed ints. Red gives -43691, which is 0xFFFF5555, and ff00ff gives
        // -65281, which is 0xFFFF00FF. Olga's query still reads 0, so Ned's changes are kept only
        // for Ned.
        assertTrue(printed.endsWith("[registered] command draw\n"
                + "[chat] drawTogether: Ned's color: 0\n"
                + "[chat] drawTogether: Your color change to: red\n"
                + "[chat] drawTogether: Ned's color: -43691\n"
                + "[chat] drawTogether: Your color change to: #ff00ff\n"
                + "[chat] drawTogether: Olga's color: 0\n"
                + "[chat] drawTogether: Ned的颜色为: -65281\n"
                + "[chat] drawTogether: 你的颜色已修改为: dark_aqua\n"), printed);
        // dark_aqua stores 0xFF00AAAA, the same value BoardTest sees.
        assertEquals(0xFF00AAAA, GameRunningData.playerData(Game.uuid("Ned")).drawingColor);
    }

    @Test
    void wrongInputIsAnsweredAsTheGameDoesAndStoresNothing() {
        // A bad colour name, a bare /draw and an unknown subcommand each give an error reply, and
        // the final query still reads 0.
        String printed = Game.play("join Pat", "/draw color zz", "/draw", "/draw nothing", "/draw color query");
        assertTrue(printed.endsWith("[registered] command draw\n"
                + "[chat] Unknown color 'zz'\n"
                + "[chat] Unknown or incomplete command\n"
                + "[chat] Unknown or incomplete command\n"
                + "[chat] drawTogether: Pat's color: 0\n"), printed);
    }
}
