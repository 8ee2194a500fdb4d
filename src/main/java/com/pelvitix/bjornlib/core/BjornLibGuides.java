/*
 * Holds guide books in a static map keyed by id and opens them on the client; openGuidebook
 * initialises the book on every call before showing its main screen, and does nothing for a null
 * book.
 */
package com.pelvitix.bjornlib.core;

import com.pelvitix.bjornlib.api.guide.Book;
import com.pelvitix.bjornlib.core.client.gui.MainBookScreen;
import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BjornLibGuides {
    public static final Map<ResourceLocation, Book> BOOKS = Maps.newHashMap();

    public static void openGuidebook(Player player, Level level, Book book){
        if(book != null){
            book.init();
            Minecraft.getInstance().setScreen(new MainBookScreen(book, player));
        }
    }

    public static Book getBookFromId(ResourceLocation id){
        // Returns null for an id that was never put in BOOKS.
        return BOOKS.get(id);
    }
}
