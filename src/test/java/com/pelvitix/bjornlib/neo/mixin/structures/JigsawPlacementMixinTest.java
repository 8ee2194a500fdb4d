/*
 * Checks how placing a jigsaw structure treats a start pool that a loaded complex structure names.
 * An attempt that reaches the minimum piece count is kept, and a shorter one is either kept or
 * emptied, depending on the stopAfterMaxTry flag. place fills LOADED and calls
 * JigsawPlacement.addPieces, and pieces reads the resulting piece list through
 * StructurePiecesBuilderAccessor. LOADED is static, so unload clears it after every test.
 */
package com.pelvitix.bjornlib.neo.mixin.structures;

import com.pelvitix.bjornlib.structures.ComplexStructure;
import com.pelvitix.bjornlib.structures.ComplexStructureManager;
import com.mojang.datafixers.util.Either;

import java.util.Optional;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.DimensionPadding;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JigsawPlacementMixinTest {
    private static final BlockPos ORIGIN = new BlockPos(16, 64, -32);

    /**
     * Places a structure whose start pool has the given number of elements, with a complex
     * structure for that pool when minPieces is not null.
     */
    private static Optional<Structure.GenerationStub> place(int elements, Integer minPieces, boolean stopAfterMaxTry) {
        // The same id names both the complex structure's start pool and the pool built below,
        // which links the two.
        ResourceLocation id = new ResourceLocation("examplemod", "start");
        if (minPieces != null) {
            ComplexStructureManager.LOADED.put(id, new ComplexStructure(id, minPieces, 3, stopAfterMaxTry, Optional.empty()));
        }
        // There is one single element per index, named piece_0, piece_1 and so on.
        StructureTemplatePool pool = new StructureTemplatePool(IntStream.range(0, elements)
                .<StructurePoolElement>mapToObj(i -> new SinglePoolElement(Either.left(new ResourceLocation("examplemod", "piece_" + i)))).toList());
        Holder<StructureTemplatePool> startPool = new Holder.Reference<>(ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("worldgen/template_pool")), id), pool);
        // The call uses a depth of 7, starts at ORIGIN with no start jigsaw name and no heightmap
        // projection, and allows at most 80 blocks from the centre.
        return JigsawPlacement.addPieces(new Structure.GenerationContext(), startPool, Optional.empty(), 7, ORIGIN, false, Optional.empty(), 80,
                PoolAliasLookup.EMPTY, DimensionPadding.ZERO, LiquidSettings.APPLY_WATERLOGGING);
    }

    private static int pieces(Optional<Structure.GenerationStub> stub) {
        // orElseThrow fails the test on an empty result rather than counting it as zero.
        return ((StructurePiecesBuilderAccessor) stub.orElseThrow().getPiecesBuilder()).getPieces().size();
    }

    @AfterEach
    void unload() {
        ComplexStructureManager.LOADED.clear();
    }

    @Test
    void aComplexStructureKeepsThePiecesOfAnAttemptThatReachesItsMinimum() {
        // With four elements against a minimum of 3, the attempt is kept with all four pieces and
        // starts at ORIGIN.
        Optional<Structure.GenerationStub> stub = place(4, 3, true);

        assertEquals(ORIGIN, stub.orElseThrow().position());
        assertEquals(4, pieces(stub));
    }

    @Test
    void anAttemptShortOfTheMinimumIsKeptOnlyWhenTheStructureDoesNotStopAfterItsTries() {
        // With two pieces against a minimum of 5, the attempt is kept when the flag is false; when
        // the flag is true the stub remains but is emptied to zero pieces.
        assertEquals(2, pieces(place(2, 5, false)));
        assertEquals(0, pieces(place(2, 5, true)));
        // An empty start pool gives no stub at all.
        assertTrue(place(0, 5, false).isEmpty());
        // Without a complex structure the placement stands as it was.
        unload();
        // With minPieces null nothing is put in LOADED, so the true flag has nothing to act on.
        assertEquals(2, pieces(place(2, null, true)));
    }
}
