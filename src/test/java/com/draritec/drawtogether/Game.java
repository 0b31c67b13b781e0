package com.draritec.drawtogether;

import com.draritec.drawtogether.bean.DrawingData;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.minecraft.client.main.Main;

/**
 * Boots the host as the launcher does and plays console lines in a new game, returning what it printed.
 */
final class Game {
    static final String OPEN_BOARD = "hold drawtogether:drawing_board\nuse\nwait 20";

    /** Boots the host and empties the shared canvas that earlier games left painted. */
    static void emptyCanvas() throws Exception {
        Main.boot();
        DrawingData.getInstance().clearAll();
    }

    static String play(String... lines) {
        try {
            Main.boot();
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            Main.play(new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(printed, true, StandardCharsets.UTF_8));
            return printed.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static BufferedImage image(Path file) {
        try {
            return ImageIO.read(file.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** The colour the board draws at cell x, y of the grid. */
    static int cell(BufferedImage shot, int x, int y) {
        return shot.getRGB(89 + x * 4 + 1, 51 + y * 4 + 1);
    }

    /** How many pixels of the colour lie in the area from x1, y1 to x2, y2. */
    static int count(BufferedImage shot, int x1, int y1, int x2, int y2, int color) {
        int count = 0;
        for (int x = x1; x < x2; x++) {
            for (int y = y1; y < y2; y++) {
                count += shot.getRGB(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }

    private Game() {
    }
}
