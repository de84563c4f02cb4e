/*
 * Sets a new particle's velocity from a random speed and a random direction. The speed comes from
 * ScheduledExecutorProvider.interpolateScaled, using the range and a random fraction. The
 * direction is an angle over the full circle, and cosine and sine split the speed into x and y
 * parts.
 */
package particle.initializer;

import app.util.ScheduledExecutorProvider;
import java.util.Random;
import state.ParticleState;

public final class RadialSpeedInit
        implements Initializer
{
    public final float minSpeed;
    public final float maxSpeed;

    public RadialSpeedInit(float f, float f1)
    {
        minSpeed = f;
        maxSpeed = f1;
    }

    @Override
    public final void apply(ParticleState particlestate, Random random)
    {
        float f = ScheduledExecutorProvider.interpolateScaled(maxSpeed, minSpeed, random.nextFloat(), minSpeed);
        // Random direction over the full circle.
        double d = Math.toRadians(random.nextFloat() * 360 + 0);
        // Both parts are divided by 1000. For example, speed 500 at 90 degrees gives velocityX ≈ 0
        // and velocityY = 0.5.
        particlestate.velocityX = (float)(Math.cos(d) * (double)f / 1000D);
        particlestate.velocityY = (float)(Math.sin(d) * (double)f / 1000D);
    }
}
