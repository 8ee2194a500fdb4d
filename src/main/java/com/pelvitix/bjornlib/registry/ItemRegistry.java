/*
 * Collects items by id in insertion order and replays them to a caller-supplied registration
 * callback.
 */
package com.pelvitix.bjornlib.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemRegistry {
    /**
     * ALL must stay declared above VOID: static fields initialize top-down, and item() would
     * otherwise put into a null map.
     */
    private static final Map<ResourceLocation, Item> ALL = new LinkedHashMap<>();

    public static void registerItems(BiConsumer<Item, ResourceLocation> r) {
        for (var e : ALL.entrySet()) {
            r.accept(e.getValue(), e.getKey());
        }
    }

    public static final Item VOID = item(
            new ResourceLocation("bjornlib", "test_item"),
            new ParticleTest(new Item.Properties())
    );

    private static <T extends Item> T item(ResourceLocation id, T item) {
        Item old = ALL.put(id, item);
        // put has already replaced the earlier item by the time this throws.
        if (old != null) throw new IllegalArgumentException("Duplicate id " + id);
        return item;
    }
}
