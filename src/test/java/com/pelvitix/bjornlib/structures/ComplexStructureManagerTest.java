/*
 * Checks ComplexStructureManager's lookups over its static LOADED map and how ComplexStructure
 * matches injected pieces. The first test fills LOADED by hand and clears it before and after; the
 * second builds a castle whose two injected pieces both attach to the halls pool.
 */
package com.pelvitix.bjornlib.structures;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ComplexStructureManagerTest {
    private static final ResourceLocation HALLS = new ResourceLocation("examplemod", "castle/halls");
    private static final ResourceLocation THRONE = new ResourceLocation("examplemod", "castle/throne");
    private static final ResourceLocation GARDEN = new ResourceLocation("examplemod", "castle/garden");

    /**
     * Builds a pool holder with the given id and no elements, so only its id can make it match.
     */
    private static Holder<StructureTemplatePool> pool(String id) {
        return new Holder.Reference<>(ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("worldgen/template_pool")), new ResourceLocation(id)),
                new StructureTemplatePool(List.of()));
    }

    @Test
    void lookupsAnswerFromTheLoadedStructures() {
        ComplexStructure castle = new ComplexStructure(new ResourceLocation("examplemod", "castle/start"), 3, 5, true, Optional.empty());
        ComplexStructureManager.LOADED.clear();
        ComplexStructureManager.LOADED.put(new ResourceLocation("examplemod", "castle"), castle);
        ComplexStructureManager.LOADED.put(new ResourceLocation("othermod", "tower"), new ComplexStructure(new ResourceLocation("othermod", "tower/start"), 1, 1, true, Optional.empty()));

        // Namespaces come from the keys of LOADED, where castle is only part of a path.
        assertTrue(ComplexStructureManager.isValidNameSpace("examplemod"));
        assertFalse(ComplexStructureManager.isValidNameSpace("castle"));
        assertEquals(List.of(castle), ComplexStructureManager.getAllFromNameSpace("examplemod"));
        // A pool is custom when its id is a loaded structure's start pool; the LOADED key
        // examplemod:castle is not one.
        assertTrue(ComplexStructureManager.isCustomStructure(pool("examplemod:castle/start")));
        assertFalse(ComplexStructureManager.isCustomStructure(pool("examplemod:castle")));
        assertEquals(Optional.of(castle), ComplexStructureManager.getCustomStructure(pool("examplemod:castle/start")));
        ComplexStructureManager.LOADED.clear();
    }

    @Test
    void anInjectedPieceMatchesItsPoolOnceItsCountIsPassedAndItsSourceIsNotYetAdded() {
        // The third argument is the count that must be passed before the piece matches: 2 for
        // throne and 0 for garden.
        ComplexStructure.InjectedPiece throne = new ComplexStructure.InjectedPiece(HALLS, THRONE, 2);
        ComplexStructure.InjectedPiece garden = new ComplexStructure.InjectedPiece(HALLS, GARDEN, 0);
        ComplexStructure castle = new ComplexStructure(new ResourceLocation("examplemod", "castle/start"), 3, 5, true, Optional.of(List.of(throne, garden)));

        // At count 2, throne's 2 is not yet passed, so garden, passed at 0, is the match.
        assertEquals(Optional.of(garden), castle.getInjectedPieceFromPool(HALLS, Set.of(), 2));
        // At count 3 both pieces match, and throne, first in the list, is returned.
        assertEquals(Optional.of(throne), castle.getInjectedPieceFromPool(HALLS, Set.of(), 3));
        // A piece whose injected id is already in the added set is skipped.
        assertEquals(Optional.of(garden), castle.getInjectedPieceFromPool(HALLS, Set.of(THRONE), 3));
        // No piece attaches to THRONE, so nothing matches.
        assertEquals(Optional.empty(), castle.getInjectedPieceFromPool(THRONE, Set.of(), 3));
        assertEquals(Optional.of(garden), castle.getInjectedPieceFromInjectedPool(GARDEN));
        // Both pieces attach to HALLS, but neither injects it.
        assertTrue(castle.anyPiecePoolMatch(HALLS));
        assertFalse(castle.anyInjectedPiecePoolMatch(HALLS));
        // When no injected pieces are given, the structure has an empty list of them.
        assertTrue(new ComplexStructure(HALLS, 1, 1, true, Optional.empty()).getInjectedPieces().isEmpty());
    }
}
