/*
 * Creates the custom registry for AbilityType when Forge fires NewRegistryEvent on the mod bus. It
 * is named after AbilityRegistry.ABILITY_REGISTRY, which is the name
 * BjornLibImpl.getAbilityRegistry uses to find it.
 */
package com.pelvitix.bjornlib.forge;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.registry.AbilityRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.NewRegistryEvent;
import net.minecraftforge.registries.RegistryBuilder;

@Mod.EventBusSubscriber(modid = "bjornlib", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ForgeRegistryHandler {
    @SubscribeEvent
    public static void registerRegistry(NewRegistryEvent event) {
        // Lookups of unknown keys fall back to bjornlib:fallback, and tags are supported. Saving
        // and sync are disabled, so ids are neither stored with the world nor sent to clients, and
        // both sides must register the same entries themselves.
        event.create(new RegistryBuilder<AbilityType>()
                .setName(AbilityRegistry.ABILITY_REGISTRY.location())
                .setDefaultKey(ResourceLocation.fromNamespaceAndPath("bjornlib", "fallback"))
                .hasTags()
                .disableSaving()
                .disableSync()
        );
    
    }
    
}
