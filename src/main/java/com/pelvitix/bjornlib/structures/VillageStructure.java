/*
 * Inserts one structure piece, named by an NBT location string, into the village house template
 * pools of a registry so that village generation can pick it. Each public register method targets
 * either one house pool or all five (plains, taiga, snowy, savanna and desert) and delegates to
 * addBuildingToPool. That method builds a rigid single-piece element and passes it to
 * BjornLibImpl.INSTANCE in two forms: repeated once per unit of weight, and once as a pair
 * carrying the weight.
 */
package com.pelvitix.bjornlib.structures;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public class VillageStructure {

    /**
     * Key of the vanilla empty processor list, resolved in each call so that added pieces are
     * placed without block processors.
     */
    private static final ResourceKey<StructureProcessorList> EMPTY_PROCESSOR_LIST_KEY = ResourceKey.m_135785_(Registries.f_257011_, new ResourceLocation("minecraft", "empty"));


    /**
     * The same element instance is reused for every weighted entry; for example, weight 3 gives
     * three addPieceToTemplates calls plus one raw pair (piece, 3), while weight 0 or below gives
     * no template entries but still records the raw pair.
     */
    public static void addBuildingToPool(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, ResourceLocation poolRL, String nbtPieceRL, int weight)
    {
        Holder<StructureProcessorList> emptyProcessorList = processorListRegistry.m_246971_(EMPTY_PROCESSOR_LIST_KEY);

        StructureTemplatePool pool = templatePoolRegistry.m_7745_(poolRL);

        // A pool ID missing from the registry makes the call a no-op, so callers get no error for
        // an absent biome pool.
        if(pool == null) return;

        // RIGID keeps the piece's stored shape instead of bending it to the terrain, as village
        // houses need.
        SinglePoolElement piece = SinglePoolElement.m_210512_(nbtPieceRL, emptyProcessorList).apply(StructureTemplatePool.Projection.RIGID);

        // The piece is added once per unit of weight so it is picked proportionally often
        for(int i = 0; i < weight; i++)
        {
            BjornLibImpl.INSTANCE.addPieceToTemplates(pool, piece);
        }

        // The raw list holds a single entry carrying the weight, unlike the repeated entries added
        // above.
        BjornLibImpl.INSTANCE.addPieceToRawTemplates(pool, new Pair<>(piece, weight));
    }


    /**
     * Each pool is handled independently and gets its own element, so a missing pool skips only
     * that biome.
     */
    public static void registerAllVillagesStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight)
    {
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/houses"), pieceNBTLocation, weight);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/houses"), pieceNBTLocation, weight);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/snowy/houses"), pieceNBTLocation, weight);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/savanna/houses"), pieceNBTLocation, weight);
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/desert/houses"), pieceNBTLocation, weight);
    }


    /**
     * Calling this after registerAllVillagesStructure adds the piece to the plains pool a second
     * time, doubling its effective weight there.
     */
    public static void registerPlainsVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight)
    {
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/plains/houses"), pieceNBTLocation, weight);
    }

    public static void registerTaigaVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight)
    {
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/taiga/houses"), pieceNBTLocation, weight);
    }

    public static void registerSnowyVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight)
    {
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/snowy/houses"), pieceNBTLocation, weight);
    }

    public static void registerSavannaVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight)
    {
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/savanna/houses"), pieceNBTLocation, weight);
    }

    public static void registerDesertVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight)
    {
        addBuildingToPool(templatePoolRegistry, processorListRegistry, new ResourceLocation("village/desert/houses"), pieceNBTLocation, weight);
    }

}
