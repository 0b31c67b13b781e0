package com.draritec.drawtogether.client.widget;

import java.util.List;

import net.minecraft.util.Mth;

/**
 * A scrollable content view that can display a single or twee list of items.
 */
public class ScrollContentView {
    private final int maxItemAPage;
    public int scrollIndex = 0;
    public int maxScrollIndex = 0;

    public int focusedIndex = -1;

    public ScrollContentView(int maxItemAPage) {
        this.maxItemAPage = maxItemAPage;
    }

    /**
     * Draws a single list of items in the view.
     *
     * @param list   The list of items to draw
     * @param onDraw A function to call to draw each item
     */
    public void drawSingleList(List<?> list, OnDraw onDraw) {
        focusedIndex = 0;
        // Counts scroll steps in items. For example, 12 items at 5 per page give a maximum of 7.
        maxScrollIndex = Math.max(list.size() - maxItemAPage, 0);
        // scrollIndex is not clamped here. If it lies past the end of the list, toIndex falls
        // below it and nothing is drawn.
        int toIndex = Math.min(scrollIndex + maxItemAPage, list.size());

        // Draw
        if (!list.isEmpty()) {
            for (int k = scrollIndex; k < toIndex; k++) {
                int index = k - scrollIndex;
                // The callback gets the index in the full list and the row on the page, from 0 up
                // to maxItemAPage - 1.
                onDraw.onDraw(k, index);
            }
        }
    }

    /**
     * Draws a twee list of items in the view.
     *
     * @param list   The list of items to draw
     * @param onDraw A function to call to draw each item
     */
    public void drawTweeList(List<?> list, OnDraw onDraw) {
        focusedIndex = -1;
        maxScrollIndex = Math.max(list.size() - maxItemAPage, 0);
        if (maxScrollIndex > 0) {
            // One scroll step moves a whole row of two, so leftover items are halved and rounded
            // up. For example, 11 items at 6 per page leave 5, which gives 3 steps; step 3 starts
            // at item 6 and shows items 6 to 10.
            maxScrollIndex = maxScrollIndex / 2 + maxScrollIndex % 2;
        }
        int startIndex = scrollIndex * 2;
        int toIndex = Math.min(startIndex + maxItemAPage, list.size());

        // Draw
        if (!list.isEmpty()) {
            for (int k = startIndex; k < toIndex; k++) {
                int index = k - startIndex;
                onDraw.onDraw(k, index);
            }
        }
    }

    /**
     * Gets the maximum number of items that can be displayed on a single page
     *
     * @return The maximum number of items on a single page
     */
    public int getMaxItems() {
        return maxItemAPage;
    }

    /**
     * Get the x index of a twee list item
     *
     * @param index the index of the item
     */
    public int getTweeIndexX(int index) {
        return index % 2;
    }

    /**
     * Get the y index of a twee list item
     *
     * @param index the index of the item
     */
    public int getTweeIndexY(int index) {
        return index / 2;
    }

    /**
     * Get the real index of an item in the list. The real index is the index of the item in the full
     * list of items, not just the items on the current page.
     *
     * @param index the index of the item on the current page
     */
    public int getRealIndex(int index) {
        // Uses the single-list offset. In a twee list the page starts at scrollIndex * 2 instead.
        return scrollIndex + index;
    }

    public int getIndexFromRealIndex(int realIndex) {
        return realIndex - scrollIndex;
    }

    public void setScrollIndex(int scrollIndex) {
        this.scrollIndex = scrollIndex;
    }

    public void scrollUp() {
        if (scrollIndex > 0) {
            scrollIndex--;
        }
    }

    public void scrollDown() {
        // Bounded by the maxScrollIndex from the last draw call, which is 0 before any draw.
        if (scrollIndex < maxScrollIndex) {
            scrollIndex++;
        }
    }

    /**
     * Handles mouse scrolling events. Automatically clamps the scroll index within valid bounds.
     *
     * @param pMouseX   The X coordinate of the mouse
     * @param pMouseY   The Y coordinate of the mouse
     * @param pScrollX  The horizontal scroll amount
     * @param pScrollY  The vertical scroll amount
     */
    public void mouseScrolled(double pMouseX, double pMouseY, double pScrollX, double pScrollY) {
        // Positive pScrollY scrolls up. The whole result is truncated toward zero, so a 0.5 step
        // moves 3 to 2 going up but leaves 3 at 3 going down.
        this.scrollIndex = Mth.clamp((int) (this.scrollIndex - pScrollY), 0, maxScrollIndex);
    }

    public boolean isTop() {
        return scrollIndex == 0;
    }

    /**
     * Before the first draw, maxScrollIndex is 0, so the view reports both top and bottom.
     */
    public boolean isBottom() {
        return scrollIndex == maxScrollIndex;
    }

    /**
     * Checks if the view should be enabled based on the number of items in the list.
     *
     * @param list The list of items to check
     * @return True if the view should be enabled, false otherwise
     */
    public boolean shouldEnable(List<?> list) {
        // Strictly greater, so a list that exactly fills one page does not scroll.
        return list.size() > maxItemAPage;
    }

    public interface OnDraw {
        void onDraw(int realIndex, int index);
    }
}
