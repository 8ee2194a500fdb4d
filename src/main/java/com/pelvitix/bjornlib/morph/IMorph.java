/*
 * Contract for every morph: an id, hooks run with the player, tag load and save, and clone, which
 * lets a registered morph be copied before data is read into it.
 */
package com.pelvitix.bjornlib.morph;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public interface IMorph extends Cloneable {
    ResourceLocation id();
    void morph(Player player);
    void tick(Player player);
    void unMorph(Player player);
    void readData(CompoundTag tag);
    CompoundTag saveData(CompoundTag tag);
    IMorph clone();
}
