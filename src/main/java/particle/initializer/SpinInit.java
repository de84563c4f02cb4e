/*
 * Gives each new particle a random spin, uniform from -720 to 720 and then divided by 1000.
 */
package particle.initializer;

import java.util.Random;
import state.ParticleState;

public final class SpinInit
        implements Initializer
{
    public final float min;
    public final float max;

    public SpinInit()
    {
        min = -720F;
        max = 720F;
    }

    @Override
    public final void apply(ParticleState particlestate, Random random)
    {
        // A random value of 0.75 gives (-720 + 1440 × 0.75) / 1000 = 0.36; the result lies in
        // [-0.72, 0.72).
        particlestate.spin = (min + (max - min) * random.nextFloat()) / 1000F;
    }
}
