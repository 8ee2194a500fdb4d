/*
 * Fabric entry point that creates the ability type registry and fills the library's registries at
 * mod initialization, handing each registration method a callback built by bind.
 */
package com.pelvitix.bjornlib.fabric;

import com.pelvitix.bjornlib.BjornLib;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.registry.AbilityRegistry;
import com.pelvitix.bjornlib.registry.GuideRegistry;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import java.util.function.BiConsumer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.registry.FabricRegistryBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BjornLibFabric implements ModInitializer {
    /**
     * Built when the class loads, before onInitialize; as a defaulted registry it falls back to
     * bjornlib:fallback for unknown ids.
     */
    private static final class_2378<AbilityType> ABILITY_TYPE_REGISTRY = FabricRegistryBuilder.createDefaulted(AbilityRegistry.ABILITY_REGISTRY,new class_2960("bjornlib", "fallback")).buildAndRegister();

    @Override
    public void onInitialize() {
        // Common setup runs before any registry is filled.
        BjornLib.init();
        ParticleRegistry.registerParticles(bind(class_7923.field_41180));
        AbilityRegistry.register(bind(ABILITY_TYPE_REGISTRY));
        GuideRegistry.register();
    }


    /**
     * Adapts a registry into a callback that takes the value first and its id second and registers
     * the pair.
     */
    public static <T> BiConsumer<T, class_2960> bind(class_2378<? super T> registry) {
        return (t, id) -> class_2378.method_10230(registry, id, t);
    }


}
