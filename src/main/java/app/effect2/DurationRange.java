package app.effect2;

import fx.particle.Particle;
import util.RandomUtil;

/**
 * Initializes the particle with a random value between min and max.
 */
public final class DurationRange implements EffectInitializer {
    /**
     * Both bounds are fixed, so every instance draws from the same 5 to 10 range.
     */
    public final float minDuration = 5, maxDuration = 10;

    @Override
    public void apply(Particle particle) {
        // After the division by 1000, accelerationY lands between 0.005 and 0.01.
        particle.accelerationY = RandomUtil.between(minDuration, maxDuration) / 1000f;
    }
}
