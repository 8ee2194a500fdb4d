/*
 * Base morph that holds only the UUID of another player, set with setPlayer and read back with
 * getPlayerMorph. readData and saveData store it under the key player_morph, and clone is a
 * shallow copy.
 */
package com.pelvitix.bjornlib.morph;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public abstract class AbstractPlayerMorph implements IMorph {

    private UUID player;

    public void setPlayer(UUID player) {
        this.player = player;
    }

    public UUID getPlayerMorph() {
        return player;
    }

    @Override
    public void readData(CompoundTag tag) {
        // A tag without the key clears any earlier UUID, so reading an empty tag resets this
        // morph.
        if (tag.contains("player_morph")) {
            player = tag.getUUID("player_morph");
        } else {
            player = null;
        }
    }

    @Override
    public CompoundTag saveData(CompoundTag tag) {
        if (player != null) {
            tag.putUUID("player_morph", player);
        }
        return tag;
    }

    @Override
    public AbstractPlayerMorph clone() {
        try {
            return (AbstractPlayerMorph) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
