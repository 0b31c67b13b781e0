package com.draritec.drawtogether.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class GuiHelper {
    /**
     * 渲染区域是否被鼠标悬停
     * @param pMouseX 鼠标相对屏幕的坐标X
     * @param pMouseY 鼠标相对屏幕的坐标Y
     * @param x 起始点位置X
     * @param y 起始点位置Y
     * @param width 区域宽度
     * @param height 区域高度
     * @return 是否被覆盖
     */
    public static boolean isHovered(double pMouseX, double pMouseY, int x, int y, int width, int height) {
        final int x2 = x + width;
        final int y2 = y + height;
        // Edges are inclusive: an area at x 0 with width 10 counts mouse x 10 as hovered.
        return pMouseX >= x && pMouseY >= y && pMouseX <= x2 && pMouseY <= y2;
    }

    // region ================= Color =================
    private static final int COLOR_OPAQUE_ALPHA = 0xFF << 24;

    public static final int DEFAULT_COLOR = 0xFFD0D0D0; // 默认背景色

    public static int colorRGBToARGB(int color0xRRGGBB){
        // Forces full opacity; the input's top byte must be 0, or its bits remain in the alpha.
        return COLOR_OPAQUE_ALPHA | color0xRRGGBB;
    }

    public static int colorRGBToARGB(int color0xRRGGBB, int alpha0xFF){
        int r = (color0xRRGGBB >> 16) & 0xFF;
        int g = (color0xRRGGBB >> 8) & 0xFF;
        int b = color0xRRGGBB & 0xFF;
        // The input's top byte is discarded. E.g. (0x123456, 0x80) gives 0x80123456; alpha bits
        // above 0xFF are shifted out.
        return (alpha0xFF << 24) | (r << 16) | (g << 8) | b;
    }

    // endregion

    /**
     * 填充
     * @param pGuiGraphics 渲染对象
     * @param startX 起始位置
     * @param startY 起始位置
     * @param width 填充宽度
     * @param height 填充高度
     * @param color 填充颜色 Color.RGBToARGB
     */
    public static void fill(GuiGraphics pGuiGraphics, int startX, int startY, int width, int height, int color) {
        // Converts width and height into the end corner that GuiGraphics.fill expects.
        pGuiGraphics.fill(startX, startY, startX + width, startY + height, color);
    }

    public static ResourceLocation getContainerImage(String imageName) {
        return ResourceLocation.fromNamespaceAndPath("drawtogether", "textures/gui/container/" + imageName + ".png");
    }

    public static ResourceLocation getBackgroundImage(String imageName) {
        return ResourceLocation.fromNamespaceAndPath("drawtogether", "textures/gui/background/" + imageName + ".png");
    }

    /**
     * 二维位置
     */
    public static class Pos2i {
        public int x;
        public int y;

        public Pos2i(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
