/*
 * Checks that loading the mods stores the books built by the test mod's @Guide classes, and that
 * one book opens to a screen that draws its title and header. Loaded.mods() loads the mods only on
 * its first call, so both tests see the same stored books.
 */
package com.pelvitix.bjornlib.core.registry;

import com.pelvitix.bjornlib.core.BjornLibGuides;
import com.pelvitix.bjornlib.core.client.gui.MainBookScreen;
import com.pelvitix.bjornlib.testmod.Loaded;
import com.pelvitix.bjornlib.testmod.TestBooks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GuideRegistryTest {

    @Test
    void aGuideBookIsFoundByLoadingTheModAndOpens() {
        Loaded.mods();
        Player player = new Player(Minecraft.getInstance().level);

        // Opening the GUIDE book must leave a MainBookScreen as the client's current screen, which
        // assertInstanceOf checks and then casts to.
        BjornLibGuides.openGuidebook(player, player.level(), BjornLibGuides.getBookFromId(TestBooks.GUIDE));

        MainBookScreen screen = assertInstanceOf(MainBookScreen.class, Minecraft.getInstance().screen);
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        // Each Draw must equal one recorded during render in its text, place, size and colour;
        // both lines are centred on x 213, since 198 + 30 / 2 and 189 + 48 / 2 both give 213.
        assertTrue(graphics.draws.contains(new GuiGraphics.Draw("text", "Guide", 198, 3, 30, 9, 0xFFFFFF)));
        assertTrue(graphics.draws.contains(new GuiGraphics.Draw("text", "Handbook", 189, 18, 48, 9, 0xFFFFFF)));
    }

    @Test
    void booksAreBuiltByPriorityAndBadAnnotatedClassesAddNothing() {
        Loaded.mods();

        // HIGH is walked before LOW, so the LOW book is stored last, after the throwing HIGHEST builder.
        assertEquals("low", BjornLibGuides.getBookFromId(TestBooks.SHARED).getTitle().getString());
        // Nothing's builder ran once and returned null, and NotABuilder, which is not an
        // IBookBuilder, was never constructed.
        assertEquals(1, TestBooks.Nothing.built);
        assertEquals(0, TestBooks.NotABuilder.made);
        assertEquals(2, BjornLibGuides.BOOKS.keySet().stream().filter(id -> id.getNamespace().equals("somemod")).count());
        assertFalse(BjornLibGuides.BOOKS.containsKey(new ResourceLocation("somemod", "nothing")));
    }
}
