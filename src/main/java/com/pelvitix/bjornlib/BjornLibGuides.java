/*
 * Holds a shared registry of books keyed by identifier and opens one on the client by initialising
 * it, then replacing the current screen with a MainBookScreen.
 */
package com.pelvitix.bjornlib;

import com.pelvitix.bjornlib.client.gui.MainBookScreen;
import com.pelvitix.bjornlib.guide.Book;
import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class BjornLibGuides {

    public static Map<class_2960, Book> BOOKS = Maps.newHashMap();

    public static void openGuidebook(class_1657 player, class_1937 level, Book book){
        // A null book, such as the lookup result for an unknown id, opens nothing.
        if (book != null) {
            book.init();
            class_310.method_1551().method_1507(new MainBookScreen(book, player));
        }
    }

    public static Book getBookFromId(class_2960 id){
        return BOOKS.get(id);
    }
}
