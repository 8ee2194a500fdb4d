/*
 * Static registry of the loaded complex structures, keyed by the resource location of their JSON
 * file. ComplexStructureLoader refills it on each reload, and the jigsaw hook queries it by start
 * pool.
 */
package com.pelvitix.bjornlib.structures;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class ComplexStructureManager {

    /**
     * The map is cleared and refilled by ComplexStructureLoader.apply on each reload, and it is
     * read during structure generation.
     */
    public static Map<ResourceLocation, ComplexStructure> LOADED = new HashMap<>();

    public static boolean isValidNameSpace(String namespace){
        // This compares the namespace of the file key, not the namespace of the structure's
        // starting pool.
        return LOADED.keySet().stream().anyMatch(resourceLocation -> resourceLocation.getNamespace().equals(namespace));
    }

    public static List<ComplexStructure> getAllFromNameSpace(String namespace){
        return LOADED.entrySet().stream().
                filter(entry -> entry.getKey().getNamespace().equals(namespace)).
                map(Map.Entry::getValue).toList();
    }

    public static boolean isCustomStructure(Holder<StructureTemplatePool> startPool){
        // Holder.is(ResourceLocation) compares the holder's registry key with startingPool.
        return LOADED.values().stream().anyMatch(complexStructure -> startPool.is(complexStructure.startingPool));
    }

    public static Optional<ComplexStructure> getCustomStructure(Holder<StructureTemplatePool> startPool){
        // If two files name the same starting pool, which one is returned follows HashMap
        // iteration order and is not defined.
        return LOADED.values().stream().filter(complexStructure -> startPool.is(complexStructure.startingPool)).findFirst();
    }

}
