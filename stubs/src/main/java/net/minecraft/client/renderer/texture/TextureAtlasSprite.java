// Stand-in for Minecraft: a sprite, named by its texture; there is no atlas here.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) {
}
