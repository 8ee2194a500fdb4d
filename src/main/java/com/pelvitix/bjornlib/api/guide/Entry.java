/*
 * Default concrete entry: always visible, draws its name as one line of text, and on a left click
 * opens an EntryScreen for itself. Hovering changes how the name is drawn. Tooltips, setup and
 * right clicks do nothing.
 */
package com.pelvitix.bjornlib.api.guide;

import com.pelvitix.bjornlib.api.util.BjornLibGuiUtil;
import com.pelvitix.bjornlib.core.client.gui.CategoryScreen;
import com.pelvitix.bjornlib.core.client.gui.EntryScreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class Entry extends AbstractEntry {

    public Entry(List<IPage> pageList, Component name) {
        super(pageList, name);
    }

    public Entry(Component name) {
        super(name);
    }

    public boolean visible(Player player) {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    public void draw(GuiGraphics gfx, Book book, AbstractCategory category, int entryX, int entryY, int entryWidth, int entryHeight, int mouseX, int mouseY) {
        Font font = Minecraft.getInstance().font;
        FormattedText entryName = this.getName();
        // Converts the component into a FormattedCharSequence in visual order, which is the form
        // drawString takes, and which orders right-to-left text for display.
        FormattedCharSequence entryNameRe = Language.getInstance().getVisualOrder(entryName);
        // The entry's width and height are used only for this hover test; the text itself is not
        // clipped to them.
        if (BjornLibGuiUtil.isMouseBetween(mouseX, mouseY, entryX, entryY, entryWidth, entryHeight)) {
            // When hovered, the name is drawn twice in different colours, first one pixel lower
            // and then at the entry position, so the lower copy shows beneath the upper one. The
            // false argument turns off the built-in drop shadow.
            gfx.drawString(font, entryNameRe, entryX, entryY + 1, 13553358, false);
            gfx.drawString(font, entryNameRe, entryX, entryY, 3507585, false);
        } else {
            // When not hovered, one plain draw with no offset copy.
            gfx.drawString(font, entryNameRe, entryX, entryY, 0 , false);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void drawToolTips(GuiGraphics gfx, Book book, int xPos, int yPos, int width, int height, int mouseX, int mouseY, Player player) {
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void onInit(Book book, AbstractCategory category, CategoryScreen gui, Player player) {
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void onLeftClicked(Book book, AbstractCategory category, double mouseX, double mouseY, Player player, CategoryScreen gui){
        // Opens an EntryScreen for this entry in its category, replacing the current screen. The
        // mouse position and the CategoryScreen argument are not used.
        Minecraft.getInstance().setScreen(new EntryScreen(book, category, this, player));
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void onRightClicked(Book book, AbstractCategory category, double mouseX, double mouseY, Player player, CategoryScreen gui) {
    }
}
