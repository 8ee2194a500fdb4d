/*
 * Registers client-side particle providers for eight particle types when NeoForge fires
 * RegisterParticleProvidersEvent. Each call pairs a particle type, read from ParticleRegistry,
 * with the constructor of its Provider, which is given the type's sprite set.
 */
package com.pelvitix.bjornlib.api.event;

import com.pelvitix.bjornlib.core.client.particle.AirParticleType;
import com.pelvitix.bjornlib.core.client.particle.CloudParticleType;
import com.pelvitix.bjornlib.core.client.particle.ExplosionParticleType;
import com.pelvitix.bjornlib.core.client.particle.FlameParticleType;
import com.pelvitix.bjornlib.core.client.particle.HeartParticleType;
import com.pelvitix.bjornlib.core.client.particle.SmokeParticleType;
import com.pelvitix.bjornlib.core.client.particle.SparkParticleType;
import com.pelvitix.bjornlib.core.client.particle.WispParticleType;
import com.pelvitix.bjornlib.core.registry.ParticleRegistry;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

/**
 * Loaded only on the physical client through Dist.CLIENT, and subscribed to the MOD bus because
 * RegisterParticleProvidersEvent is posted there rather than on the game bus.
 */
@Mod.EventBusSubscriber(modid = "bjornlib", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEvent
{
    /**
     * LOWEST priority makes this run after any listeners with a higher priority for the same
     * event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void registerParticles(RegisterParticleProvidersEvent event) {

        event.registerSpriteSet(ParticleRegistry.SPARK_PARTICLE.get(), SparkParticleType.Provider::new);
        event.registerSpriteSet(ParticleRegistry.WISP_PARTICLE.get(), WispParticleType.Provider::new);
        event.registerSpriteSet(ParticleRegistry.SMOKE_PARTICLE.get(), SmokeParticleType.Provider::new);
        event.registerSpriteSet(ParticleRegistry.FLAME_PARTICLE.get(), FlameParticleType.Provider::new);
        event.registerSpriteSet(ParticleRegistry.AIR_PARTICLE.get(), AirParticleType.Provider::new);
        event.registerSpriteSet(ParticleRegistry.EXPLOSION_PARTICLE.get(), ExplosionParticleType.Provider::new);
        event.registerSpriteSet(ParticleRegistry.CLOUD_PARTICLE.get(), CloudParticleType.Provider::new);
        event.registerSpriteSet(ParticleRegistry.HEART_PARTICLE.get(), HeartParticleType.Provider::new);
    }

}
