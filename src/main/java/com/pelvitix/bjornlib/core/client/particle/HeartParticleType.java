/*
 * A particle type with no options whose false flag keeps the engine's particle limit; the nested
 * Provider builds BjornLibParticle instances from the sprite set.
 */
package com.pelvitix.bjornlib.core.client.particle;

import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

public class HeartParticleType extends SimpleParticleType {

    public HeartParticleType() {
        super(false);
    }

    public static class Provider extends BjornLibParticle.Provider {
        public Provider(SpriteSet sprites) {
            super(sprites);
        }
    }
}
