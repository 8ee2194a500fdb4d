/*
 * Loads the mods and checks two things. All eight particle types must be in the particle registry
 * under bjornlib ids ending in _particle. The ability registry must carry the
 * bjornlib:bjorn_ability key.
 */
package com.pelvitix.bjornlib.core;

import com.pelvitix.bjornlib.core.registry.BjornLibRegistry;
import com.pelvitix.bjornlib.testmod.Loaded;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BjornLibLoadingTest {

    @Test
    void loadingRegistersTheParticleTypesAndCreatesTheAbilityRegistry() {
        Loaded.mods();

        List<String> names = List.of("spark", "wisp", "smoke", "flame", "air", "explosion", "cloud", "heart");
        assertTrue(names.stream().allMatch(name -> BuiltInRegistries.PARTICLE_TYPE.containsKey(new ResourceLocation("bjornlib", name + "_particle"))));
        assertEquals(new ResourceLocation("bjornlib", "bjorn_ability"), BjornLibRegistry.ABILITY_REGISTRY.key().location());
    }
}
