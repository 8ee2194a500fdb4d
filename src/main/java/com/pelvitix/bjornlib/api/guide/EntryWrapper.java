/*
 * Pairs an entry with its book, its owning category and the screen rectangle it occupies. A screen
 * can then draw the entry, show its tooltip, check visibility and hit-test the mouse using these
 * stored values.
 */
package com.pelvitix.bjornlib.api.guide;

import com.pelvitix.bjornlib.api.util.BjornLibGuiUtil;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;

public class EntryWrapper {
    public Book book;
    public AbstractEntry entry;

    public AbstractCategory category;

    public int x, y;

    public int width, height;

    public EntryWrapper(Book book, AbstractEntry entry, AbstractCategory category, int x, int y, int width, int height) {
        this.book = book;
        this.entry = entry;
        this.category = category;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void draw(GuiGraphics gfx, int mouseX, int mouseY) {
        this.entry.draw(gfx, this.book, this.category, x, y, width, height, mouseX, mouseY);
    }

    public void drawToolTip(GuiGraphics gfx, int mouseX, int mouseY, Player player) {
        // Unlike draw, this passes no category, to match the signature of
        // AbstractEntry.drawToolTips.
        this.entry.drawToolTips(gfx, this.book, this.x, this.y, width, height, mouseX, mouseY, player);
    }

    public boolean isVisible(Player player) {
        return this.entry.visible(player);
    }

    /**
     * Same rectangle test as CategoryWrapper.isHovering, where x and y are the mouse point and
     * shadow the fields.
     */
    public boolean isHovering(double x, double y) {
        return BjornLibGuiUtil.isMouseBetween(x, y, this.x, this.y, this.width, this.height);
    }
}
