/*
 * Binds one page to its book, category and entry plus a screen position, so callers can draw,
 * tooltip and hit-test it with only the mouse coordinates. Each call forwards to the page with the
 * stored context, passing x and y as the page's left and top.
 */
package com.pelvitix.bjornlib.guide;

import net.minecraft.class_1657;
import net.minecraft.class_332;

public class PageWrapper {

    public Book book;
    public IPage page;
    public AbstractEntry entry;
    public AbstractCategory category;
    public int x;
    public int y;

    public PageWrapper(Book book, IPage page, AbstractEntry entry, AbstractCategory category, int x, int y) {
        this.book = book;
        this.page = page;
        this.entry = entry;
        this.category = category;
        this.x = x;
        this.y = y;
    }

    public void draw(class_332 guiGraphics, int mouseX, int mouseY) {
        this.page.draw(guiGraphics, book, category, entry, x, y, mouseX, mouseY);
    }

    public void drawToolTip(class_332 guiGraphics, int mouseX, int mouseY) {
        this.page.drawToolTips(guiGraphics, book, category, entry, x, y, mouseX, mouseY);
    }

    public boolean isVisible(class_1657 player) {
        return this.page.visible(player);
    }

    /**
     * Edges include the left and top and exclude the right and bottom: with x = 100, a mouse at
     * 100 hovers and one at 267 does not.
     */
    public boolean isHovering(double mouseX, double mouseY) {
        // A page covers its half of the 334 x 180 book spread, from its position
        return mouseX >= x && mouseX < x + 167 && mouseY >= y && mouseY < y + 180;
    }

}
