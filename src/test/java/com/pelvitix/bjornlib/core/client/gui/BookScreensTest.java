/*
 * Drives the guidebook screens with clicks and the scroll wheel. It reads back the current screen,
 * its grouped buttons, its page index, the text and sprites it draws, and the count of sounds
 * played. Opening a book sets Minecraft's screen and a click may replace it, so each test fetches
 * it again through screen() after every step. On the main and entry screens the page index counts
 * single pages, so turning one spread moves it by two.
 */
package com.pelvitix.bjornlib.core.client.gui;

import com.pelvitix.bjornlib.api.guide.AbstractCategory;
import com.pelvitix.bjornlib.api.guide.AbstractEntry;
import com.pelvitix.bjornlib.api.guide.Book;
import com.pelvitix.bjornlib.api.guide.Category;
import com.pelvitix.bjornlib.api.guide.Entry;
import com.pelvitix.bjornlib.api.guide.IPage;
import com.pelvitix.bjornlib.api.guide.Page;
import com.pelvitix.bjornlib.api.guide.page.TextPage;
import com.pelvitix.bjornlib.core.BjornLibGuides;
import com.pelvitix.bjornlib.testmod.Loaded;
import com.pelvitix.bjornlib.testmod.TestBooks;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BookScreensTest {
    private final Player player = new Player(Minecraft.getInstance().level);

    private static Screen screen() {
        // The screen currently shown, which changes as buttons are clicked.
        return Minecraft.getInstance().screen;
    }

    private static List<String> texts(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        // Renders with the mouse at 0, 0, away from the buttons, and keeps only the strings of
        // text draws, in order.
        screen.render(graphics, 0, 0, 0);
        return graphics.draws.stream().filter(draw -> draw.kind().equals("text")).map(GuiGraphics.Draw::what).toList();
    }

    private static List<String> sprites(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        return graphics.draws.stream().filter(draw -> draw.kind().equals("sprite")).map(GuiGraphics.Draw::what).toList();
    }

    private static Category category(String name, int entries) {
        Category category = new Category(Component.literal(name));
        // Gives the category the somemod id that its entries are added under.
        category.withId("somemod");
        // Each entry holds one empty Page and is titled with the name, a space and its index, such
        // as big 24.
        IntStream.range(0, entries).forEach(i -> category.addEntry(name + i, new Entry(List.of(new Page()), Component.literal(name + " " + i))));
        return category;
    }

    private void open(Category... categories) {
        BjornLibGuides.openGuidebook(player, player.level(), TestBooks.book(new ResourceLocation("somemod", "paging"), "Paging", Component.empty(), List.of(categories)));
    }

    private static int turns() {
        // Sounds played so far; the tests use this count to track page-turn sounds.
        return Minecraft.getInstance().getSoundManager().played.size();
    }

    @Test
    void walkFromTheMainScreenToAnEntryItsPagesAndBack() {
        Loaded.mods();
        BjornLibGuides.openGuidebook(player, player.level(), BjornLibGuides.getBookFromId(TestBooks.GUIDE));
        // The empty category gets no button.
        assertEquals(1, ((MainBookScreen) screen()).categories.size());

        // 70, 70 hits the first category button and opens its screen, which lists the entry names.
        screen().mouseClicked(70, 70, 0);
        assertTrue(texts(assertInstanceOf(CategoryScreen.class, screen())).containsAll(List.of("Basics", "Intro", "Tools", "Map")));

        // 70, 50 opens the first entry, Intro, whose pages show their text.
        screen().mouseClicked(70, 50, 0);
        EntryScreen entry = assertInstanceOf(EntryScreen.class, screen());
        // Three pages and a blank backing page.
        assertEquals(4, entry.pages.size());
        assertTrue(texts(entry).containsAll(List.of("Intro", "one two three", "four")));

        // 60, 30 is the back button on both the entry screen and the category screen.
        screen().mouseClicked(60, 30, 0);
        assertInstanceOf(CategoryScreen.class, screen());
        // An entry with no pages opens as a blank spread.
        screen().mouseClicked(70, 80, 0);
        assertTrue(texts(assertInstanceOf(EntryScreen.class, screen())).contains("Map"));
        screen().mouseClicked(60, 30, 0);
        // Two back clicks lead through the category screen to the main screen.
        screen().mouseClicked(60, 30, 0);
        assertInstanceOf(MainBookScreen.class, screen());
    }

    @Test
    void mainScreenTurnsSpreadsOfTwentyCategoriesUpToTheLastPage() {
        List<Category> categories = new ArrayList<>(IntStream.range(0, 45).mapToObj(i -> category("c" + i, 1)).toList());
        // An empty category at index 1 gets no button, so the 45 filled categories split into
        // groups of 20, 20 and 5.
        categories.add(1, category("empty", 0));
        open(categories.toArray(Category[]::new));
        MainBookScreen main = (MainBookScreen) screen();
        assertEquals(List.of(20, 20, 5), main.categories.asMap().values().stream().map(c -> c.size()).toList());
        // The first spread shows only a next-page arrow.
        assertEquals(List.of("bjornlib:guide/next_page"), sprites(main));

        int turns = turns();
        // One scroll down moves the page from 0 to 2, a whole spread further.
        main.mouseScrolled(0, 0, 0, -1);
        assertEquals(2, main.page);
        // A click at 350, 195 on the last spread leaves the page at 2. Across the scroll and this
        // click, the sound count grows by only one.
        main.mouseClicked(350, 195, 0);
        assertEquals(2, main.page);
        assertEquals(turns + 1, turns());
        assertEquals(List.of("bjornlib:guide/previous_page"), sprites(main));

        // 60, 195 turns back to the first spread.
        main.mouseClicked(60, 195, 0);
        assertEquals(0, main.page);
    }

    @Test
    void categoryScreenTurnsSpreadsOfTenEntriesAndGoesBack() {
        // 25 entries fill three groups: ten, ten and five.
        open(category("big", 25));
        screen().mouseClicked(70, 70, 0);
        CategoryScreen category = (CategoryScreen) screen();
        assertEquals(3, category.entries.asMap().size());

        // Here each scroll moves one group, so two scrolls reach group 2, which holds big 20 to
        // big 24.
        category.mouseScrolled(0, 0, 0, -1);
        category.mouseScrolled(0, 0, 0, -1);
        assertEquals(2, category.page);
        assertTrue(texts(category).containsAll(List.of("big 20", "big 24")));

        category.mouseScrolled(0, 0, 0, 1);
        assertEquals(0, category.page);
        // Back from the category screen leads to the main screen.
        category.mouseClicked(60, 30, 0);
        assertInstanceOf(MainBookScreen.class, screen());
    }

    @Test
    void entryScreenShowsPagesTwoAtATimeAndPassesClicksToThePageClicked() {
        List<String> clicks = new ArrayList<>();
        List<IPage> pages = new ArrayList<>();
        // The first two pages record each left and right click under their index; the other three
        // are plain text pages.
        IntStream.range(0, 2).forEach(i -> pages.add(new TextPage(Component.literal("p" + i)) {
            @Override
            public void onLeftClicked(Book book, AbstractCategory category, AbstractEntry entry, double mouseX, double mouseY, Player player, EntryScreen gui) {
                clicks.add("p" + i + " left");
            }

            @Override
            public void onRightClicked(Book book, AbstractCategory category, AbstractEntry entry, double mouseX, double mouseY, Player player, EntryScreen gui) {
                clicks.add("p" + i + " right");
            }
        }));
        IntStream.range(2, 5).forEach(i -> pages.add(new TextPage(Component.literal("p" + i))));
        Category category = new Category(Component.literal("c"));
        category.addEntry(new ResourceLocation("somemod", "e"), new Entry(pages, Component.literal("e")));
        open(category);
        screen().mouseClicked(70, 70, 0);
        screen().mouseClicked(70, 50, 0);
        EntryScreen entry = (EntryScreen) screen();
        // Five pages plus a blank backing page make six, or three spreads of two.
        assertEquals(6, entry.pages.size());

        // x 200 falls on the left page of the spread and x 300 on the right. So p0 gets the left
        // and right button clicks, and p1 gets the last click.
        entry.mouseClicked(200, 100, 0);
        entry.mouseClicked(200, 100, 1);
        entry.mouseClicked(300, 100, 0);
        assertEquals(List.of("p0 left", "p0 right", "p1 left"), clicks);
        // Each page of the spread is drawn once, and the book's tint does not outlast the frame.
        assertEquals(1, Collections.frequency(texts(entry), "p0"));
        assertArrayEquals(new float[] {1F, 1F, 1F, 1F}, RenderSystem.getShaderColor());

        // Spreads start at pages 0, 2 and 4, and the third scroll stays on the last spread at 4.
        entry.mouseScrolled(0, 0, 0, -1);
        entry.mouseScrolled(0, 0, 0, -1);
        entry.mouseScrolled(0, 0, 0, -1);
        assertEquals(4, entry.page);
        assertTrue(texts(entry).contains("p4"));
        // 60, 195 turns back one spread, from 4 to 2.
        entry.mouseClicked(60, 195, 0);
        assertEquals(2, entry.page);
    }
}
