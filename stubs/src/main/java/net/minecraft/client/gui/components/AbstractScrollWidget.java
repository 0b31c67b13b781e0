// Stand-in for the game's class net.minecraft.client.gui.components.AbstractScrollWidget
// (Minecraft 1.21.1): content taller than the widget, shifted up by the scroll amount.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractScrollWidget extends AbstractWidget {
    /**
     * Stays 0, since nothing here changes it; the game scrolls it by wheel and scrollbar drag.
     */
    private double scrollAmount;

    public AbstractScrollWidget(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    protected abstract int getInnerHeight();

    protected abstract double scrollRate();

    protected abstract void renderContents(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

    protected int innerPadding() {
        return 4;
    }

    protected int totalInnerPadding() {
        return innerPadding() * 2;
    }

    protected double scrollAmount() {
        return scrollAmount;
    }

    protected int getMaxScrollAmount() {
        return Math.max(0, getInnerHeight() - (height - totalInnerPadding()));
    }

    protected boolean scrollbarVisible() {
        return getInnerHeight() > getHeight();
    }

    @Override
    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (visible) {
            renderBackground(guiGraphics);
            // Contents are not clipped to the widget here; the game scissors them.
            guiGraphics.pose().pushPose();
            guiGraphics.pose().translate(0.0F, (float) -scrollAmount, 0.0F);
            renderContents(guiGraphics, mouseX, mouseY, partialTick);
            guiGraphics.pose().popPose();
            renderDecorations(guiGraphics);
        }
    }

    protected void renderBackground(GuiGraphics guiGraphics) {
        renderBorder(guiGraphics, getX(), getY(), getWidth(), getHeight());
    }

    protected void renderBorder(GuiGraphics guiGraphics, int x, int y, int width, int height) {
        guiGraphics.fill(x, y, x + width, y + height, isHoveredOrFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
        guiGraphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
    }

    /**
     * Draws no scrollbar, unlike the game.
     */
    protected void renderDecorations(GuiGraphics guiGraphics) {
    }
}
