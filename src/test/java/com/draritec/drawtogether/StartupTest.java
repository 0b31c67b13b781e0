/*
 * Checks what the mod sets up when the game boots: the exact order of the registration log, the
 * creative tab's title and items in both languages, the files that data generation writes, and
 * that sounds sent by the server play on the client.
 */
package com.draritec.drawtogether;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartupTest {
    @Test
    void theLauncherLoadsTheModAndListsWhatItRegistered() {
        // With no console lines, the log holds only what booting printed, one registration per
        // line.
        List<String> printed = Game.play().lines().toList();
        assertEquals(List.of(
                "[registered] data_component_type drawtogether:string_data",
                "[registered] item drawtogether:drawing_board",
                "[registered] item drawtogether:saved_painting",
                "[registered] creative_mode_tab drawtogether:custom",
                "[registered] payload drawtogether:packet_simple",
                "[registered] payload drawtogether:packet_normal",
                "[registered] key_mapping key.drawtogether.quick_drawing",
                "[registered] gui_layer drawtogether:display_player_sate",
                "[registered] command draw"), printed);
    }

    @Test
    void theCreativeTabListsTheModsItemsUnderItsTitle() {
        // The title comes from a translation key, so switching to zh_cn changes only the title and
        // not the item list.
        assertTrue(Game.play("creative", "lang zh_cn", "creative").contains(
                "[creative] DrawTogether-Items: drawtogether:drawing_board, drawtogether:saved_painting\n"
                        + "[creative] 一起画画: drawtogether:drawing_board, drawtogether:saved_painting"));
    }

    @Test
    void dataGenerationWritesTheLanguagesAndItemModels(@TempDir Path output) throws Exception {
        Main.boot();
        // Generated assets are written under the temporary folder, which is read back below.
        Main.runData(output);
        Path assets = output.resolve("assets/drawtogether");
        String english = Files.readString(assets.resolve("lang/en_us.json"));
        String chinese = Files.readString(assets.resolve("lang/zh_cn.json"));
        assertTrue(english.contains("\"item.drawtogether.saved_painting\": \"Saved Painting\""), english);
        assertTrue(chinese.contains("\"key.drawtogether.quick_drawing\": \"打开画画界面\""), chinese);
        // Comparing the text before the first colon of every line checks that both files hold the
        // same keys in the same order, brace lines included.
        assertEquals(english.lines().map(line -> line.split(":")[0]).toList(), chinese.lines().map(line -> line.split(":")[0]).toList());
        // The model must use the generated parent, with a single layer naming the item's own
        // texture.
        assertEquals("""
                {
                  "parent": "minecraft:item/generated",
                  "textures": {
                    "layer0": "drawtogether:item/drawing_board"
                  }
                }
                """, Files.readString(assets.resolve("models/item/drawing_board.json")));
        assertTrue(Files.exists(assets.resolve("models/item/saved_painting.json")));
    }

    @Test
    void soundsFromTheServerPlayOnThisClient() {
        String printed = Game.play("join Sam", "receive simple hiSound", "receive simple bellSound");
        // Each simple packet must make the client log the sound it plays, in the order the packets
        // arrived.
        assertTrue(printed.contains("[sound] minecraft:block.wooden_door.open\n[sound] minecraft:block.bell.use\n"), printed);
    }
}
