/*
 * Checks that GuideRegistry.registerBook skips a supplier that returns null and stores a built
 * book in BjornLibGuides.BOOKS under its id. The book is removed at the end, because BOOKS is
 * shared with the other guide tests.
 */
package com.pelvitix.bjornlib.registry;

import com.pelvitix.bjornlib.core.BjornLibGuides;
import com.pelvitix.bjornlib.testmod.TestBooks;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class GuideRegistryTest {

    @Test
    void registerBookStoresTheBuiltBookAndSkipsANullOne() {
        ResourceLocation id = new ResourceLocation("othermod", "manual");
        // Comparing sizes works whatever other tests have already stored.
        int before = BjornLibGuides.BOOKS.size();

        GuideRegistry.registerBook(() -> null);
        assertEquals(before, BjornLibGuides.BOOKS.size());

        GuideRegistry.registerBook(() -> TestBooks.book(id, "Manual", Component.empty(), List.of()));
        assertEquals("Manual", BjornLibGuides.getBookFromId(id).getTitle().getString());
        BjornLibGuides.BOOKS.remove(id);
        assertFalse(BjornLibGuides.BOOKS.containsKey(id));
    }
}
