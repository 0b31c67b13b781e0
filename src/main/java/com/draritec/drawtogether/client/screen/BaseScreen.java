/*
 * Provides a centered, fixed-size panel for screens. init centers a box of imageWidth by
 * imageHeight in the window, and renderBorder frames it with eight textures. The getImageInside*
 * methods describe the content area inside the frame, which starts 9 pixels in from the left and
 * 18 down from the top. render draws the standard screen and then the title on top. Subclasses set
 * the size through the two-argument constructor before init runs, and fill or hit-test the inside
 * area with fillContent and isMouseInside.
 */
package com.draritec.drawtogether.client.screen;

import com.draritec.drawtogether.client.GuiHelper;

import net.minecraft.client.GameNarrator;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public abstract class BaseScreen extends Screen {

    /**
     * Corner pieces: the top corners are 9 by 18 and the bottom corners 9 by 9, matching the blit
     * sizes in renderBorder.
     */
    private static final ResourceLocation BASE_BG_LT = GuiHelper.getBackgroundImage("base_screen_lt");
    private static final ResourceLocation BASE_BG_LB = GuiHelper.getBackgroundImage("base_screen_lb");
    private static final ResourceLocation BASE_BG_RT = GuiHelper.getBackgroundImage("base_screen_rt");
    private static final ResourceLocation BASE_BG_RB = GuiHelper.getBackgroundImage("base_screen_rb");

    /**
     * Edge pieces: the top and bottom textures are 3 pixels wide, the side textures 3 pixels tall,
     * and each is drawn across the full gap between its corners.
     */
    private static final ResourceLocation BASE_BG_CL = GuiHelper.getBackgroundImage("base_screen_cl");
    private static final ResourceLocation BASE_BG_CR = GuiHelper.getBackgroundImage("base_screen_cr");
    private static final ResourceLocation BASE_BG_CT = GuiHelper.getBackgroundImage("base_screen_ct");
    private static final ResourceLocation BASE_BG_CB = GuiHelper.getBackgroundImage("base_screen_cb");

    /**
     * Top-left of the panel, valid only after init; the 200 defaults apply when the no-argument
     * constructor is used.
     */
    protected int imageX;
    protected int imageWidth = 200;
    protected int imageY;
    protected int imageHeight = 200;

    public static final int DEFAULT_COLOR = 0xFFFFFF;

    /**
     * Uses the narrator's no-title component, so visible title text comes from overriding
     * getTitle.
     */
    protected BaseScreen() {
        super(GameNarrator.NO_TITLE);
    }

    /**
     * Sizes are set here, before init, because init centers the panel using them.
     */
    protected BaseScreen(int width, int height) {
        this();
        imageWidth = width;
        imageHeight = height;
    }

    @Override
    protected void init() {
        super.init();
        // Centers the panel; for example, a 266-wide panel in a 480-wide window gets imageX 107.
        // This runs again on every resize.
        imageX = (width - imageWidth) / 2;
        imageY = (height - imageHeight) / 2;
    }

    protected void renderBorder(GuiGraphics guiGraphics) {
        guiGraphics.blit(BASE_BG_LT, imageX, imageY, 0.0F, 0.0F, 9, 18, 9, 18);
        guiGraphics.blit(BASE_BG_RT, imageX + imageWidth - 9, imageY, 0.0F, 0.0F, 9, 18, 9, 18);
        guiGraphics.blit(BASE_BG_LB, imageX, imageY + imageHeight - 8, 0.0F, 0.0F, 9, 9, 9, 9);
        guiGraphics.blit(BASE_BG_RB, imageX + imageWidth - 9, imageY + imageHeight - 8, 0.0F, 0.0F, 9, 9, 9, 9);

        // The top and bottom edges span imageWidth - 18 between the 9-pixel corners. The side
        // edges span imageHeight - 26 below the 18-pixel top pieces.
        guiGraphics.blit(BASE_BG_CT, imageX + 9, imageY, 0.0F, 0.0F, imageWidth - 18, 18, 3, 18);
        guiGraphics.blit(BASE_BG_CB, imageX + 9, imageY + imageHeight - 8, 0.0F, 0.0F, imageWidth - 18, 9, 3, 9);

        guiGraphics.blit(BASE_BG_CL, imageX, imageY + 18, 0.0F, 0.0F, 9, imageHeight - 26, 9, 3);
        guiGraphics.blit(BASE_BG_CR, imageX + imageWidth - 9, imageY + 18, 0.0F, 0.0F, 9, imageHeight - 26, 9, 3);
    }

    protected void renderDefaultBackground(GuiGraphics guiGraphics) {
        renderBorder(guiGraphics);
        // The origin is moved up and left by one and the size grown by two, so the opaque light
        // gray area reaches one pixel past the content area on each side.
        GuiHelper.fill(guiGraphics, getImageInsideX() - 1, getImageInsideY() - 1, getImageInsideWidth() + 2, getImageInsideHeight() + 2, 0xFFC6C6C6);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The title is drawn after super.render so it sits above the background and widgets.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        renderTitle(guiGraphics, mouseX, mouseY);
    }

    public void renderTitle(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.drawString(font, getTitle(), imageX + 8, imageY + 6, 0x404040, false);
    }

    @NotNull
    public Component getTitle() {
        return title;
    }

    protected int getImageInsideX() {
        return imageX + 9;
    }

    protected int getImageInsideY() {
        return imageY + 18;
    }

    protected int getImageInsideWidth() {
        // One pixel wider than the 18 pixels taken by the side borders would allow; a 266-wide
        // panel gives 249.
        return imageWidth - 17;
    }

    protected int getImageInsideHeight() {
        return imageHeight - 26;
    }

    protected void fillContent(GuiGraphics guiGraphics, int color) {
        GuiHelper.fill(guiGraphics, getImageInsideX(), getImageInsideY(), getImageInsideWidth(), getImageInsideHeight(), color);
    }

    protected boolean isMouseInside(double x, double y) {
        // Strict comparisons exclude points lying exactly on the edges of the inside area.
        return x > getImageInsideX() && x < getImageInsideX() + getImageInsideWidth() &&
                y > getImageInsideY() && y < getImageInsideY() + getImageInsideHeight();
    }
}
