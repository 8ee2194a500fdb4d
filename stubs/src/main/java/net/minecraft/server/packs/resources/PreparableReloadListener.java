// Stand-in for Minecraft: something that reloads from the data packs; here the reload runs at once, on the caller's thread.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    void reload(ResourceManager resourceManager);

    default String getName() {
        return getClass().getSimpleName();
    }
}
