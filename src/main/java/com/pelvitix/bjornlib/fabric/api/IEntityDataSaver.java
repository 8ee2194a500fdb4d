/*
 * Exposes an entity's persistent compound tag, where setEntityLevel stores values.
 */
package com.pelvitix.bjornlib.fabric.api;

import net.minecraft.nbt.CompoundTag;

public interface IEntityDataSaver {
    CompoundTag getPersistentData();
}
