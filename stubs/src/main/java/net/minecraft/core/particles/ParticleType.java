// Stand-in for Minecraft: a kind of particle. There is no particle limit here, so overrideLimiter changes nothing.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    protected ParticleType(boolean overrideLimiter) {
    }
}
