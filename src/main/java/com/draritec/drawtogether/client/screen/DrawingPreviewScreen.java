/*
 * Displays a read-only canvas from the given list, using the board's 62 by 37 grid of 4-pixel
 * cells and the same 266 by 174 panel size. The item's custom name, if it has one, is centered
 * above the grid. The default title is suppressed, and a left click or the B key closes the
 * screen.
 */
package com.draritec.drawtogether.client.screen;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

public class DrawingPreviewScreen extends BaseScreen {

    /**
     * Must hold at least 62 * 37 = 2294 entries, laid out row by row as on the drawing board.
     */
    private final List<Integer> drawData;
    /**
     * Stays null when the item is null or has no custom name, and then no name is drawn.
     */
    private String paintingName;

    public DrawingPreviewScreen(List<Integer> drawData, ItemStack itemStack) {
        super(266, 174);
        this.drawData = drawData;

        if (itemStack != null && itemStack.has(DataComponents.CUSTOM_NAME)) {
            Component component = itemStack.get(DataComponents.CUSTOM_NAME);
            if (component != null) {
                paintingName = component.getString();
            }
        }
    }

    @Override
    public void renderTitle(GuiGraphics guiGraphics, int mouseX, int mouseY) {}

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        int startX = imageX + 9;
        int startY = imageY + 18;

        for (int i = 0; i < DrawingBoardScreen.ROW_COUNT; i++) {
            for (int j = 0; j < DrawingBoardScreen.COLUMN_COUNT; j++) {
                int drawColor = drawData.get(i + j * DrawingBoardScreen.ROW_COUNT);
                // Empty cells are skipped, so the screen's background shows through them.
                if (drawColor != 0) {
                    guiGraphics.fill(startX + i * DrawingBoardScreen.SLOT_SIZE, startY + j * DrawingBoardScreen.SLOT_SIZE,
                            startX + (i + 1) * DrawingBoardScreen.SLOT_SIZE, startY + (j + 1) * DrawingBoardScreen.SLOT_SIZE, drawColor);
                }
            }
        }

        if (paintingName != null) {
            // startY - 13 places the name at imageY + 5, in the top strip above the cells.
            guiGraphics.drawCenteredString(font, paintingName, imageX + imageWidth / 2, startY - 13, 0xF2F3F5);
        }
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_B) {
            minecraft.setScreen(null);
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // A left click anywhere closes the screen; other buttons get the default handling.
        if (button == 0) {
            minecraft.setScreen(null);
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

}
