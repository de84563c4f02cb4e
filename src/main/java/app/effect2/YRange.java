package app.effect2;

import fx.particle.Particle;
import util.RandomUtil;

/**
 * Initializes the particle's vertical velocity component with a random value between min and max.
 */
public final class YRange implements EffectInitializer {
    public final float minY;
    public final float maxY;

    public YRange(float min, float max) {
        this.minY = min;
        this.maxY = max;
    }

    @Override
    public void apply(Particle particle) {
        // Replaces velocityY, including one set earlier by PolarOffset. For example, -400 to 400
        // gives -0.4 to 0.4.
        particle.velocityY = RandomUtil.between(minY, maxY) / 1000f;
    }
}
