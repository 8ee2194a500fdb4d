/*
 * Queues eight particle types on a bjornlib deferred register for the particle-type registry. Each
 * field is a DeferredHolder that is bound to its particle type once the register's entries are
 * created during registration.
 */
package com.pelvitix.bjornlib.core.registry;

import com.pelvitix.bjornlib.core.client.particle.AirParticleType;
import com.pelvitix.bjornlib.core.client.particle.CloudParticleType;
import com.pelvitix.bjornlib.core.client.particle.ExplosionParticleType;
import com.pelvitix.bjornlib.core.client.particle.FlameParticleType;
import com.pelvitix.bjornlib.core.client.particle.HeartParticleType;
import com.pelvitix.bjornlib.core.client.particle.SmokeParticleType;
import com.pelvitix.bjornlib.core.client.particle.SparkParticleType;
import com.pelvitix.bjornlib.core.client.particle.WispParticleType;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ParticleRegistry {

    /**
     * Uses the bjornlib namespace, so each name below becomes an id such as
     * bjornlib:spark_particle or bjornlib:heart_particle.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(Registries.PARTICLE_TYPE, "bjornlib");


    /**
     * Each constructor reference is a supplier that is called only when the registry event runs,
     * so no particle type object exists until then. Until registration, a holder names its id but
     * is not yet bound to a value.
     */
    public static DeferredHolder<ParticleType<?>, SparkParticleType> SPARK_PARTICLE = PARTICLES.register("spark_particle", SparkParticleType::new);
    public static DeferredHolder<ParticleType<?>, WispParticleType> WISP_PARTICLE = PARTICLES.register("wisp_particle", WispParticleType::new);
    public static DeferredHolder<ParticleType<?>, SmokeParticleType> SMOKE_PARTICLE = PARTICLES.register("smoke_particle", SmokeParticleType::new);
    public static DeferredHolder<ParticleType<?>, FlameParticleType> FLAME_PARTICLE = PARTICLES.register("flame_particle", FlameParticleType::new);
    public static DeferredHolder<ParticleType<?>, AirParticleType> AIR_PARTICLE = PARTICLES.register("air_particle", AirParticleType::new);
    public static DeferredHolder<ParticleType<?>, ExplosionParticleType> EXPLOSION_PARTICLE = PARTICLES.register("explosion_particle", ExplosionParticleType::new);
    public static DeferredHolder<ParticleType<?>, CloudParticleType> CLOUD_PARTICLE = PARTICLES.register("cloud_particle", CloudParticleType::new);
    public static DeferredHolder<ParticleType<?>, HeartParticleType> HEART_PARTICLE = PARTICLES.register("heart_particle", HeartParticleType::new);

}
