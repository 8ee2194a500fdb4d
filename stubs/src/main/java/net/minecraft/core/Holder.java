// Stand-in for Minecraft: a registry entry with its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
    T value();

    ResourceKey<T> getKey();

    default boolean is(ResourceLocation id) {
        return getKey().location().equals(id);
    }

    /**
     * Always bound here, unlike Minecraft's Reference, whose value() throws while unbound.
     */
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public ResourceKey<T> getKey() {
            return key;
        }
    }
}
