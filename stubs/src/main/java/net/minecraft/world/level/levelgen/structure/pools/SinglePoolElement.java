// Stand-in for Minecraft: a pool element of one template, by id or built; it carries AccessorSinglePoolElement, as its mixin gives it in the game.
package net.minecraft.world.level.levelgen.structure.pools;

import com.pelvitix.bjornlib.neo.mixin.structures.AccessorSinglePoolElement;
import com.mojang.datafixers.util.Either;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class SinglePoolElement extends StructurePoolElement implements AccessorSinglePoolElement {
    private final Either<ResourceLocation, StructureTemplate> template;

    public SinglePoolElement(Either<ResourceLocation, StructureTemplate> template) {
        this.template = template;
    }

    @Override
    public Either<ResourceLocation, StructureTemplate> getTemplate() {
        return template;
    }
}
