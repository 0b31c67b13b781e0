/*
 * Small screen-drawing helpers: a mouse hit test for a rectangle, packing RGB into ARGB ints,
 * filling by size rather than by corners, a mutable integer point, and building texture paths
 * under the mod's GUI container folder.
 */
package com.draritec.drawtogether.util;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class GuiUtils {
    public static final int DEFAULT_COLOR=0xffd0d0d0;

    public static boolean isHovered( double pMouseX, double pMouseY, int x, int y, int width, int height) {
        int x1 = x + width;
        int y1 = y + height;
        // Both edges are inclusive, so a box at x 10 with width 20 reports hover for mouse x from
        // 10 through 30.
        return pMouseX >= x && pMouseY >= y && pMouseX <= x1 && pMouseY <= y1;
    }
    public static int colorRGBToARGB(int rgb0xFFFFFF){
        // The OR forces the top byte to 0xFF, so the result is fully opaque whatever alpha bits
        // the input had.
        return 0xFF_00_00_00|rgb0xFFFFFF;
    }

    public static int colorRGBToARGB(int rgb0xFFFFFF,int alpha0xFF){
        int r=(rgb0xFFFFFF>>16)&0xFF;
        int g=(rgb0xFFFFFF>>8)&0xFF;
        int b=(rgb0xFFFFFF)&0xFF;
        // Bits above the low 24 of the color are dropped before alpha goes into the top byte, so
        // 0x336699 with alpha 0x80 gives 0x80336699.
        return (alpha0xFF<<24)|(r<<16)|(g<<8)|b;
    }

    public static void fill(GuiGraphics pGuiGraphics, int startX, int startY, int width, int height, int color){
        // Turns width and height into the end corner that GuiGraphics.fill expects, so a 16 by 8
        // box at 4,4 ends at 20,12.
        pGuiGraphics.fill(startX,startY,startX+width,startY+height,color);
    }

    public static class Pos2i {
        public int x;
        public int y;
        public Pos2i(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    public static ResourceLocation getContainerImage(String imageName){
        // A name such as "panel" becomes drawtogether:textures/gui/container/panel.png.
        return ResourceLocation.fromNamespaceAndPath("drawtogether", "textures/gui/container/" + imageName + ".png");
    }
}
