/*
 * A button drawn as a thin border outline rather than a solid background, with its label drawn
 * inside and a translucent fill over the inside when hovered or focused. A width or height of -2
 * makes the button size itself from the label's width, the font line height and the padding, and
 * the padding setters size it again the same way. Pressing hands the button itself to the OnPress
 * callback it was built with.
 */
package com.draritec.drawtogether.client.widget;

import com.draritec.drawtogether.client.GuiHelper;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * A button with an outline border instead of a solid background
 * <p>
 * This is a custom button that can be used in place of the AbstractWidget Button class.
 * It provides a border around the button and can be resized to fit the text.
 */
@OnlyIn(Dist.CLIENT)
public class OutlineButton extends AbstractButton {
    protected final OnPress onPress;
    private int borderSize = 1;
    private int borderColor = 0xfffefefe;
    private int hoveredColor = 0x20e4e5e6;
    private int textWidth = 0;
    private int paddingHorizontal = 8;
    private int paddingVertical = 4;
    /**
     * Taken from the client instance when the button is built and used only for sizing;
     * renderWidget draws the label with minecraft.font instead.
     */
    private Font font = Minecraft.getInstance().font;

    public OutlineButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;

        // Example with the default padding: a label 40 pixels wide gives a width of 40 + 8 * 2 =
        // 56, and the 9-pixel line height gives a height of 9 + 4 * 2 = 17.
        textWidth = font.width(message.getString());
        // -2 means the size is computed from the text and padding
        if (width == -2) {
            this.setWidth(textWidth + paddingHorizontal * 2);
        }
        if (height == -2) {
            this.setHeight(font.lineHeight + paddingVertical * 2);
        }
    }

    public static OutlineButton withPadding(
            // x,y
            int x, int y,
            // padding
            int paddingLR, int paddingTB,
            // message and onPress
            Component message, OnPress onPress) {
        // Built with -2 so the constructor sizes it from the default padding first; the two
        // setters then size it again from the padding given here.
        OutlineButton button = new OutlineButton(x, y, -2, -2, message, onPress);
        button.setPaddingHorizontal(paddingLR);
        button.setPaddingVertical(paddingTB);
        return button;
    }

    public void setPaddingHorizontal(int paddingHorizontal) {
        this.paddingHorizontal = paddingHorizontal;
        // Measures the label again and replaces the width, so a fixed width passed to the
        // constructor is overwritten.
        textWidth = font.width(getMessage().getString());
        this.setWidth(textWidth + paddingHorizontal * 2);
    }

    public void setPaddingVertical(int paddingVertical) {
        this.paddingVertical = paddingVertical;
        // This formula adds one pixel that the constructor's does not: padding 4 gives 9 + 8 + 1 =
        // 18 here but 17 in the constructor.
        this.setHeight(font.lineHeight + paddingVertical * 2 + 1);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setHoveredColor(int hoveredColor) {
        this.hoveredColor = hoveredColor;
    }

    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
    }

    @Override
    protected void renderWidget(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Minecraft minecraft = Minecraft.getInstance();
        // Tints the border fills with the widget's alpha.
        guiGraphics.setColor(1.0F, 1.0F, 1.0F, this.alpha);
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();

        int bColor = borderColor;

        // An inactive button ignores borderColor and uses this fixed dim border.
        if (!this.active) {
            bColor = 0x4ffefefe;
        }

        // Top and bottom edges are inset one pixel on each side and the side edges one pixel at
        // top and bottom, so the four corner pixels stay empty; each edge is one pixel thick.
        GuiHelper.fill(guiGraphics, this.getX() + 1, this.getY(), this.getWidth() - 2, 1, bColor);
        GuiHelper.fill(guiGraphics, this.getX() + 1, this.getY() + this.getHeight() - 1, this.getWidth() - 2, 1, bColor);
        GuiHelper.fill(guiGraphics, this.getX(), this.getY() + 1, 1, this.getHeight() - 2, bColor);
        GuiHelper.fill(guiGraphics, this.getX() + this.getWidth() - 1, this.getY() + 1, 1, this.getHeight() - 2, bColor);

        // Resets the tint so the label's transparency comes only from the alpha packed into its
        // colour.
        guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        int textColor = this.getFGColor();
        // The shift binds tighter than the OR, so alpha goes into the top byte: alpha 0.5 gives
        // ceil(127.5) = 128, or 0x80000000 ORed into the colour.
        this.renderString(guiGraphics, minecraft.font, textColor | Mth.ceil(this.alpha * 255.0F) << 24);

        // Drawn after the label, so the default faint overlay (alpha 0x20) sits on top of the text
        // inside the border.
        if (this.isHoveredOrFocused() && this.active) {
            GuiHelper.fill(guiGraphics, this.getX() + 1, this.getY() + 1, this.getWidth() - 2, this.getHeight() - 2, hoveredColor);
        }
    }

    @Override
    public void onPress() {
        this.onPress.onPress(this);
    }

    @Override
    protected void updateWidgetNarration(@NotNull NarrationElementOutput narrationElementOutput) {
        this.defaultButtonNarrationText(narrationElementOutput);
    }

    @OnlyIn(Dist.CLIENT)
    public interface OnPress {
        void onPress(OutlineButton button);
    }
}
