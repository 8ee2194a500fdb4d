/*
 * Deferred register that queues bjornlib item entries for creation during item registration.
 */
package com.pelvitix.bjornlib.core.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ItemRegistry {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "bjornlib");


}
