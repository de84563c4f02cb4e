/*
 * Gives a new particle a vertical velocity, drawn uniformly between min and max and then divided
 * by 1000.
 */
package particle.initializer;

import java.util.Random;
import state.ParticleState;

public final class VelocityYInit
        implements Initializer
{
    public final float min;
    public final float max;

    public VelocityYInit(float f, float f1)
    {
        min = f;
        max = f1;
    }

    @Override
    public final void apply(ParticleState particlestate, Random random)
    {
        // With min 0, max 500 and nextFloat 0.6, this gives (0 + 500 × 0.6) / 1000 = 0.3.
        particlestate.velocityY = (min + (max - min) * random.nextFloat()) / 1000F;
    }
}
