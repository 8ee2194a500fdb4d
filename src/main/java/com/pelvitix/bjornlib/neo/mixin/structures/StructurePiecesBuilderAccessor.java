/*
 * Mixin accessor that exposes StructurePiecesBuilder's private pieces list, which the jigsaw retry
 * hook uses to count the generated pieces and copy them.
 */
package com.pelvitix.bjornlib.neo.mixin.structures;

import java.util.List;

import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(StructurePiecesBuilder.class)
public interface StructurePiecesBuilderAccessor {

    @Accessor("pieces")
    List<StructurePiece> getPieces();
}
