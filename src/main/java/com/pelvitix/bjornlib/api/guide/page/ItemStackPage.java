/*
 * Draws a guide page that shows one item in a slot frame with its name centred below it, then the
 * inherited wrapped text pushed 50 pixels further down. Each constructor passes text, offset, wire
 * colour or page texture on to the matching TextPage constructor and keeps the stack to draw.
 */
package com.pelvitix.bjornlib.api.guide.page;

import com.pelvitix.bjornlib.api.guide.AbstractCategory;
import com.pelvitix.bjornlib.api.guide.AbstractEntry;
import com.pelvitix.bjornlib.api.guide.Book;

import java.awt.Color;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ItemStackPage extends TextPage {
    /**
     * Slot frame texture; its top-left 19x19 pixels are used as the background behind the item.
     */
    ResourceLocation slotTexture = new ResourceLocation("bjornlib", "textures/gui/guide_icons.png");
    /**
     * Read on every draw call, both for the icon and for the name shown under it.
     */
    ItemStack itemStack;
    public ItemStackPage(FormattedText text, int yOffset, ItemStack itemStack) {
        super(text, yOffset);
        this.itemStack = itemStack;
    }

    public ItemStackPage(FormattedText text, int yOffset, Color wireColor, ItemStack itemStack) {
        super(text, yOffset, wireColor);
        this.itemStack = itemStack;
    }

    public ItemStackPage(FormattedText text, int yOffset, Color wireColor, ResourceLocation pageTexture, ItemStack itemStack) {
        super(text, yOffset, wireColor, pageTexture);
        this.itemStack = itemStack;
    }

    public ItemStackPage(FormattedText text, int yOffset, ResourceLocation pageTexture, ItemStack itemStack) {
        super(text, yOffset, pageTexture);
        this.itemStack = itemStack;
    }

    public ItemStackPage(FormattedText text, ItemStack itemStack) {
        super(text);
        this.itemStack = itemStack;
    }

    @Override
    public void draw(GuiGraphics graphics, Book book, AbstractCategory category, AbstractEntry entry, int guiLeft, int guiTop, int mouseX, int mouseY) {
        // Resets the colour tint to opaque white so the slot frame is drawn with no tint left over
        // from earlier colour settings.
        graphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        graphics.blit(this.slotTexture, guiLeft + 79, guiTop + 19, 0, 0, 19, 19);
        // Drawn one pixel right of and below the frame's corner, so the 16-pixel item sits inside
        // the 19-pixel frame.
        graphics.renderFakeItem(itemStack,guiLeft + 80, guiTop + 20);
        // Centres the name on guiLeft + 88 by subtracting half its pixel width: a 40-pixel name
        // starts at guiLeft + 68. It is drawn in black with no shadow, 24 pixels below the item.
        graphics.drawString(Minecraft.getInstance().font, Component.literal(itemStack.getHoverName().getString()).withStyle(ChatFormatting.BLACK),guiLeft + 88 - Minecraft.getInstance().font.width(itemStack.getHoverName())/2, guiTop + 44,0, false);
        // TextPage adds 12 + yOffset on top of this, so with the default offset of 5 the first
        // text line sits at guiTop + 67, below the item name.
        super.draw(graphics, book, category, entry, guiLeft, guiTop + 50, mouseX, mouseY);
    }

}
