/*
 * Shows the shared drawing canvas, a grid of 62 by 37 cells of 4 pixels each held in the
 * DrawingData singleton, and lets the player paint it with the mouse. Clicks and drags map screen
 * pixels to cells through isMouseInside, getSlotX and getSlotY. drawAt then writes the cell
 * locally and sends a sendDrawingAt packet when its color changes. render draws the cells, a
 * current-color swatch, a clear button and an info badge, and records which button is hovered so
 * the next click can act on it. Closing with B, K or through onClose sends sendDrawingClose with
 * the current color; K also sends sendDrawingKeep.
 */
package com.draritec.drawtogether.client.screen;

import com.google.gson.Gson;
import com.draritec.drawtogether.DrawTogether;
import com.draritec.drawtogether.bean.DrawingAtBean;
import com.draritec.drawtogether.bean.DrawingData;
import com.draritec.drawtogether.client.GuiHelper;
import com.draritec.drawtogether.item.DrawingBoardItem;
import com.draritec.drawtogether.network.PacketData;
import com.draritec.drawtogether.util.Utils;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.glfw.GLFW;

public class DrawingBoardScreen extends BaseScreen {

    /**
     * Cells are stored row by row with ROW_COUNT cells per row, so ROW_COUNT is the horizontal
     * count and COLUMN_COUNT the vertical one, for 62 * 37 = 2294 cells.
     */
    public static final int SLOT_SIZE = 4;
    public static final int ROW_COUNT = 62;
    public static final int COLUMN_COUNT = 37;
    /**
     * Static and rewritten by getTitle; render reads it to place the info badge right after the
     * title text.
     */
    private static String TITLE = "--";
    /**
     * Current paint color as ARGB; it is sent to the server when the screen closes.
     */
    private int mColor;

    /**
     * Counts frames rendered since this screen was created; clicks and drags do not paint until it
     * passes 16.
     */
    private int tick = 0;
    /**
     * Last drag position, or -1 when no stroke is in progress; a click resets it so a new drag
     * does not join the previous stroke.
     */
    private double oldMouseX = -1;
    private double oldMouseY = -1;

    /**
     * Set during render and read by mouseClicked, so clicks act on the hover state of the last
     * drawn frame.
     */
    private boolean isColorSelectHovered = false;
    private boolean isClearButtonHovered = false;

    /**
     * 0 selects the random dark pattern and 1 a checkerboard; because it is static, the V toggle
     * carries over to later instances.
     */
    private static int backgroundType = 0;


    /**
     * A panel of 62*4+18 by 37*4+26 (266 by 174) leaves a 249 by 148 inside area for the 248 by
     * 148 canvas. Entries of data are copied into the singleton's list by index, and set does not
     * grow a list, so that list must already be at least as long as data's.
     */
    public DrawingBoardScreen(DrawingData data, int color) {
        super(ROW_COUNT * SLOT_SIZE + 18, COLUMN_COUNT * SLOT_SIZE + 26);
        this.mColor = color;
        for (int i = 0; i < data.getList().size(); i++) {
            DrawingData.getInstance().getList().set(i, data.getList().get(i));
        }
    }

    @Override
    @NotNull
    public Component getTitle() {
        // Recomputed on every call. super.render reaches this through renderTitle before the badge
        // position reads TITLE, so the badge offset matches the text just drawn.
        TITLE = Utils.easyTranslate("Painting Center", "画画中心");
        return Component.literal(TITLE);
    }

    @Override
    public void renderBackground(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Screen.render calls this first, so the frame and the translucent fill lie below the
        // cells.
        renderBorder(guiGraphics);
        fillContent(guiGraphics, 0xBC405460);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        final int color1 = 0xBC393A41;
        final int color2 = 0xBD393A43;

        int startX = imageX + 9;
        int startY = imageY + 18;

        List<Integer> list = DrawingData.getInstance().getList();
        // A fixed seed recreated each frame gives the same pattern every frame. The generator
        // advances once per empty cell in loop order, down each column and then left to right, so
        // painting a cell changes the shades of later empty cells. nextInt still runs in
        // checkerboard mode.
        Random random = new Random(-2149012L);

        for (int i = 0; i < ROW_COUNT; i++) {
            for (int j = 0; j < COLUMN_COUNT; j++) {
                // Index i + j * ROW_COUNT picks column i of row j; for example, cell (3, 2) is
                // entry 3 + 2 * 62 = 127.
                int drawColor = list.get(i + j * ROW_COUNT);
                if (drawColor != 0) {
                    guiGraphics.fill(startX + i * SLOT_SIZE, startY + j * SLOT_SIZE, startX + (i + 1) * SLOT_SIZE, startY + (j + 1) * SLOT_SIZE, drawColor);
                } else {
                    // Roughly one empty cell in three gets the second, barely different shade.
                    int randColor = random.nextInt(3) == 0 ? color2 : color1;
                    if (backgroundType == 1) {
                        // Cells whose coordinates add up to an even number are light gray, and the
                        // rest darker gray.
                        boolean isWhite = (i + j) % 2 == 0;
                        randColor = isWhite ? 0xFFB1B2B2 : 0xFF878689;
                    }
                    guiGraphics.fill(startX + i * SLOT_SIZE, startY + j * SLOT_SIZE, startX + (i + 1) * SLOT_SIZE, startY + (j + 1) * SLOT_SIZE, randColor);
                }
            }
        }

        {
            // The swatch is 10 by 10 and starts 28 pixels left of the panel center.
            int colorStartX = imageX + imageWidth / 2 - 28;
            int colorStartY = imageY + 5;
            guiGraphics.fill(colorStartX, colorStartY, colorStartX + 10, colorStartY + 10, mColor);
            isColorSelectHovered = GuiHelper.isHovered(mouseX, mouseY, colorStartX, colorStartY, 10, 10);
            guiGraphics.drawString(font, Utils.easyTranslate("Next Color", "切换颜色"), colorStartX + 12, imageY + 6, 0xEF404040, false);
        }

        int clearStartX = imageX + imageWidth - 60;
        int clearStartY = imageY + 5;
        // The hover box is 54 wide, two pixels more than the 52-pixel fill.
        guiGraphics.fill(clearStartX, clearStartY, clearStartX + 52, clearStartY + 10, 0x404982C4);
        isClearButtonHovered = GuiHelper.isHovered(mouseX, mouseY, clearStartX, clearStartY, 54, 10);
        guiGraphics.drawString(font, Utils.easyTranslate("Clear All", "清空画面"), clearStartX + 9, imageY + 6, 0xEF404040, false);

        // The badge starts 6 pixels after the end of the title, which is drawn from imageX + 8.
        int iStartX = imageX + 8 + font.width(TITLE) + 6;
        int iStartY = imageY + 6;
        int iFillWidth = 3;
        String stringI = "i";
        guiGraphics.fill(iStartX - iFillWidth, iStartY - iFillWidth, iStartX + font.width(stringI) + iFillWidth, iStartY + 9 + iFillWidth, 0x33012254);
        guiGraphics.drawString(font, stringI, iStartX, iStartY, 0xF2F4F6, true);
        // The hit area spans the padded width and runs from 3 pixels above the text top to 9
        // pixels below it.
        if (GuiHelper.isHovered(mouseX, mouseY, iStartX - iFillWidth, iStartY - iFillWidth, font.width(stringI) + iFillWidth * 2, 9 + iFillWidth)) {
            guiGraphics.renderComponentTooltip(font, getInfoMessage(), mouseX, mouseY);
        }

        // Incremented once per rendered frame, not per game tick.
        tick++;
    }

    private List<Component> getInfoMessage() {
        String title = Utils.easyTranslate("Shortcut keys and related commands", "快捷键以及相关指令");
        String customColorMsg = Utils.easyTranslate("Input such as /draw color ff00ff to use custom color", "输入指令如/draw color ff00ff，可使用自定义颜色");
        return List.of(
                Component.literal(title).withStyle(ChatFormatting.BOLD).withStyle(ChatFormatting.DARK_AQUA),
                Component.literal(""),
                Utils.easyComponent("Left click to draw, right click to eliminate", "左键画画，右键消除"),
                Utils.easyComponent("Alt+left click to select color", "Alt+左键选取颜色"),
                Utils.easyComponent("Press 'B' to close the page", "B键关闭界面"),
                Utils.easyComponent("Press 'V' key to switch the background to other modes", "V键切换背景为其他模式"),
                Utils.easyComponent("Press 'K' key to save canvas", "K键保存画布（测试功能）"),
                Component.literal(""),
                Utils.easyComponent("Input /draw color to view or set colors", "输入/draw color可查看或设置颜色"),
                Component.literal(customColorMsg).withStyle(ChatFormatting.GRAY),
                Utils.easyComponent("Input /draw paintname to change Saved Painting name", "输入/draw paintname可修改已保存的画的名字"),
                Utils.easyComponent("Input /draw replace. to replace the current canvas with Saved Painting", "输入/draw replace可将当前画布替换为已保存的画")
        );
    }

    @Override
    public boolean mouseClicked(double x, double y, int button) {
        // Alt with the left button only picks a color; painting and the buttons are skipped.
        if (hasAltDown()) {
            if (button == 0) {
                onAltSelect(x, y);
                return super.mouseClicked(x, y, button);
            }
        }

        // Paints at the clicked point and ends any stroke in progress.
        if (tick > 16) {
            drawMe(x, y, button);
            oldMouseX = -1;
            oldMouseY = -1;
        }

        // The buttons lie at imageY + 5 to imageY + 15, above the canvas at imageY + 18, so one
        // click cannot both paint and press a button. Any mouse button presses them.
        if (isColorSelectHovered) {
            mColor = DrawingBoardItem.onNextColor(new Random(), mColor);
        }

        if (isClearButtonHovered) {
            // Clears the local canvas and asks the server to clear it too.
            DrawingData.getInstance().clearAll();
            PacketData.builder("sendDrawingClear").server();
        }

        return super.mouseClicked(x, y, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (hasAltDown()) {
            if (button == 0) {
                onAltSelect(mouseX, mouseY);
                return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
            }
        }

        if (tick > 16) {
            // The first drag event of a stroke paints only the current point.
            if (oldMouseX == -1 && oldMouseY == -1) {
                drawMe(mouseX, mouseY, button);
            } else {
                // Fills the gap from the last point in steps of about one pixel. From (100, 100)
                // to (103, 104), distance is 5, drawCount 5 and the step (0.6, 0.8), painting
                // (100, 100) through (102.4, 103.2). The end point becomes the start of the next
                // event's run.
                double dx = mouseX - oldMouseX;
                double dy = mouseY - oldMouseY;
                double distance = Math.sqrt(dx * dx + dy * dy);
                int drawCount = (int) (distance / 1.0);
                // When drawCount is 0 these divisions give infinite or NaN values, but they are
                // used only inside the loop, which the else branch bypasses.
                double spdX = dx / drawCount;
                double spdY = dy / drawCount;
                if (drawCount > 0) {
                    for (int i = 0; i < drawCount; i++) {
                        drawMe(oldMouseX + spdX * i, oldMouseY + spdY * i, button);
                    }
                } else {
                    drawMe(mouseX, mouseY, button);
                }
            }
            oldMouseX = mouseX;
            oldMouseY = mouseY;
        }

        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // setScreen(null) closes directly without calling onClose, so the close packet is sent
        // here first.
        if (keyCode == GLFW.GLFW_KEY_B) {
            sendDrawingClose();
            minecraft.setScreen(null);
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_K) {
            // The close packet goes out before the keep request.
            sendDrawingClose();
            PacketData.builder("sendDrawingKeep").server();
            minecraft.setScreen(null);
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_V) {
            backgroundType = backgroundType == 0 ? 1 : 0;
            return true;
        }

        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    private void onAltSelect(double x, double y) {
        // Empty cells hold 0 and are ignored, so the eraser value is never picked up as a color.
        if (isMouseInside(x, y)) {
            int slotX = getSlotX(x);
            int slotY = getSlotY(y);

            List<Integer> list = DrawingData.getInstance().getList();
            int index = slotY * ROW_COUNT + slotX;
            if (index >= 0 && index < list.size()) {
                int color = list.get(index);
                if (color != 0) {
                    mColor = color;
                }
            }
        }
    }

    private void drawMe(double x, double y, int button) {
        // The left button paints mColor and the right button erases to 0; other buttons do
        // nothing.
        if (button == 1 || button == 0) {
            if (isMouseInside(x, y)) {
                int slotX = getSlotX(x);
                int slotY = getSlotY(y);
                int color = button == 0 ? mColor : 0;
                drawAt(slotX, slotY, color);
            }
        }
    }

    private void sendDrawing(int slotX, int slotY, int color) {
        if (DrawTogether.MC.player != null) {
            // Sends the cell, color and player UUID as JSON; nothing is sent while there is no
            // player.
            DrawingAtBean bean = new DrawingAtBean(slotX, slotY, color, DrawTogether.MC.player.getStringUUID());
            PacketData.builder("sendDrawingAt").setMessage(new Gson().toJson(bean)).server();
        }
    }

    public void drawAt(int slotX, int slotY, int color) {
        List<Integer> list = DrawingData.getInstance().getList();
        int index = slotY * ROW_COUNT + slotX;
        if (index >= 0 && index < list.size()) {
            // Sends only on a change, so dragging back and forth over cells already that color
            // adds no packets; the local list is written either way.
            if (color != list.get(index)) {
                sendDrawing(slotX, slotY, color);
            }
            list.set(index, color);
        }
    }

    @Override
    protected boolean isMouseInside(double x, double y) {
        // One pixel narrower than the base check: the inside area is 249 wide but the canvas only
        // 248, so x < insideX + 248 keeps getSlotX at most 61. Otherwise a point 248.5 pixels in
        // would give slot 62, and index slotY * 62 + 62 would land on the first cell of the next
        // row.
        return x > getImageInsideX() && x < getImageInsideX() + getImageInsideWidth() - 1 &&
                y > getImageInsideY() && y < getImageInsideY() + getImageInsideHeight();
    }

    public int getSlotX(double x) {
        // Truncates toward zero; for example, 10.5 pixels in gives 10.5 / 4 = 2.6, so slot 2.
        // Callers check isMouseInside first, so the offset is positive.
        return (int) ((x - (imageX + 9)) / SLOT_SIZE);
    }

    public int getSlotY(double y) {
        return (int) ((y - (imageY + 18)) / SLOT_SIZE);
    }

    @Override
    public void onClose() {
        // Escape reaches this through Screen; the close packet carries the current color.
        super.onClose();
        sendDrawingClose();
    }

    private void sendDrawingClose() {
        PacketData.builder("sendDrawingClose").setArgInt(mColor).server();
    }

}
