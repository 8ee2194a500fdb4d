/*
 * Provides a page that does nothing by itself: every hook is empty and visible always returns
 * true, so subclasses override only what they need. Each page carries a page texture and a wire
 * colour, read back through the getters. The constructors fill whichever value is not given with
 * the library's guide page texture or a fixed default colour.
 */
package com.pelvitix.bjornlib.api.guide;

import com.pelvitix.bjornlib.core.client.gui.EntryScreen;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class Page implements IPage {
    private ResourceLocation pageTexture;
    private final Color wireColor;

    /**
     * Both values are stored as given, and neither is checked for null.
     */
    public Page(Color wireColor, ResourceLocation pageTexture) {
        this.pageTexture = pageTexture;
        this.wireColor = wireColor;
    }

    public Page(ResourceLocation pageTexture) {
        this.pageTexture = pageTexture;
        // This uses the same default colour as the no-argument constructor, so pages built either
        // way match.
        this.wireColor = new Color(73, 42, 4);
    }

    public Page(Color wireColor) {
        // This is the default texture, shared with the no-argument constructor.
        this.pageTexture = new ResourceLocation("bjornlib", "textures/gui/guide_pages.png");
        this.wireColor = wireColor;
    }

    /**
     * With no arguments, both the texture and the colour take their defaults.
     */
    public Page() {
        this.pageTexture = new ResourceLocation("bjornlib", "textures/gui/guide_pages.png");
        this.wireColor = new Color(73, 42, 4);
    }

    public Color getWireColor() {
        return wireColor;
    }

    public ResourceLocation getPageTexture() {
        return this.pageTexture;
    }

    @Override
    public void onInit(Book book, AbstractCategory category, AbstractEntry entry, Player player, EntryScreen gui) {

    }

    @Override
    public void draw(GuiGraphics graphics, Book book, AbstractCategory category, AbstractEntry entry, int xPos, int yPos, int mouseX, int mouseY) {

    }

    @Override
    public void drawToolTips(GuiGraphics graphics, Book book, AbstractCategory category, AbstractEntry entry, int xPos, int yPos, int mouseX, int mouseY) {

    }

    @Override
    public void onLeftClicked(Book book, AbstractCategory category, AbstractEntry entry, double mouseX, double mouseY, Player player, EntryScreen gui) {

    }

    @Override
    public void onRightClicked(Book book, AbstractCategory category, AbstractEntry entry, double mouseX, double mouseY, Player player, EntryScreen gui) {

    }

    @Override
    public boolean visible(Player player) {
        // Every player sees a plain page; a subclass overrides this to hide a page from some
        // players.
        return true;
    }


}
