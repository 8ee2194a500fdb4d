/*
 * Shows a guide entry with a small image drawn to the left of the normal entry content, which
 * Entry then draws 16 pixels further right. Tooltips and clicks pass unchanged to Entry.
 */
package com.pelvitix.bjornlib.api.guide.entry;

import com.pelvitix.bjornlib.api.guide.AbstractCategory;
import com.pelvitix.bjornlib.api.guide.Book;
import com.pelvitix.bjornlib.api.guide.Entry;
import com.pelvitix.bjornlib.api.guide.IPage;
import com.pelvitix.bjornlib.core.client.gui.CategoryScreen;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class ImageEntry extends Entry {

    public ResourceLocation image;

    public ImageEntry(List<IPage> pageList, Component name, ResourceLocation image) {
        super(pageList, name);
        this.image = image;
    }

    public ImageEntry(Component name, ResourceLocation image) {
        super(name);
        this.image = image;
    }

    @Override
    public void draw(GuiGraphics graphics, Book book, AbstractCategory category, int entryX, int entryY, int entryWidth, int entryHeight, int mouseX, int mouseY) {
        // The push and pop confine the 0.7 scale to the image, so Entry's drawing after popPose is
        // at normal size.
        graphics.pose().pushPose();
        // z is scaled by 0, which flattens depth for this draw.
        graphics.pose().scale(0.7F,0.7F,0);
        // Coordinates are divided by 0.7 to cancel the scale, so the image lands at the entry's
        // screen position: entryX 70 becomes 100, which the scale maps back to 70. The int cast
        // truncates, so entryX 10 gives 14, or 9.8 on screen. The -2 lifts the image by 1.4 screen
        // pixels. The whole 16 by 16 texture is drawn about 11 pixels across.
        graphics.blit(image, (int)(entryX / 0.7F), (int)(entryY / 0.7F) - 2, 0, 0, 16,16,16,16);
        graphics.pose().popPose();
        // The 16-pixel shift leaves room for the scaled image before the entry's own drawing.
        super.draw(graphics, book, category, entryX + 16, entryY, entryWidth, entryHeight, mouseX, mouseY);
    }

    @Override
    public void drawToolTips(GuiGraphics graphics, Book book, int xPos, int yPos, int width, int height, int mouseX, int mouseY, Player player) {
        // The image adds no tooltip of its own; Entry handles it.
        super.drawToolTips(graphics, book, xPos, yPos, width, height, mouseX, mouseY, player);
    }

    @Override
    public void onLeftClicked(Book book, AbstractCategory category, double mouseX, double mouseY, Player player, CategoryScreen gui) {
        super.onLeftClicked(book, category, mouseX, mouseY, player, gui);
    }

    @Override
    public void onRightClicked(Book book, AbstractCategory category, double mouseX, double mouseY, Player player, CategoryScreen gui) {
        super.onRightClicked(book, category, mouseX, mouseY, player, gui);
    }
}
