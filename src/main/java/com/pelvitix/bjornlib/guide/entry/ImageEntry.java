/*
 * Draws a guide entry with a small image icon to the left of the usual entry rendering. The icon
 * is drawn at 0.7 scale, and the base entry then draws the rest shifted 16 pixels right so it
 * clears the icon. Tooltips and clicks pass straight through to the base entry.
 */
package com.pelvitix.bjornlib.guide.entry;

import com.pelvitix.bjornlib.client.gui.CategoryScreen;
import com.pelvitix.bjornlib.guide.AbstractCategory;
import com.pelvitix.bjornlib.guide.Book;
import com.pelvitix.bjornlib.guide.Entry;
import com.pelvitix.bjornlib.guide.IPage;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public class ImageEntry extends Entry {

    public class_2960 image;

    public ImageEntry(List<IPage> pageList, class_2561 name, class_2960 image) {
        super(pageList, name);
        this.image = image;
    }

    public ImageEntry(class_2561 name, class_2960 image) {
        super(name);
        this.image = image;
    }

    public void draw(class_332 guiGraphics, Book book, AbstractCategory category, int entryX, int entryY, int entryWidth, int entryHeight, int mouseX, int mouseY) {
        guiGraphics.method_51448().method_22903();
        // The coordinates below are divided by 0.7 so that, after this scale, the icon lands back
        // at the entry position: entryX 70 becomes 100, which scales back to 70.
        guiGraphics.method_51448().method_22905(0.7F, 0.7F, 0);
        // The whole 16 by 16 texture is drawn and comes out about 11 pixels wide on screen; the -2
        // applies in scaled space, lifting the icon by about 1.4 pixels.
        guiGraphics.method_25290(this.image, (int) (entryX / 0.7F), (int) (entryY / 0.7F) - 2, 0, 0, 16, 16, 16, 16);
        guiGraphics.method_51448().method_22909();
        // This runs after the scale is undone, so the base entry draws at normal size.
        super.draw(guiGraphics, book, category, entryX + 16, entryY, entryWidth, entryHeight, mouseX, mouseY);
    }

    public void drawToolTips(class_332 guiGraphics, Book book, int xPos, int yPos, int width, int height, int mouseX, int mouseY, class_1657 player) {
        super.drawToolTips(guiGraphics, book, xPos, yPos, width, height, mouseX, mouseY, player);
    }

    public void onLeftClicked(Book book, AbstractCategory category, double mouseX, double mouseY, class_1657 player, CategoryScreen gui) {
        super.onLeftClicked(book, category, mouseX, mouseY, player, gui);
    }

    public void onRightClicked(Book book, AbstractCategory category, double mouseX, double mouseY, class_1657 player, CategoryScreen gui) {
        super.onRightClicked(book, category, mouseX, mouseY, player, gui);
    }

}
