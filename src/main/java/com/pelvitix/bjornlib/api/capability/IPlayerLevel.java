/*
 * Declares a player's progression state: an integer level, float experience with a float threshold
 * for the next level, and integer points. All of it is saved to and loaded from a CompoundTag
 * through INBTSerializable.
 */
package com.pelvitix.bjornlib.api.capability;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.util.INBTSerializable;

public interface IPlayerLevel extends INBTSerializable<CompoundTag> {
    void addXp(float xp);

    int getLevel();

    float getXp();

    float getXpToLvlUp();

    /**
     * One overload takes a flag for synchronising and the other does not, so what the flagless one
     * does about synchronising is left to the implementation.
     */
    void setLevel(int level, boolean synchronise);

    void setLevel(int level);

    void setXp(float xp);

    void setXpToLvlUp(float xpToLvlUp);

    int getPoints();

    void addPoints(int points);

    void setPoints(int points);

    Player getEntity();

    void copyFrom(@Nonnull IPlayerLevel source);

    void synchronise();
}
