/*
 * Mixin accessor that exposes SinglePoolElement's private template field, which holds either a
 * ResourceLocation that names a structure template or the StructureTemplate object itself.
 */
package com.pelvitix.bjornlib.neo.mixin.structures;

import com.mojang.datafixers.util.Either;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin({SinglePoolElement.class})
public interface AccessorSinglePoolElement {

    @Accessor("template")
    Either<ResourceLocation, StructureTemplate> getTemplate();

}
