/*
 * Base guidebook screen that stores the book and player and paints the book texture, tinted with
 * the book colour, as a 334 by 180 backdrop at guiLeft and guiTop, which stay 0 unless a
 * subclass's init sets them.
 */
package com.pelvitix.bjornlib.client.gui;

import com.pelvitix.bjornlib.guide.Book;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_8666;

public class BookScreen extends class_437 {
    public Book book;
    public class_1657 player;
    public int guiLeft;
    public int guiTop;
    public int xSize = 334;
    public int ySize = 180;
    private Color bookColor;

    /**
     * Each constant pairs a normal and a highlighted sprite for the page-turn and back buttons the
     * subclasses build.
     */
    public static final class_8666 NEXT_PAGE_BUTTON_SPRITES = new class_8666(new class_2960("bjornlib", "guide/next_page"), new class_2960("bjornlib", "guide/next_page_highlighted"));
    public static final class_8666 PREVIOUS_PAGE_BUTTON_SPRITES = new class_8666(new class_2960("bjornlib", "guide/previous_page"), new class_2960("bjornlib", "guide/previous_page_highlighted"));
    public static final class_8666 GO_BACK_BUTTON_SPRITES = new class_8666(new class_2960("bjornlib", "guide/go_back"), new class_2960("bjornlib", "guide/go_back_highlighted"));

    protected BookScreen(Book book, class_1657 player) {
        super(class_2561.method_43473());
        this.book = book;
        this.player = player;
        // Render keeps using the colour captured here rather than asking the book again.
        bookColor = book.getBookColor();
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        super.method_25394(graphics, mouseX, mouseY, partialTicks);
        RenderSystem.enableBlend();


        // Channels are scaled from 0-255 to 0-1 tint factors, e.g. red 204 gives 0.8.
        graphics.method_51422(bookColor.getRed()/255f, bookColor.getGreen()/255f, bookColor.getBlue()/255f, 1.0F);
        graphics.method_25290(book.getBookTexture(), guiLeft, guiTop, 0F, 0F, xSize, ySize, xSize, ySize);

        RenderSystem.disableBlend();
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
