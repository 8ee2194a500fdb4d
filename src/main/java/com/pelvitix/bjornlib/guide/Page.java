/*
 * Supplies the base guide page, which holds a page texture and a wire color and gives the draw,
 * tooltip, init and click hooks empty bodies, so subclasses such as the text page override only
 * what they need. Constructors that omit either value fall back to the defaults written out here.
 * Visibility is granted to every player.
 */
package com.pelvitix.bjornlib.guide;

import com.pelvitix.bjornlib.client.gui.EntryScreen;

import java.awt.Color;

import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public class Page implements IPage {

    private class_2960 pageTexture;
    private final Color wireColor;

    /**
     * Any null argument is stored as given; only the shorter constructors substitute defaults.
     */
    public Page(Color wireColor, class_2960 pageTexture) {
        this.pageTexture = pageTexture;
        this.wireColor = wireColor;
    }

    public Page(class_2960 pageTexture) {
        this.pageTexture = pageTexture;
        // This is the default wire color, and the no-argument constructor repeats it, so a change
        // here needs the same change there.
        this.wireColor = new Color(73, 42, 4);
    }

    public Page(Color wireColor) {
        this.pageTexture = new class_2960("bjornlib", "textures/gui/guide_pages.png");
        this.wireColor = wireColor;
    }

    public Page() {
        this.pageTexture = new class_2960("bjornlib", "textures/gui/guide_pages.png");
        this.wireColor = new Color(73, 42, 4);
    }

    public Color getWireColor() {
        return this.wireColor;
    }

    public class_2960 getPageTexture() {
        return this.pageTexture;
    }

    public void draw(class_332 guiGraphics, Book book, AbstractCategory category, AbstractEntry entry, int guiLeft, int guiTop, int mouseX, int mouseY) {
    }

    public void drawToolTips(class_332 guiGraphics, Book book, AbstractCategory category, AbstractEntry entry, int guiLeft, int guiTop, int mouseX, int mouseY) {
    }

    public void onInit(Book book, AbstractCategory category, AbstractEntry entry, class_1657 player, EntryScreen guiEntry) {
    }

    public void onLeftClicked(Book book, AbstractCategory category, AbstractEntry entry, double mouseX, double mouseY, class_1657 player, EntryScreen guiEntry) {
    }

    public void onRightClicked(Book book, AbstractCategory category, AbstractEntry entry, double mouseX, double mouseY, class_1657 player, EntryScreen guiEntry) {
    }

    /**
     * Returning true keeps pages of this kind shown; override this to hide a page from some
     * players.
     */
    public boolean visible(class_1657 player) {
        return true;
    }

}
