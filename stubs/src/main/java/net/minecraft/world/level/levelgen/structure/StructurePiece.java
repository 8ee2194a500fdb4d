// Stand-in for Minecraft: one placed piece of a structure, made from a pool element.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;

public record StructurePiece(StructurePoolElement element, BlockPos position) {
}
