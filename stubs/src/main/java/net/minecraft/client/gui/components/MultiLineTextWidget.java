// Stand-in for the game's class net.minecraft.client.gui.components.MultiLineTextWidget
// (Minecraft 1.21.1): text broken into lines at spaces to fit its maximum width.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class MultiLineTextWidget extends AbstractWidget {
    private final Font font;
    private int maxWidth = Integer.MAX_VALUE;

    public MultiLineTextWidget(Component message, Font font) {
        super(0, 0, 0, 0, message);
        this.font = font;
    }

    public MultiLineTextWidget setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    private List<String> lines() {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        // Only spaces break lines here, so newlines stay in the text and an overlong word
        // overflows; the game's splitter breaks at newlines and inside long words.
        for (String word : getMessage().getString().split(" ")) {
            if (line.length() > 0 && font.width(line + " " + word) > maxWidth) {
                lines.add(line.toString());
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        lines.add(line.toString());
        return lines;
    }

    @Override
    public int getHeight() {
        return lines().size() * font.lineHeight;
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        List<String> lines = lines();
        for (int i = 0; i < lines.size(); i++) {
            guiGraphics.drawString(font, lines.get(i), getX(), getY() + i * font.lineHeight, 0xFFFFFF);
        }
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        defaultButtonNarrationText(narrationElementOutput);
    }
}
