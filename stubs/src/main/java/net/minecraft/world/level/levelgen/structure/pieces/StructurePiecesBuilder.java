// Stand-in for Minecraft: collects the pieces of a structure; it carries StructurePiecesBuilderAccessor, as its mixin gives it in the game.
package net.minecraft.world.level.levelgen.structure.pieces;

import com.pelvitix.bjornlib.neo.mixin.structures.StructurePiecesBuilderAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.levelgen.structure.StructurePiece;

public class StructurePiecesBuilder implements StructurePiecesBuilderAccessor {
    private final List<StructurePiece> pieces = new ArrayList<>();

    public void addPiece(StructurePiece piece) {
        pieces.add(piece);
    }

    @Override
    public List<StructurePiece> getPieces() {
        return pieces;
    }
}
