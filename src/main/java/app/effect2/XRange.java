package app.effect2;

import fx.particle.Particle;
import util.RandomUtil;

/**
 * Initializes the particle with a random value between min and max.
 */
public final class XRange implements EffectInitializer {
    public final float minX;
    public final float maxX;

    public XRange(float min, float max) {
        this.minX = min;
        this.maxX = max;
    }

    @Override
    public void apply(Particle particle) {
        // Replaces velocityX, including one set earlier by PolarOffset. For example, 300 to 600
        // gives 0.3 to 0.6.
        particle.velocityX = RandomUtil.between(minX, maxX) / 1000f;
    }
}
