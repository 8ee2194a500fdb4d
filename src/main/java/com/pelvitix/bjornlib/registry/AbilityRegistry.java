/*
 * Declares the registry key for ability types, created through BjornLibImpl.INSTANCE under
 * bjornlib:bjorn_ability, and hands the consumer passed to register a single entry:
 * AbilityType.EMPTY under bjornlib:fallback.
 */
package com.pelvitix.bjornlib.registry;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.AbilityType;

import java.util.function.BiConsumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class AbilityRegistry {

    public static final ResourceKey<Registry<AbilityType>> ABILITY_REGISTRY =
            BjornLibImpl.INSTANCE.createRegistryKey(new ResourceLocation("bjornlib", "bjorn_ability"));

    public static void register(BiConsumer<AbilityType, ResourceLocation> registry) {
        registry.accept(AbilityType.EMPTY, new ResourceLocation("bjornlib", "fallback"));
    }
}
