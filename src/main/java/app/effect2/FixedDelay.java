package app.effect2;

import fx.particle.Particle;

/**
 * Initializes the particle to a given value.
 */
public final class FixedDelay implements EffectInitializer {
    public final long delay;

    public FixedDelay(long delay) {
        this.delay = delay;
    }

    @Override
    public void apply(Particle particle) {
        // The delay is stored as lifetime unchanged, with no division by 1000 as in the range
        // initializers.
        particle.lifetime = delay;
    }
}
