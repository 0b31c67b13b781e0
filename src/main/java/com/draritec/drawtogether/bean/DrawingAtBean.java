/*
 * Fixed record of one painted cell: grid column and row, colour value, and the string UUID of the
 * painter, which DrawingData uses to skip the local player's own strokes.
 */
package com.draritec.drawtogether.bean;

public class DrawingAtBean {
    private final int slotX;
    private final int slotY;
    private final int color;
    private final String uuidString;

    public DrawingAtBean(int slotX, int slotY, int color, String uuidString) {
        this.slotX = slotX;
        this.slotY = slotY;
        this.color = color;
        this.uuidString = uuidString;
    }

    public int getSlotX() {
        return slotX;
    }

    public int getSlotY() {
        return slotY;
    }

    public int getColor() {
        return color;
    }

    public String getUuidString() {
        return uuidString;
    }
}
