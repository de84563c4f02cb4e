package app.effect2;

import fx.particle.Particle;
import util.RandomUtil;

/**
 * Initializes the particle with a random value between min and max.
 */
public final class LifetimeRange implements EffectInitializer {
    public final float minLifetime;
    public final float maxLifetime;

    public LifetimeRange(float min, float max) {
        this.minLifetime = min;
        this.maxLifetime = max;
    }

    @Override
    public void apply(Particle particle) {
        // The drawn value is divided by 1000 and stored in growthRate. For example, min 500 and
        // max 2000 give 0.5 to 2.0.
        particle.growthRate = RandomUtil.between(minLifetime, maxLifetime) / 1000f;
    }
}
