// Stand-in for the game's class net.minecraft.client.gui.Font (Minecraft 1.21.1): an AWT font, measured
// as GuiGraphics draws it.
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class Font {
    static final java.awt.Font AWT_FONT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);

    public final int lineHeight = 9;
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(AWT_FONT);

    public int width(String text) {
        return metrics.stringWidth(text);
    }
}
