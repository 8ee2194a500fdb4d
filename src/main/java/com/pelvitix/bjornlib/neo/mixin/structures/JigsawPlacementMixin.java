/*
 * Hooks the return of JigsawPlacement.addPieces for start pools that are registered as complex
 * structures. It wraps the generation stub that was returned in a new stub at the same position.
 * When that new stub builds its pieces, it fetches the original stub's pieces builder up to
 * maxTries times, using StructurePiecesBuilderAccessor to read the pieces. It copies the first
 * builder that reaches minPieces into the final builder. If no attempt reaches minPieces, the
 * structure is either built from one more fetch or left empty, depending on stopAfterMaxTry.
 */
package com.pelvitix.bjornlib.neo.mixin.structures;

import com.pelvitix.bjornlib.core.BjornLib;
import com.pelvitix.bjornlib.structures.ComplexStructure;
import com.pelvitix.bjornlib.structures.ComplexStructureManager;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pools.DimensionPadding;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(JigsawPlacement.class)
public abstract class JigsawPlacementMixin {

    private static final List<ResourceLocation> realms = List.of(
            ResourceLocation.parse("drealms:realm_prison_e/realm"),
            ResourceLocation.parse("drealms:realm_forest_e/realm")
    );

    /**
     * The hook must be cancellable so that cir.setReturnValue can replace the stub that addPieces
     * returned.
     */
    @Inject(
            method = "addPieces",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void retryStructureGeneration(
            Structure.GenerationContext context,
            Holder<StructureTemplatePool> startPool,
            Optional<ResourceLocation> startJigsawName,
            int maxDepth,
            BlockPos pos,
            boolean useExpansionHack,
            Optional<Heightmap.Types> projectStartToHeightmap,
            int maxDistanceFromCenter,
            PoolAliasLookup aliasLookup,
            DimensionPadding dimensionPadding,
            LiquidSettings liquidSettings,
            CallbackInfoReturnable<Optional<Structure.GenerationStub>> cir
    ) {

        // Vanilla structures are left as they are
        if (!ComplexStructureManager.isCustomStructure(startPool)) {
            return;
        }

        Optional<ComplexStructure> complexStructure = ComplexStructureManager.getCustomStructure(startPool);
        // isCustomStructure already passed, so this case is only reached if LOADED changes between
        // the two lookups.
        if (complexStructure.isEmpty()) {
            return;
        }

        Optional<Structure.GenerationStub> optionalStub = cir.getReturnValue();
        // An empty result means addPieces found no placement, so there is nothing to wrap and the
        // structure is skipped as usual.
        if (optionalStub.isEmpty()) {
            return;
        }

        Structure.GenerationStub originalStub = optionalStub.get();
        BlockPos origin = originalStub.position();

        // These settings are read once, when addPieces runs, and the lambda below captures them.
        final int MIN_PIECES = complexStructure.get().getMinPieces();
        final int MAX_ATTEMPTS = complexStructure.get().getMaxTries();
        final boolean STOP_IF_INSUFFICIENT = complexStructure.get().stopAfterMaxTry();

        BjornLib.LOGGER.info("Adding pieces for the structure with starting pool " + startPool.getKey().location());

        // This consumer does not run inside addPieces. It runs later, when the pieces builder of
        // the wrapped stub is requested.
        Structure.GenerationStub wrappedStub = new Structure.GenerationStub(origin, finalBuilder -> {
            for (int attempt = 1; attempt <= MAX_ATTEMPTS; attempt++) {
                StructurePiecesBuilderAccessor tempBuilder = (StructurePiecesBuilderAccessor) originalStub.getPiecesBuilder();
                // For example, with minPieces 10, a builder that holds 12 pieces is copied on that
                // attempt and the loop ends, while a builder that holds 7 pieces is logged as a
                // failed attempt and the next attempt starts.
                if (tempBuilder.getPieces().size() >= MIN_PIECES) {
                    for (StructurePiece piece : tempBuilder.getPieces()) {
                        finalBuilder.addPiece(piece);
                    }
                    BjornLib.LOGGER.info("Structure will be generated with " + tempBuilder.getPieces().size() + " pieces");
                    return;
                } else {
                    BjornLib.LOGGER.info("Attempt " + attempt + " / " + MAX_ATTEMPTS + " failed (" +
                            tempBuilder.getPieces().size() + " pieces of " + MIN_PIECES + ")");
                }
            }
            // A maxTries of zero or less skips the loop entirely, so the decision comes straight
            // from this one fetch.
            StructurePiecesBuilderAccessor tempBuilder = (StructurePiecesBuilderAccessor) originalStub.getPiecesBuilder();
            // If stopAfterMaxTry is true or this fetch has no pieces, finalBuilder stays empty.
            if (!STOP_IF_INSUFFICIENT && !tempBuilder.getPieces().isEmpty()) {
                for (StructurePiece piece : tempBuilder.getPieces()) {
                    finalBuilder.addPiece(piece);
                }
                BjornLib.LOGGER.info("Insufficient pieces, but structure will still be generated with " +
                        tempBuilder.getPieces().size() + " pieces");
            } else {
                BjornLib.LOGGER.info("All attempts failed, no structure will be generated.");
            }
        });

        // The wrapped stub always replaces the result here, even though the piece count is only
        // checked later, when the consumer runs.
        cir.setReturnValue(Optional.of(wrappedStub));
    }
}
