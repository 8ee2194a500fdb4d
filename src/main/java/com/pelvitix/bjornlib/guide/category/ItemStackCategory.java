/*
 * Shows a guide category as an item icon inside a slot frame, with a highlight and tooltip while
 * the mouse is over it. Constructors forward entries, name, page texture and wire color to the
 * base category and replace the slot texture only when one is given. Drawing places the frame one
 * pixel up and left of the item, and the tooltip's hover test reuses that same offset box.
 */
package com.pelvitix.bjornlib.guide.category;

import com.pelvitix.bjornlib.guide.AbstractEntry;
import com.pelvitix.bjornlib.guide.Book;
import com.pelvitix.bjornlib.guide.Category;
import com.pelvitix.bjornlib.util.BjornLibGuiUtil;

import java.awt.Color;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class ItemStackCategory extends Category {

    public class_1799 itemStack;
    /**
     * Default slot frame; constructors given a null slot texture leave this value in place.
     */
    public class_2960 slotTexture = new class_2960("bjornlib", "textures/gui/guide_icons.png");

    public ItemStackCategory(Map<class_2960, AbstractEntry> entries, class_2561 name, class_1799 itemStack) {
        super(entries, name);
        this.itemStack = itemStack;
    }

    public ItemStackCategory(Map<class_2960, AbstractEntry> entries, class_2561 name, class_1799 itemStack, class_2960 slotTexture, class_2960 pageTexture) {
        super(entries, name, pageTexture);
        this.itemStack = itemStack;
        if(slotTexture != null) {
            this.slotTexture = slotTexture;
        }
    }

    public ItemStackCategory(Map<class_2960, AbstractEntry> entries, class_2561 name, class_1799 itemStack, class_2960 slotTexture, class_2960 pageTexture, Color wireColor) {
        super(entries, name, wireColor, pageTexture);
        this.itemStack = itemStack;
        if(slotTexture != null) {
            this.slotTexture = slotTexture;
        }
    }

    public ItemStackCategory(Map<class_2960, AbstractEntry> entries, class_2561 name, class_1799 itemStack, class_2960 slotTexture, Color wireColor) {
        super(entries, name, wireColor);
        this.itemStack = itemStack;
        if(slotTexture != null) {
            this.slotTexture = slotTexture;
        }
    }

    public ItemStackCategory(class_2561 name, class_1799 itemStack) {
        super(name);
        this.itemStack = itemStack;
    }

    public void draw(class_332 guiGraphics, Book book, int xPos, int yPos, int width, int height, int mouseX, int mouseY) {
        // The frame is cut from the texture's top-left corner at width by height; with xPos 40 it
        // starts at 39, one pixel left of the item.
        guiGraphics.method_25302(this.slotTexture, xPos - 1, yPos - 1, 0, 0, width, height);
        guiGraphics.method_51445(this.itemStack, xPos, yPos);
    }

    public void drawToolTips(class_332 guiGraphics, Book book, int xPos, int yPos, int width, int height, int mouseX, int mouseY, class_1657 player) {
        // Both the visibility check and the hover box must pass, and the box uses the same
        // minus-one origin as the frame drawn in draw.
        if(this.visible(player) && BjornLibGuiUtil.isMouseBetween(mouseX, mouseY, xPos - 1, yPos - 1, width, height)) {
            // The overlay covers only the 16 by 16 item area starting at xPos, yPos, and passes
            // the same int value twice.
            guiGraphics.method_51740(class_1921.method_51785(), xPos, yPos, xPos + 16, yPos + 16, 1348032857, 1348032857, 0);
            guiGraphics.method_51434(class_310.method_1551().field_1772, this.getTooltip(), mouseX, mouseY);
        }
    }

    /**
     * Both click handlers only defer to the base category's behaviour.
     */
    public void onLeftClicked(Book book, double mouseX, double mouseY, class_1657 player) {
        super.onLeftClicked(book, mouseX, mouseY, player);
    }

    public void onRightClicked(Book book, double mouseX, double mouseY, class_1657 player) {
        super.onRightClicked(book, mouseX, mouseY, player);
    }

}
