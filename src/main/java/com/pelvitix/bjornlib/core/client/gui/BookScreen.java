/*
 * Base screen for guide books: it keeps the book and player and reads the book color once when
 * constructed. Each frame it draws the book texture tinted with that color at guiLeft, guiTop.
 * Subclasses must set guiLeft and guiTop, as CategoryScreen does in init, and reset the tint after
 * calling render. It never pauses the game.
 */
package com.pelvitix.bjornlib.core.client.gui;

import com.pelvitix.bjornlib.api.guide.Book;
import com.pelvitix.bjornlib.core.BjornLib;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class BookScreen extends Screen {

    public Book book;
    public Player player;
    public int guiLeft, guiTop;
    /**
     * Size of the book in screen pixels; render also passes these as the texture's full size, so
     * the texture is drawn once at 1:1 scale.
     */
    public int xSize = 334;
    public int ySize = 180;
    private Color bookColor;
    public static final WidgetSprites NEXT_PAGE_BUTTON_SPRITES = new WidgetSprites(
            new ResourceLocation(BjornLib.MODID, "guide/next_page"), new ResourceLocation(BjornLib.MODID, "guide/next_page_highlighted"));
    public static final WidgetSprites PREVIOUS_PAGE_BUTTON_SPRITES = new WidgetSprites(
            new ResourceLocation(BjornLib.MODID, "guide/previous_page"), new ResourceLocation(BjornLib.MODID, "guide/previous_page_highlighted"));
    public static final WidgetSprites GO_BACK_BUTTON_SPRITES = new WidgetSprites(
            new ResourceLocation(BjornLib.MODID, "guide/go_back"), new ResourceLocation(BjornLib.MODID, "guide/go_back_highlighted"));

    protected BookScreen(Book book, Player player) {
        super(Component.empty());
        this.book = book;
        this.player = player;
        this.bookColor = book.getBookColor();
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.render(guiGraphics, mouseX, mouseY, partialTicks);

        RenderSystem.enableBlend();
        // Color channels run 0 to 255, so dividing by 255 gives the 0 to 1 range setColor takes.
        guiGraphics.setColor((float)this.bookColor.getRed() / 255, (float)this.bookColor.getGreen() / 255, (float)this.bookColor.getBlue() / 255, 1.0F);
        guiGraphics.blit(book.getBookTexture(), this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize, this.xSize, this.ySize);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a single-player world running while the book is open.
        return false;
    }
}
