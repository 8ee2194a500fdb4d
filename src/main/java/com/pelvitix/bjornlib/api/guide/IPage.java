/*
 * Defines what each page of a guide entry must do. A page sets itself up when an entry screen
 * opens, draws its content and tooltips at a given position, reacts to left and right clicks, and
 * reports whether a player may see it. The book, category and entry are passed into every call, so
 * a page object needs no stored link back to them.
 */
package com.pelvitix.bjornlib.api.guide;

import com.pelvitix.bjornlib.core.client.gui.EntryScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public interface IPage {
    @OnlyIn(Dist.CLIENT)
    void onInit(Book book, AbstractCategory category, AbstractEntry entry, Player player, EntryScreen gui);

    @OnlyIn(Dist.CLIENT)
    void draw(GuiGraphics graphics, Book book, AbstractCategory category, AbstractEntry entry, int xPos, int yPos, int mouseX, int mouseY);

    @OnlyIn(Dist.CLIENT)
    void drawToolTips(GuiGraphics graphics, Book book, AbstractCategory category, AbstractEntry entry, int xPos, int yPos, int mouseX, int mouseY);

    @OnlyIn(Dist.CLIENT)
    void onLeftClicked(Book book, AbstractCategory category, AbstractEntry entry, double mouseX, double mouseY, Player player, EntryScreen gui);

    @OnlyIn(Dist.CLIENT)
    void onRightClicked(Book book, AbstractCategory category, AbstractEntry entry, double mouseX, double mouseY, Player player, EntryScreen gui);

    /**
     * Unlike every other method here, visible has no client-only marker.
     */
    boolean visible(Player player);

    /**
     * This is the only method with a default body, which is empty, so implementers may ignore
     * closing.
     */
    @OnlyIn(Dist.CLIENT)
    default void onClose(){

    }
}
