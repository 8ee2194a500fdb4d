// Stand-in for Minecraft: the game's sounds that the program plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent BOOK_PAGE_TURN = new SoundEvent(new ResourceLocation("item.book.page_turn"));
}
