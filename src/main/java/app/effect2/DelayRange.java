package app.effect2;

import fx.particle.Particle;
import util.RandomUtil;

/**
 * Initializes the particle with a random value between min and max.
 */
public final class DelayRange implements EffectInitializer {
    public final float minDelay;
    public final float maxDelay;

    public DelayRange(float min, float max) {
        this.minDelay = min;
        this.maxDelay = max;
    }

    @Override
    public void apply(Particle particle) {
        // The drawn value is divided by 1000 and stored in accelerationX. For example, min 200 and
        // max 800 give 0.2 to 0.8.
        particle.accelerationX = RandomUtil.between(minDelay, maxDelay) / 1000f;
    }
}
