/*
 * Base for one entry inside a guide category: a name and a list of pages. Subclasses supply
 * visibility, client-side drawing, tooltips, setup and click handling. Unlike the category
 * methods, the draw, setup and click methods also receive the owning category, and setup and
 * clicks also receive the CategoryScreen involved.
 */
package com.pelvitix.bjornlib.api.guide;

import com.pelvitix.bjornlib.core.client.gui.CategoryScreen;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public abstract class AbstractEntry {
    /**
     * Held as given. The one-argument constructor starts it as an empty mutable ArrayList so pages
     * can be added later.
     */
    public final List<IPage> pageList;
    public final Component name;

    public AbstractEntry(List<IPage> pageList, Component name) {
        this.pageList = pageList;
        this.name = name;
    }

    public AbstractEntry(Component name) {
        this(Lists.newArrayList(), name);
    }

    public abstract boolean visible(Player player);

    public Component getName() {
        return this.name;
    }

    @OnlyIn(Dist.CLIENT)
    public abstract void draw(GuiGraphics gfx, Book book, AbstractCategory category, int entryX, int entryY, int entryWidth, int entryHeight, int mouseX, int mouseY);

    @OnlyIn(Dist.CLIENT)
    public abstract void drawToolTips(GuiGraphics gfx, Book book, int xPos, int yPos, int width, int height, int mouseX, int mouseY, Player player);

    @OnlyIn(Dist.CLIENT)
    public abstract void onInit(Book book, AbstractCategory category, CategoryScreen gui, Player player);

    @OnlyIn(Dist.CLIENT)
    public abstract void onLeftClicked(Book book, AbstractCategory category, double mouseX, double mouseY, Player player, CategoryScreen gui);

    @OnlyIn(Dist.CLIENT)
    public abstract void onRightClicked(Book book, AbstractCategory category, double mouseX, double mouseY, Player player, CategoryScreen gui);
}
