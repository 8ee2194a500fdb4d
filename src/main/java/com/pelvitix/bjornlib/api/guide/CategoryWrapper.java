/*
 * Pairs a category with its book and the screen rectangle it occupies, so a screen can draw it,
 * show its tooltip, check visibility and hit-test the mouse without passing position and size each
 * time.
 */
package com.pelvitix.bjornlib.api.guide;

import com.pelvitix.bjornlib.api.util.BjornLibGuiUtil;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;

public class CategoryWrapper {
    public Book book;
    public AbstractCategory category;

    public int x, y;

    public int width, height;

    public CategoryWrapper(Book book, AbstractCategory category, int x, int y, int width, int height) {
        this.book = book;
        this.category = category;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void draw(GuiGraphics gfx, int mouseX, int mouseY) {
        this.category.draw(gfx, this.book, this.x, this.y, width, height, mouseX, mouseY);
    }

    public void drawToolTip(GuiGraphics gfx, int mouseX, int mouseY, Player player) {
        this.category.drawToolTips(gfx, this.book, this.x, this.y, width, height, mouseX, mouseY, player);
    }

    public boolean isVisible(Player player) {
        return this.category.visible(player);
    }

    /**
     * The parameters x and y are the mouse point and shadow the fields, so the rectangle is read
     * through this. The test is delegated to BjornLibGuiUtil.isMouseBetween.
     */
    public boolean isHovering(double x, double y) {
        return BjornLibGuiUtil.isMouseBetween(x, y, this.x, this.y, this.width, this.height);
    }
}
