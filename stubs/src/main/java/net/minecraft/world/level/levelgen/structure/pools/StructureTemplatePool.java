// Stand-in for Minecraft: a pool of structure elements.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.List;

public class StructureTemplatePool {
    private final List<StructurePoolElement> elements;

    public StructureTemplatePool(List<StructurePoolElement> elements) {
        this.elements = elements;
    }

    public List<StructurePoolElement> getElements() {
        return elements;
    }
}
