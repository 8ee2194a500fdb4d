// Stand-in for Minecraft: the sprites of a widget, plain and highlighted.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

public record WidgetSprites(ResourceLocation enabled, ResourceLocation enabledFocused) {
    public ResourceLocation get(boolean enabled, boolean focused) {
        return enabled && focused ? enabledFocused : this.enabled;
    }
}
