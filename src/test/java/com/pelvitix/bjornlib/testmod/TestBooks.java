/*
 * Holds the @Guide classes that mod loading should find, plus helpers that build test items and
 * books. Main builds the book that the screen test opens. Broken throws, while Early and Late
 * build books under the one SHARED id at HIGH and LOW priority. Nothing and NotABuilder count
 * calls, so a test can see that a null book and a class that is not a builder add nothing.
 */
package com.pelvitix.bjornlib.testmod;

import com.pelvitix.bjornlib.api.guide.Book;
import com.pelvitix.bjornlib.api.guide.Category;
import com.pelvitix.bjornlib.api.guide.Entry;
import com.pelvitix.bjornlib.api.guide.Guide;
import com.pelvitix.bjornlib.api.guide.IBookBuilder;
import com.pelvitix.bjornlib.api.guide.category.ItemStackCategory;
import com.pelvitix.bjornlib.api.guide.entry.ImageEntry;
import com.pelvitix.bjornlib.api.guide.entry.ItemStackEntry;
import com.pelvitix.bjornlib.api.guide.page.ItemStackPage;
import com.pelvitix.bjornlib.api.guide.page.TextPage;

import java.awt.Color;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.EventPriority;

/**
 * The @Guide classes of the test mod.
 */
public class TestBooks {
    public static final ResourceLocation GUIDE = new ResourceLocation("somemod", "guide");
    public static final ResourceLocation SHARED = new ResourceLocation("somemod", "shared");

    /**
     * Each stack is of a fresh Item made here and is told apart by its hover name.
     */
    public static ItemStack stack(String name) {
        return new ItemStack(new Item(new Item.Properties())).setHoverName(Component.literal(name));
    }

    /**
     * Every test book shares one texture and two colours; the lambda adds the given categories to
     * the list it is handed.
     */
    public static Book book(ResourceLocation id, String title, Component header, List<Category> categories) {
        return new Book(id, list -> list.addAll(categories), Component.literal(title), header,
                new ResourceLocation("somemod", "textures/gui/book.png"), new Color(200, 100, 50), new Color(10, 20, 30));
    }

    @Guide
    public static class Main implements IBookBuilder {
        @Override
        public Book buildBook() {
            Category basics = new ItemStackCategory(Component.literal("Basics"), stack("Sword"));
            basics.withId("somemod");
            // Basics gets three kinds of entry: a text entry of three pages, an item entry of one
            // page, and an image entry.
            basics.addEntry("intro", new Entry(List.of(new TextPage(Component.literal("one two three")), new TextPage(Component.literal("four")),
                    new TextPage(Component.literal("five"))), Component.literal("Intro")));
            basics.addEntry("tools", new ItemStackEntry(List.of(new ItemStackPage(Component.literal("Cuts"), stack("Axe"))), Component.literal("Tools"), stack("Axe")));
            basics.addEntry("map", new ImageEntry(Component.literal("Map"), new ResourceLocation("somemod", "textures/map.png")));
            // The second category has no entries.
            return book(GUIDE, "Guide", Component.literal("Handbook"), List.of(basics, new Category(Component.literal("Empty"))));
        }
    }

    @Guide(priority = EventPriority.HIGHEST)
    public static class Broken implements IBookBuilder {
        @Override
        public Book buildBook() {
            // This builder is built at HIGHEST priority, before all others; the priority test
            // shows the other books are still built after it throws.
            throw new IllegalStateException("broken builder");
        }
    }

    @Guide(priority = EventPriority.HIGH)
    public static class Early implements IBookBuilder {
        @Override
        public Book buildBook() {
            return book(SHARED, "high", Component.empty(), List.of());
        }
    }

    @Guide(priority = EventPriority.LOW)
    public static class Late implements IBookBuilder {
        @Override
        public Book buildBook() {
            return book(SHARED, "low", Component.empty(), List.of());
        }
    }

    @Guide
    public static class Nothing implements IBookBuilder {
        /**
         * Counts buildBook calls; the test expects 1, which holds because Loaded loads the mods
         * only once.
         */
        public static int built;

        @Override
        public Book buildBook() {
            built++;
            return null;
        }
    }

    @Guide
    public static class NotABuilder {
        public static int made;

        public NotABuilder() {
            made++;
        }
    }
}
