/*
 * Draws a guide page headed by an item: a slot frame with the item in it, the item's name centered
 * beneath, then the inherited wrapped text pushed 50 pixels down. Each constructor only forwards
 * text, offset, wire color and page texture to the text page and stores the item.
 */
package com.pelvitix.bjornlib.guide.page;

import com.pelvitix.bjornlib.guide.AbstractCategory;
import com.pelvitix.bjornlib.guide.AbstractEntry;
import com.pelvitix.bjornlib.guide.Book;

import java.awt.Color;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5348;

public class ItemStackPage extends TextPage {
    /**
     * No constructor sets this, so every instance uses this frame.
     */
    class_2960 slotTexture = new class_2960("bjornlib", "textures/gui/guide_icons.png");
    class_1799 itemStack;

    public ItemStackPage(class_5348 text, int yOffset, class_1799 itemStack) {
        super(text, yOffset);
        this.itemStack = itemStack;
    }

    public ItemStackPage(class_5348 text, int yOffset, Color wireColor, class_1799 itemStack) {
        super(text, yOffset, wireColor);
        this.itemStack = itemStack;
    }

    public ItemStackPage(class_5348 text, int yOffset, Color wireColor, class_2960 pageTexture, class_1799 itemStack) {
        super(text, yOffset, wireColor, pageTexture);
        this.itemStack = itemStack;
    }

    public ItemStackPage(class_5348 text, int yOffset, class_2960 pageTexture, class_1799 itemStack) {
        super(text, yOffset, pageTexture);
        this.itemStack = itemStack;
    }

    public ItemStackPage(class_5348 text, class_1799 itemStack) {
        super(text);
        this.itemStack = itemStack;
    }

    public void draw(class_332 guiGraphics, Book book, AbstractCategory category, AbstractEntry entry, int guiLeft, int guiTop, int mouseX, int mouseY) {
        guiGraphics.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        // The 19 by 19 frame starts one pixel above and left of the item at +80, +20, so it
        // surrounds the 16 pixel item.
        guiGraphics.method_25302(this.slotTexture, guiLeft + 79, guiTop + 19, 0, 0, 19, 19);
        guiGraphics.method_51445(this.itemStack, guiLeft + 80, guiTop + 20);
        // The name is centered on guiLeft + 88 by subtracting half its width, so a 40 pixel name
        // starts at guiLeft + 68. The width is measured on the unstyled name, while the drawn copy
        // has a formatting applied.
        guiGraphics.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(this.itemStack.method_7964().getString()).method_27692(class_124.field_1074), guiLeft + 88 - class_310.method_1551().field_1772.method_27525(this.itemStack.method_7964()) / 2, guiTop + 44, 0, false);
        // Passing guiTop + 50 moves the text below the name, so the text starts at guiTop + 62 +
        // yOffset.
        super.draw(guiGraphics, book, category, entry, guiLeft, guiTop + 50, mouseX, mouseY);
    }

}
