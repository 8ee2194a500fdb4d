// Stand-in for Minecraft: lays out a structure from its start pool, one piece per element of the pool up to maxDepth + 1;
// its @Inject handlers from JigsawPlacementMixin receive the result at the return, as the mixin does in the game.
package net.minecraft.world.level.levelgen.structure.pools;

import com.pelvitix.bjornlib.neo.mixin.structures.JigsawPlacementMixin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class JigsawPlacement {
    /**
     * Empty when the start pool has no elements.
     */
    public static Optional<Structure.GenerationStub> addPieces(Structure.GenerationContext context, Holder<StructureTemplatePool> startPool,
            Optional<ResourceLocation> startJigsawName, int maxDepth, BlockPos pos, boolean useExpansionHack,
            Optional<Heightmap.Types> projectStartToHeightmap, int maxDistanceFromCenter, PoolAliasLookup aliasLookup,
            DimensionPadding dimensionPadding, LiquidSettings liquidSettings) {
        List<StructurePoolElement> elements = startPool.value().getElements();
        // Only startPool, maxDepth and pos shape the pieces here; the game picks a random start
        // element and grows pieces through jigsaw connections.
        Optional<Structure.GenerationStub> result = elements.isEmpty() ? Optional.empty() : Optional.of(new Structure.GenerationStub(pos,
                builder -> elements.stream().limit(maxDepth + 1L).forEach(element -> builder.addPiece(new StructurePiece(element, pos)))));

        CallbackInfoReturnable<Optional<Structure.GenerationStub>> cir = new CallbackInfoReturnable<>("addPieces", true, result);
        for (Method handler : JigsawPlacementMixin.class.getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            if (inject != null && Arrays.asList(inject.method()).contains("addPieces") && inject.at()[0].value().equals("RETURN")) {
                try {
                    handler.setAccessible(true);
                    handler.invoke(null, context, startPool, startJigsawName, maxDepth, pos, useExpansionHack, projectStartToHeightmap,
                            maxDistanceFromCenter, aliasLookup, dimensionPadding, liquidSettings, cir);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // Handler failures are wrapped in IllegalStateException here; in the game, the
                    // woven call lets the handler's exception through unwrapped.
                    throw new IllegalStateException("Mixin handler " + handler + " failed", e);
                }
            }
        }
        return cir.getReturnValue();
    }
}
