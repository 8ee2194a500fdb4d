// Stand-in for Minecraft: the registries of a running server; nothing here reads through it.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess EMPTY = new RegistryAccess() {
    };
}
