// Stand-in for Minecraft: a stack of an item, with an optional custom name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
    private final Item item;
    private Component customName;

    public ItemStack(Item item) {
        this.item = item;
    }

    public ItemStack setHoverName(Component name) {
        this.customName = name;
        return this;
    }

    public Component getHoverName() {
        return customName != null ? customName : Component.translatable(item.getDescriptionId());
    }
}
