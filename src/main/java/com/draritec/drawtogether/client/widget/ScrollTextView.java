/*
 * Shows wrapped multi-line text inside the base scroll widget, with the text's wrapped height
 * setting the scroll range. When the scrollbar is off, or the base class finds no scrolling
 * needed, the text is drawn directly at the widget's corner. Otherwise the base class draws the
 * frame and the scrolled, clipped contents through renderContents, and then calls
 * renderDecorations, which draws this class's own scrollbar thumb.
 */
package com.draritec.drawtogether.client.widget;

import com.draritec.drawtogether.client.GuiHelper;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractScrollWidget;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * A scrollable text view widget that displays multi-line text with optional scrollbar and background.
 */
@OnlyIn(Dist.CLIENT)
public class ScrollTextView extends AbstractScrollWidget {
    /**
     * Vanilla scroller sprite, in the default namespace.
     */
    private static final ResourceLocation SCROLLER_SPRITE = ResourceLocation.withDefaultNamespace("widget/scroller");

    private final Font font;
    private final MultiLineTextWidget multilineWidget;
    private boolean bordered = true;
    private boolean scrollbarVisible = true;
    private int scrollbarWidth = 8;

    public ScrollTextView(int x, int y, int width, int height, Component message, Font font) {
        super(x, y, width, height, message);
        this.font = font;
        // The wrap width is fixed here as the widget width minus the base class's total inner
        // padding; later width changes do not wrap the text again.
        this.multilineWidget = new MultiLineTextWidget(message, this.font).setMaxWidth(this.getWidth() - totalInnerPadding());
    }

    public void setMessage(@NotNull Component message) {
        // Only the wrapped text changes; getMessage(), which narration reads, still returns the
        // message given at construction.
        this.multilineWidget.setMessage(message);
    }

    public void setBordered(boolean bordered) {
        this.bordered = bordered;
    }

    public void setScrollbarWidth(int scrollbarWidth) {
        this.scrollbarWidth = scrollbarWidth;
    }

    public void setScrollbarVisible(boolean scrollbarVisible) {
        this.scrollbarVisible = scrollbarVisible;
    }

    @Override
    protected int getInnerHeight() {
        // The wrapped text's height is the content height the base class scrolls over.
        return this.multilineWidget.getHeight();
    }

    @Override
    protected double scrollRate() {
        // Each wheel step scrolls 9 pixels.
        return 9.0;
    }

    public int scrollbarWidth() {
        return scrollbarWidth;
    }

    @Override
    protected boolean scrollbarVisible() {
        // The scrollbar shows only when it is enabled here and the base class also wants one.
        return this.scrollbarVisible && super.scrollbarVisible();
    }

    private int getScrollBarHeight() {
        // The thumb is sized by the share of content that is visible: height 100 with inner height
        // 196 gives 100 * 100 / 200 = 50. The result is clamped between 32 and the full height.
        return Mth.clamp((int) ((float) (this.height * this.height) / (float) (this.getInnerHeight() + 4)), 32, this.height);
    }

    @Override
    public void renderWidget(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (this.visible) {
            // Here the text is drawn at the bare widget corner, with no inner padding and no
            // clipping, unlike renderContents.
            if (!this.scrollbarVisible()) {
                this.renderBackground(guiGraphics);
                guiGraphics.pose().pushPose();
                guiGraphics.pose().translate(this.getX(), this.getY(), 0.0F);
                this.multilineWidget.render(guiGraphics, mouseX, mouseY, partialTick);
                guiGraphics.pose().popPose();
            } else {
                // The base class draws the frame, clips and offsets the contents by the scroll
                // amount, calls renderContents, and then calls renderDecorations.
                super.renderWidget(guiGraphics, mouseX, mouseY, partialTick);
            }
        }
    }

    @Override
    protected void renderContents(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.pose().pushPose();
        // Only the padding offset is applied here; the scroll offset is already applied by the
        // base class.
        guiGraphics.pose().translate(this.getX() + this.innerPadding(), this.getY() + this.innerPadding(), 0.0F);
        this.multilineWidget.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.pose().popPose();
    }

    @Override
    protected void renderBorder(GuiGraphics guiGraphics, int x, int y, int width, int height) {
        // When false, nothing of the base frame is drawn.
        if (this.bordered) {
            super.renderBorder(guiGraphics, x, y, width, height);
        }
    }

    @Override
    protected void renderDecorations(GuiGraphics guiGraphics) {
        if (this.scrollbarVisible()) {
            int thumbHeight = getScrollBarHeight();
            // The thumb is drawn just past the right edge of the widget, outside its width.
            int scrollbarX = getX() + this.width;
            // Integer maths: scroll 48 of max 96, with height 100 and thumb 50, gives 48 * 50 / 96
            // = 25, so the thumb sits 25 pixels down. Math.max stops it going above the top.
            int thumbY = Math.max(getY(), (int) this.scrollAmount() * (this.height - thumbHeight) / this.getMaxScrollAmount() + getY());

            RenderSystem.enableBlend();
            // Draw scrollbar sprite
            if (this.scrollbarWidth() > 5) {
                guiGraphics.blitSprite(SCROLLER_SPRITE, scrollbarX, thumbY, this.scrollbarWidth(), thumbHeight);
            } else {
                // Narrow scrollbars are drawn as a plain fill
                GuiHelper.fill(guiGraphics, scrollbarX, thumbY, this.scrollbarWidth(), thumbHeight, 0xffeeeeee);
            }
            // Turns blending back off, matching the enable call above.
            RenderSystem.disableBlend();
        }
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        narrationElementOutput.add(NarratedElementType.TITLE, this.getMessage());
    }
}
