/*
 * Default concrete category: always visible, draws nothing, shows no tooltip, and on a left click
 * opens a CategoryScreen for itself. The constructors only forward to the matching
 * AbstractCategory constructors, so the colour and page texture defaults come from there.
 */
package com.pelvitix.bjornlib.api.guide;

import com.pelvitix.bjornlib.core.client.gui.CategoryScreen;
import com.pelvitix.bjornlib.core.client.gui.MainBookScreen;

import java.awt.Color;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class Category extends AbstractCategory {

    public Category(Map<ResourceLocation, AbstractEntry> entries, Component name, ResourceLocation page) {
        super(entries, name, page);
    }

    public Category(Map<ResourceLocation, AbstractEntry> entries, Component name, Color color, ResourceLocation page) {
        super(entries, name, color, page);
    }

    public Category(Map<ResourceLocation, AbstractEntry> entries, Component name, Color color) {
        super(entries, name, color);
    }

    public Category(Map<ResourceLocation, AbstractEntry>  entries, Component name) {
        super(entries, name);
    }

    public Category(Component name) {
        super(name);
    }

    public boolean visible(Player player) {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    public void draw(GuiGraphics gfx, Book book, int xPos, int yPos, int width, int height, int mouseX, int mouseY) {
    }

    @OnlyIn(Dist.CLIENT)
    public void drawToolTips(GuiGraphics gfx, Book book, int xPos, int yPos, int width, int height, int mouseX, int mouseY, Player player) {
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void onInit(Book book, MainBookScreen gui, Player player) {
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void onLeftClicked(Book book, double mouseX, double mouseY, Player player) {
        // Replaces whatever screen is open with a new CategoryScreen built from the book, this
        // category and the player. The mouse position is not used.
        Minecraft.getInstance().setScreen(new CategoryScreen(book, this, player));
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void onRightClicked(Book book, double mouseX, double mouseY, Player player) {
    }
}
