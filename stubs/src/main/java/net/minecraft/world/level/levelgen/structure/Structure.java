// Stand-in for Minecraft: the context and result of placing a structure.
package net.minecraft.world.level.levelgen.structure;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class Structure {
    /**
     * What the world generator hands a structure; no part of it is read here.
     */
    public static class GenerationContext {
    }

    /**
     * A structure's start, whose generator lays out its pieces anew each time they are asked for.
     */
    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
        public StructurePiecesBuilder getPiecesBuilder() {
            StructurePiecesBuilder builder = new StructurePiecesBuilder();
            generator.accept(builder);
            return builder;
        }
    }
}
