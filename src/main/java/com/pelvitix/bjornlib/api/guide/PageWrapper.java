/*
 * Binds one page to its book, category and entry and to the screen position where it is drawn.
 * Callers can then draw, show tooltips for and hit-test a page without passing that context each
 * time. draw and drawToolTip forward the stored context and position to the page, and isVisible
 * forwards the player.
 */
package com.pelvitix.bjornlib.api.guide;

import com.pelvitix.bjornlib.api.util.BjornLibGuiUtil;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;

public class PageWrapper {

    /**
     * The fields are public and mutable. Changing x or y moves both where the page draws and the
     * area isHovering tests.
     */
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

    /**
     * Only the mouse position varies per call; everything else comes from the stored fields.
     */
    public void draw(GuiGraphics graphics, int mouseX, int mouseY) {
        this.page.draw(graphics, book, category, entry, this.x, this.y, mouseX, mouseY);
    }

    public void drawToolTip(GuiGraphics graphics, int mouseX, int mouseY) {
        this.page.drawToolTips(graphics, book, category, entry, this.x, this.y, mouseX, mouseY);
    }

    public boolean isVisible(Player player) {
        return this.page.visible(player);
    }

    /**
     * A page covers its half of the 334 by 180 book spread, from its position.
     */
    public boolean isHovering(double mouseX, double mouseY) { return BjornLibGuiUtil.isMouseBetween(mouseX, mouseY, this.x, this.y, 167, 180); }
}
