// Stand-in for Minecraft: a render type, named by its kind and texture; there is no renderer behind it.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType entityTranslucentEmissive(ResourceLocation texture) {
        return new RenderType("entity_translucent_emissive", texture);
    }

    public static RenderType energySwirl(ResourceLocation texture, float u, float v) {
        return new RenderType("energy_swirl", texture);
    }

    public static RenderType guiOverlay() {
        return new RenderType("gui_overlay", null);
    }
}
