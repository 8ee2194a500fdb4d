/*
 * Draws a guide entry with its item shown as a shrunken icon ahead of the base entry's own
 * rendering. The item is drawn at 0.7 scale and the base entry is drawn 16 pixels to the right.
 * Tooltips and clicks are left to the base entry unchanged.
 */
package com.pelvitix.bjornlib.guide.entry;

import com.pelvitix.bjornlib.client.gui.CategoryScreen;
import com.pelvitix.bjornlib.guide.AbstractCategory;
import com.pelvitix.bjornlib.guide.Book;
import com.pelvitix.bjornlib.guide.Entry;
import com.pelvitix.bjornlib.guide.IPage;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;

public class ItemStackEntry extends Entry {

    public class_1799 itemStack;

    public ItemStackEntry(List<IPage> pageList, class_2561 name, class_1799 itemStack) {
        super(pageList, name);
        this.itemStack = itemStack;
    }

    public ItemStackEntry(class_2561 name, class_1799 itemStack) {
        super(name);
        this.itemStack = itemStack;
    }

    public void draw(class_332 guiGraphics, Book book, AbstractCategory category, int entryX, int entryY, int entryWidth, int entryHeight, int mouseX, int mouseY) {
        guiGraphics.method_51448().method_22903();
        guiGraphics.method_51448().method_22905(0.7F, 0.7F, 0);
        // Dividing by 0.7 cancels the scale for the position: entryY 35 becomes 50, and 50 minus 2
        // scales to about 33.6, so the icon sits a little above the entry row.
        guiGraphics.method_51445(this.itemStack, (int) (entryX / 0.7F), (int) (entryY / 0.7F) - 2);
        // Restoring here, before the base call, keeps the 0.7 scale from also shrinking the
        // entry's own drawing.
        guiGraphics.method_51448().method_22909();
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
