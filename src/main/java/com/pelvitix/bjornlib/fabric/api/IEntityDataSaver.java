package com.pelvitix.bjornlib.fabric.api;

import net.minecraft.class_2487;

public interface IEntityDataSaver {
    /**
     * setEntityLevel writes "entityLevel" into this tag, so it must not return null.
     */
    class_2487 getPersistentData();
}
