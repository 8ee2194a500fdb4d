// Stand-in for Minecraft: access to the registries of a world; nothing here reads through it.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
