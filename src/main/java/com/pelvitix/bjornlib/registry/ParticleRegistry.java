/*
 * Holds one shared instance of each of ten particle types and pushes them out in two passes.
 * registerParticles hands each instance and its bjornlib id to a registration callback, and
 * FactoryHandler.registerFactories pairs the same instances with provider constructors that take a
 * SpriteSet. Because both passes read these static fields, a factory attaches to the exact object
 * registered under its id. Nine types carry GenericParticleData; the lightning type carries
 * LightningParticleOptions.
 */
package com.pelvitix.bjornlib.registry;

import com.pelvitix.bjornlib.client.particle.AirParticleType;
import com.pelvitix.bjornlib.client.particle.CloudParticleType;
import com.pelvitix.bjornlib.client.particle.ExplosionParticleType;
import com.pelvitix.bjornlib.client.particle.FlameParticleType;
import com.pelvitix.bjornlib.client.particle.GenericParticleData;
import com.pelvitix.bjornlib.client.particle.HeartParticleType;
import com.pelvitix.bjornlib.client.particle.LightningParticleOptions;
import com.pelvitix.bjornlib.client.particle.LightningParticleType;
import com.pelvitix.bjornlib.client.particle.LineWispParticleType;
import com.pelvitix.bjornlib.client.particle.SmokeParticleType;
import com.pelvitix.bjornlib.client.particle.SparkParticleType;
import com.pelvitix.bjornlib.client.particle.WispParticleType;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

public class ParticleRegistry {
    public static final ParticleType<GenericParticleData> SPARK_PARTICLE = new SparkParticleType();
    public static final ParticleType<GenericParticleData> WISP_PARTICLE = new WispParticleType();
    public static final ParticleType<GenericParticleData> SMOKE_PARTICLE = new SmokeParticleType();
    public static final ParticleType<GenericParticleData> FLAME_PARTICLE = new FlameParticleType();
    public static final ParticleType<GenericParticleData> AIR_PARTICLE = new AirParticleType();
    public static final ParticleType<GenericParticleData> EXPLOSION_PARTICLE = new ExplosionParticleType();
    public static final ParticleType<GenericParticleData> CLOUD_PARTICLE = new CloudParticleType();
    public static final ParticleType<GenericParticleData> HEART_PARTICLE = new HeartParticleType();
    public static final ParticleType<GenericParticleData> LINE_WISP_PARTICLE = new LineWispParticleType();
    /**
     * The only type with its own options class, so its provider must produce
     * ParticleProvider<LightningParticleOptions>.
     */
    public static final ParticleType<LightningParticleOptions> LIGHTNING_PARTICLE = new LightningParticleType();

    /**
     * Each id string is the field name in lower case; a new type needs a line here and a matching
     * one in registerFactories.
     */
    public static void registerParticles(BiConsumer<ParticleType<?>, ResourceLocation> r) {
        r.accept(SPARK_PARTICLE, new ResourceLocation("bjornlib", "spark_particle"));
        r.accept(WISP_PARTICLE, new ResourceLocation("bjornlib", "wisp_particle"));
        r.accept(SMOKE_PARTICLE, new ResourceLocation("bjornlib", "smoke_particle"));
        r.accept(FLAME_PARTICLE, new ResourceLocation("bjornlib", "flame_particle"));
        r.accept(AIR_PARTICLE, new ResourceLocation("bjornlib", "air_particle"));
        r.accept(EXPLOSION_PARTICLE, new ResourceLocation("bjornlib", "explosion_particle"));
        r.accept(CLOUD_PARTICLE, new ResourceLocation("bjornlib", "cloud_particle"));
        r.accept(HEART_PARTICLE, new ResourceLocation("bjornlib", "heart_particle"));
        r.accept(LINE_WISP_PARTICLE, new ResourceLocation("bjornlib", "line_wisp_particle"));
        r.accept(LIGHTNING_PARTICLE, new ResourceLocation("bjornlib", "lightning_particle"));
    }

    public static class FactoryHandler {
        /**
         * register is generic so that the provider's type argument matches the particle type's. A
         * lambda can't implement a generic method, so callers supply a class or a method
         * reference.
         */
        public interface Consumer {
            <T extends ParticleOptions> void register(ParticleType<T> type, Function<SpriteSet, ParticleProvider<T>> factory);
        }

        /**
         * Provider::new fits Function<SpriteSet, ParticleProvider<T>> only because each Provider
         * has a constructor taking a SpriteSet. T is inferred from the particle field, so a
         * provider for the wrong options class would not type-check.
         */
        public static void registerFactories(Consumer consumer) {
            consumer.register(SPARK_PARTICLE, SparkParticleType.Provider::new);
            consumer.register(WISP_PARTICLE, WispParticleType.Provider::new);
            consumer.register(SMOKE_PARTICLE, SmokeParticleType.Provider::new);
            consumer.register(FLAME_PARTICLE, FlameParticleType.Provider::new);
            consumer.register(AIR_PARTICLE, AirParticleType.Provider::new);
            consumer.register(EXPLOSION_PARTICLE, ExplosionParticleType.Provider::new);
            consumer.register(CLOUD_PARTICLE, CloudParticleType.Provider::new);
            consumer.register(HEART_PARTICLE, HeartParticleType.Provider::new);
            consumer.register(LINE_WISP_PARTICLE, LineWispParticleType.Provider::new);
            consumer.register(LIGHTNING_PARTICLE, LightningParticleType.Provider::new);
        }
    }
}
