/*
 * Concurrent id-to-morph map: register overwrites any earlier morph with the same id and returns
 * its argument, getMorph gives null for unknown ids, and getMorphs exposes the live map itself.
 */
package com.pelvitix.bjornlib.registry;

import com.pelvitix.bjornlib.morph.IMorph;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class MorphRegistry {
    private static ConcurrentHashMap<ResourceLocation, IMorph> MORPHS = new ConcurrentHashMap<>();

    public static IMorph register(ResourceLocation id, IMorph morph) {
        MORPHS.put(id, morph);
        return morph;
    }

    public static IMorph getMorph(ResourceLocation id) {
        return MORPHS.get(id);
    }

    public static ConcurrentHashMap<ResourceLocation, IMorph> getMorphs() {
        return MORPHS;
    }

    public static void bootstrap() {
    }
}
