// Stand-in for Minecraft: a built structure template.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureTemplate {
}
