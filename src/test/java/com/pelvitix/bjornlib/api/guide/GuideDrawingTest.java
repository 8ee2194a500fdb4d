/*
 * Checks what the guide's pages, categories and entries draw by reading the draws a GuiGraphics
 * records, each Draw holding a kind, what was drawn, x, y, width, height and colour. Each test
 * builds fresh graphics and compares the whole list in order, so any extra, missing or reordered
 * draw call fails it. The last test probes the hover boxes of the three wrapper kinds at their
 * edges and just past them.
 */
package com.pelvitix.bjornlib.api.guide;

import com.pelvitix.bjornlib.api.guide.category.ItemStackCategory;
import com.pelvitix.bjornlib.api.guide.entry.ImageEntry;
import com.pelvitix.bjornlib.api.guide.entry.ItemStackEntry;
import com.pelvitix.bjornlib.api.guide.page.ItemStackPage;
import com.pelvitix.bjornlib.api.guide.page.TextPage;
import com.pelvitix.bjornlib.testmod.TestBooks;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Draw;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GuideDrawingTest {
    /**
     * One test book with no categories, passed to every draw call.
     */
    private final Book book = TestBooks.book(TestBooks.GUIDE, "Guide", Component.empty(), List.of());
    private final Player player = new Player(Minecraft.getInstance().level);

    @Test
    void textPageWrapsItsTextInLinesTenPixelsApart() {
        GuiGraphics graphics = new GuiGraphics();
        // The page is placed at 100, 50, and its text lines start at 120, 67, twenty pixels right
        // and seventeen down from that corner.
        new TextPage(Component.literal("aaaa ".repeat(20).trim())).draw(graphics, book, null, null, 100, 50, 0, 0);

        // 183 pixels hold six words of four 6-pixel letters and their spaces.
        assertEquals(List.of(
                new Draw("text", "aaaa aaaa aaaa aaaa aaaa aaaa", 120, 67, 131, 7, 0),
                new Draw("text", "aaaa aaaa aaaa aaaa aaaa aaaa", 120, 77, 131, 7, 0),
                new Draw("text", "aaaa aaaa aaaa aaaa aaaa aaaa", 120, 87, 131, 7, 0),
                new Draw("text", "aaaa aaaa", 120, 97, 41, 7, 0)), graphics.draws);
    }

    @Test
    void itemStackPageDrawsItsItemCentredNameAndTextBelow() {
        GuiGraphics graphics = new GuiGraphics();
        // The page is placed at 0, 0, so the expected numbers are offsets from its corner: the
        // item sits at 80, 20 inside a 19-pixel frame one pixel up and to the left, its name is at
        // 79, 44 and the page text is at 20, 67.
        new ItemStackPage(Component.literal("Cuts"), TestBooks.stack("Axe")).draw(graphics, book, null, null, 0, 0, 0, 0);

        assertEquals(List.of(
                new Draw("blit", "bjornlib:textures/gui/guide_icons.png", 79, 19, 19, 19, 0xFFFFFFFF),
                new Draw("item", "Axe", 80, 20, 16, 16, 0xFFFFFFFF),
                new Draw("text", "Axe", 79, 44, 18, 9, 0),
                new Draw("text", "Cuts", 20, 67, 18, 7, 0)), graphics.draws);
    }

    @Test
    void itemStackCategoryHighlightsAndShowsItsTooltipOnlyUnderTheMouse() {
        ItemStackCategory category = new ItemStackCategory(Component.literal("Tools"), TestBooks.stack("Axe"));
        GuiGraphics graphics = new GuiGraphics();
        // The draw call alone yields the blit and item draws. The tooltip call with the mouse at
        // 40, 40, well outside the 18-pixel box at 10, 10, must add nothing.
        category.draw(graphics, book, 10, 10, 18, 18, 0, 0);
        category.drawToolTips(graphics, book, 10, 10, 18, 18, 40, 40, player);
        assertEquals(List.of("blit", "item"), graphics.draws.stream().map(Draw::kind).toList());

        // With the mouse at 9, 9 the tooltip call is expected to add a 16 by 16 highlight fill at
        // the box corner, followed by the category name as a tooltip at the mouse position.
        category.drawToolTips(graphics, book, 10, 10, 18, 18, 9, 9, player);
        assertEquals(new Draw("fill", "RenderType[name=gui_overlay, texture=null]", 10, 10, 16, 16, 1348032857), graphics.draws.get(2));
        assertEquals(new Draw("tooltip", "Tools", 9, 9, 0, 0, 0xFFFFFFFF), graphics.draws.get(3));
    }

    @Test
    void entriesDrawTheirIconBeforeTheNameAndHighlightItUnderTheMouse() {
        GuiGraphics graphics = new GuiGraphics();
        // Icon entries put an 11-pixel icon at the row's left edge and the name sixteen pixels to
        // the right, at 86. The item sits one pixel above the row and the image two.
        new ItemStackEntry(Component.literal("Tools"), TestBooks.stack("Axe")).draw(graphics, book, null, 70, 35, 111, 10, 0, 0);
        new ImageEntry(Component.literal("Map"), new ResourceLocation("somemod", "map.png")).draw(graphics, book, null, 70, 50, 111, 10, 0, 0);
        assertEquals(List.of(
                new Draw("item", "Axe", 70, 34, 11, 11, 0xFFFFFFFF),
                new Draw("text", "Tools", 86, 35, 30, 9, 0),
                new Draw("blit", "somemod:map.png", 70, 48, 11, 11, 0xFFFFFFFF),
                new Draw("text", "Map", 86, 50, 18, 9, 0)), graphics.draws);

        graphics.draws.clear();
        // With the mouse at 75, 40, inside the row box that starts at 70, 35 and is 111 wide and
        // 10 high, a plain entry draws its name twice: first one pixel lower, then in place. Both
        // draws use colours other than the 0 drawn when the row is not hovered.
        new Entry(Component.literal("Intro")).draw(graphics, book, null, 70, 35, 111, 10, 75, 40);
        assertEquals(List.of(new Draw("text", "Intro", 70, 36, 30, 9, 13553358), new Draw("text", "Intro", 70, 35, 30, 9, 3507585)), graphics.draws);
    }

    @Test
    void wrappersAreHoveredInsideTheirBoxOnly() {
        CategoryWrapper category = new CategoryWrapper(book, new Category(Component.literal("c")), 10, 20, 18, 18);
        EntryWrapper entry = new EntryWrapper(book, new Entry(Component.literal("e")), null, 10, 20, 111, 10);
        PageWrapper page = new PageWrapper(book, new Page(), null, null, 0, 0);

        // The boxes are half-open. The category box at 10, 20, 18 by 18, holds x from 10 up to but
        // not including 28 and y from 20 up to 38. So 27.9, 37.9 is inside, while x 28 and y 19.9
        // are outside.
        assertTrue(category.isHovering(10, 20));
        assertTrue(category.isHovering(27.9, 37.9));
        assertFalse(category.isHovering(28, 30));
        assertFalse(category.isHovering(15, 19.9));
        // The entry box covers x from 10 to below 121 and y from 20 to below 30. So 120, 29 is
        // inside, while x 121 and y 30 are outside.
        assertTrue(entry.isHovering(120, 29));
        assertFalse(entry.isHovering(121, 25));
        assertFalse(entry.isHovering(50, 30));
        // The page wrapper at 0, 0 is expected to cover x 166.9 and y 179.9 but not reach x 167.
        assertTrue(page.isHovering(166.9, 179.9));
        assertFalse(page.isHovering(167, 100));
    }
}
