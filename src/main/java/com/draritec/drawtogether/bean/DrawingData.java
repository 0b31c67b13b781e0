/*
 * Single shared copy of the board as a flat list of ROW_COUNT × COLUMN_COUNT colour ints, all 0 at
 * the start. The list comes from Arrays.asList, so cells can be set or replaced but never added or
 * removed.
 */
package com.draritec.drawtogether.bean;

import com.draritec.drawtogether.DrawTogether;
import com.draritec.drawtogether.client.screen.DrawingBoardScreen;

import java.util.Arrays;
import java.util.List;

public class DrawingData {
    private static DrawingData instance;

    private List<Integer> list;

    private DrawingData() {
        initList();
    }

    private void initList() {
        Integer[] data = new Integer[DrawingBoardScreen.ROW_COUNT * DrawingBoardScreen.COLUMN_COUNT];
        Arrays.fill(data,0);
        list = Arrays.asList(data);
    }

    public static DrawingData getInstance() {
        if (instance == null) {
            instance = new DrawingData();
        }
        return instance;
    }

    public List<Integer> getList() {
        if (list == null) {
            initList();
        }
        return list;
    }

    public void drawAt(int slotX, int slotY, int color) {
        // An index outside the list is ignored silently, so negative or too-large slots leave the
        // board unchanged.
        int index = slotY * DrawingBoardScreen.ROW_COUNT + slotX;
        if (index >= 0 && index < list.size()) {
            list.set(index, color);
        }
    }

    public void drawAt(DrawingAtBean bean) {
        drawAt(bean.getSlotX(), bean.getSlotY(), bean.getColor());
    }

    public void clearAll() {
        if (list == null) {
            initList();
        }
        // Keeps the same list object and resets each cell to 0, so callers holding the list see
        // the cleared board.
        list.replaceAll(integer -> 0);
    }

    /**
     * Does nothing when no local player exists. A bean whose UUID matches the local player is also
     * ignored, so only other players' strokes are applied here.
     */
    public void sendDrawingAtToClient(DrawingAtBean bean) {
        if (DrawTogether.MC.player == null) {
            return;
        }
        if (!DrawTogether.MC.player.getStringUUID().equals(bean.getUuidString())) {
            drawAt(bean);
        }
    }
}
