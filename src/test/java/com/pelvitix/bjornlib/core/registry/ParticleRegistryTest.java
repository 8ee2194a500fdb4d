/*
 * Checks each of the eight particle types in ParticleRegistry: it must be the same object the
 * built-in registry holds under its id, and the particle the engine makes for it must use that
 * id's sprite, move by its speed and die within 41 ticks.
 */
package com.pelvitix.bjornlib.core.registry;

import com.pelvitix.bjornlib.testmod.Loaded;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

class ParticleRegistryTest {

    @Test
    void eachParticleTypeIsRegisteredAndItsProviderMakesAParticleThatMovesByItsSpeed() {
        Loaded.mods();
        List<DeferredHolder<ParticleType<?>, ? extends SimpleParticleType>> holders = List.of(ParticleRegistry.SPARK_PARTICLE, ParticleRegistry.WISP_PARTICLE,
                ParticleRegistry.SMOKE_PARTICLE, ParticleRegistry.FLAME_PARTICLE, ParticleRegistry.AIR_PARTICLE, ParticleRegistry.EXPLOSION_PARTICLE,
                ParticleRegistry.CLOUD_PARTICLE, ParticleRegistry.HEART_PARTICLE);

        for (DeferredHolder<ParticleType<?>, ? extends SimpleParticleType> holder : holders) {
            assertSame(holder.get(), BuiltInRegistries.PARTICLE_TYPE.get(holder.getId()));
            // Starting from 1, 2, 3 with speeds 0.5, 0 and -0.25, one tick must reach 1.5, 2.0,
            // 2.75, so the first tick moves the particle by its full speed.
            Particle particle = Minecraft.getInstance().particleEngine.createParticle(holder.get(), 1, 2, 3, 0.5, 0, -0.25);
            // The cast fails unless the provider makes a TextureSheetParticle.
            assertEquals(new TextureAtlasSprite(holder.getId()), ((TextureSheetParticle) particle).getSprite());

            particle.tick();
            assertEquals(List.of(1.5, 2.0, 2.75), List.of(particle.getX(), particle.getY(), particle.getZ()));
            // Together with the tick above, 41 ticks in all must end every one of these particles.
            for (int tick = 0; tick < 40; tick++) {
                particle.tick();
            }
            assertFalse(particle.isAlive());
        }
    }
}
