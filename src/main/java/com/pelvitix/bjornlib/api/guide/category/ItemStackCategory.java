/*
 * Shows a book category as an item icon on a slot background. When the mouse is over the slot, it
 * adds a highlight and the category's tooltip. The constructors pass entries, name, page texture
 * and wire colour on to Category and keep only the item and, when one is given, a slot texture.
 * Clicks go to Category unchanged.
 */
package com.pelvitix.bjornlib.api.guide.category;

import com.pelvitix.bjornlib.api.guide.AbstractEntry;
import com.pelvitix.bjornlib.api.guide.Book;
import com.pelvitix.bjornlib.api.guide.Category;
import com.pelvitix.bjornlib.api.util.BjornLibGuiUtil;

import java.awt.Color;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemStackCategory extends Category {
    public ItemStack itemStack;
    /**
     * This is the default slot background. Constructors that accept a slot texture replace it only
     * when the argument is not null, so passing null keeps this one.
     */
    public ResourceLocation slotTexture = new ResourceLocation("bjornlib", "textures/gui/guide_icons.png");

    public ItemStackCategory(Map<ResourceLocation, AbstractEntry> entries, Component name, ItemStack itemStack) {
        super(entries, name);
        this.itemStack = itemStack;
    }

    public ItemStackCategory(Map<ResourceLocation, AbstractEntry> entries, Component name, ItemStack itemStack, ResourceLocation slotTexture, ResourceLocation pageTexture) {
        super(entries, name, pageTexture);
        this.itemStack = itemStack;
        if(slotTexture != null){
            this.slotTexture = slotTexture;
        }
    }

    public ItemStackCategory(Map<ResourceLocation, AbstractEntry> entries, Component name, ItemStack itemStack, ResourceLocation slotTexture, ResourceLocation pageTexture, Color wireColor) {
        super(entries, name, wireColor, pageTexture);
        this.itemStack = itemStack;
        if(slotTexture != null){
            this.slotTexture = slotTexture;
        }
    }

    public ItemStackCategory(Map<ResourceLocation, AbstractEntry> entries, Component name, ItemStack itemStack, ResourceLocation slotTexture, Color wireColor) {
        super(entries, name, wireColor);
        this.itemStack = itemStack;
        if(slotTexture != null){
            this.slotTexture = slotTexture;
        }
    }

    /**
     * The name-only constructor keeps the default slot texture and leaves the rest to Category.
     */
    public ItemStackCategory(Component name, ItemStack itemStack) {
        super(name);
        this.itemStack = itemStack;
    }

    @Override
    public void draw(GuiGraphics graphics, Book book, int xPos, int yPos, int width, int height, int mouseX, int mouseY) {
        // The background starts one pixel up and left of the item so the 16 by 16 item sits inside
        // its border. It copies width by height pixels from the texture's top-left corner, so the
        // slot image must sit at that corner of the texture.
        graphics.blit(slotTexture, xPos - 1, yPos - 1, 0, 0, width, height);
        // The item is drawn after the background so it appears on top.
        graphics.renderFakeItem(itemStack, xPos, yPos);
    }

    @Override
    public void drawToolTips(GuiGraphics graphics, Book book, int xPos, int yPos, int width, int height, int mouseX, int mouseY, Player player) {
        // Categories that are not visible to the player get neither the highlight nor the tooltip.
        if(visible(player)){
            // The hit area is the same rectangle the background was drawn into. For example, with
            // xPos 40 and width 18 it starts at x 39 and spans 18 pixels.
            if(BjornLibGuiUtil.isMouseBetween(mouseX, mouseY, xPos - 1, yPos - 1, width, height)){
                // translucent grey highlight over the slot
                graphics.fillGradient(RenderType.guiOverlay(), xPos, yPos, xPos + 16, yPos + 16, 1348032857, 1348032857, 0);
                // The highlight covers only the 16 by 16 item area, not the one-pixel border. It
                // is drawn before the tooltip so the tooltip lies above it.
                graphics.renderComponentTooltip(Minecraft.getInstance().font, getTooltip(), mouseX, mouseY);
            }
        }
    }

    @Override
    public void onLeftClicked(Book book, double mouseX, double mouseY, Player player) {
        // This passes straight to Category; the item icon adds no click behaviour of its own.
        super.onLeftClicked(book, mouseX, mouseY, player);
    }

    @Override
    public void onRightClicked(Book book, double mouseX, double mouseY, Player player) {
        super.onRightClicked(book, mouseX, mouseY, player);
    }
}
