package app.effect2;

import fx.particle.Particle;
import util.RandomUtil;

/**
 * Initializes the particle's rotation with a random value between min and max.
 */
public final class RotationRange implements EffectInitializer {
    public final int minAngle = 0, maxAngle = 360;

    @Override
    public void apply(Particle particle) {
        // Drawn from 0 to 360 and stored without the radian conversion PolarOffset applies.
        particle.rotation = RandomUtil.between(minAngle, maxAngle);
    }
}
