package app.effect2;

import fx.particle.Particle;

/**
 * Sets up a newly spawned particle.
 */
public interface EffectInitializer {
    /**
     * Each implementation overwrites one or two public fields of the particle. Initializers
     * applied later replace any field an earlier one already set.
     */
    void apply(Particle particle);
}
