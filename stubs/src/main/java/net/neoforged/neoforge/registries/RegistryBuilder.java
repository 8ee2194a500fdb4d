// Stand-in for NeoForge: describes a new registry. An id limit and a default entry matter only to network sync and
// to lookups of unknown ids, which nothing here does, so maxId and defaultKey are taken and not kept.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryBuilder<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;

    public RegistryBuilder(ResourceKey<? extends Registry<T>> registryKey) {
        this.registryKey = registryKey;
    }

    public RegistryBuilder<T> maxId(int maxId) {
        return this;
    }

    public RegistryBuilder<T> defaultKey(ResourceLocation defaultKey) {
        return this;
    }

    Registry<T> create() {
        return new Registry<>(registryKey);
    }
}
