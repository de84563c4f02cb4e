package app.effect2;

import fx.particle.Particle;
import util.RandomUtil;

/**
 * Initializes the particle's velocity with a random magnitude between min and max in a random direction.
 */
public final class PolarOffset implements EffectInitializer {
    public final float minDistance = 1500, maxDistance = 2500;

    @Override
    public void apply(Particle particle) {
        final float distance = RandomUtil.between(minDistance, maxDistance);
        // Degrees are drawn as 0 to 360 and converted, because Math.cos and Math.sin take radians.
        final double angle = Math.toRadians(RandomUtil.between(0, 360));
        // The speed always lies between 1.5 and 2.5. For example, distance 2000 at 90 degrees
        // gives velocityX ≈ 0 and velocityY = 2.0.
        final float velocityX = (float) (distance * Math.cos(angle) / 1000);
        final float velocityY = (float) (distance * Math.sin(angle) / 1000);
        particle.velocityX = velocityX;
        particle.velocityY = velocityY;
    }
}
