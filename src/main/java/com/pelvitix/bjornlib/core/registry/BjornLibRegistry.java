/*
 * Declares a custom registry of AbilityType entries named bjornlib:bjorn_ability. The deferred
 * register ABILITY queues entries for it, and when the mod bus posts NewRegistryEvent,
 * onRegisterBuilders creates the registry from the shared builder and stores it in
 * ABILITY_REGISTRY.
 */
package com.pelvitix.bjornlib.core.registry;

import com.pelvitix.bjornlib.api.misc.ability.AbilityType;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegistryBuilder;

import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "bjornlib", bus = Mod.EventBusSubscriber.Bus.MOD)
public class BjornLibRegistry {

    /*
        Ability System
    */
    public static final DeferredRegister<AbilityType> ABILITY = DeferredRegister.create(Keys.ABILITY_TYPES, "bjornlib");
    /**
     * Null until onRegisterBuilders has run, so reads made before NewRegistryEvent fires see null.
     */
    @Nullable
    public static Registry<AbilityType> ABILITY_REGISTRY;



    public static RegistryBuilder<AbilityType> getAbilitiesTypeRegistryBuilder() {
        return makeRegistry(Keys.ABILITY_TYPES, "bjorn_ability");
    }

    /**
     * Ids may go up to Integer.MAX_VALUE - 1, and def is parsed into the resource location of the
     * registry's default entry.
     */
    private static <T> RegistryBuilder<T> makeRegistry(ResourceKey<? extends Registry<T>> key, String def){
        return new RegistryBuilder<>(key).maxId(Integer.MAX_VALUE - 1).defaultKey(new ResourceLocation(def));
    }

    public static class Keys {

        /**
         * The deferred register and the builder both use this key, so they target the same
         * registry.
         */
        public static final ResourceKey<Registry<AbilityType>> ABILITY_TYPES = ResourceKey.createRegistryKey(new ResourceLocation("bjornlib","bjorn_ability"));
    }

    @SubscribeEvent
    public static void onRegisterBuilders(NewRegistryEvent event) {
        ABILITY_REGISTRY = event.create(getAbilitiesTypeRegistryBuilder());
    }


}
