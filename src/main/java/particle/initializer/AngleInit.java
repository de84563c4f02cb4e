/*
 * Gives each new particle a random starting angle, uniform over 0 up to but not including 360.
 */
package particle.initializer;

import java.util.Random;
import state.ParticleState;

public final class AngleInit
        implements Initializer
{
    public final int min;
    public final int max;

    public AngleInit()
    {
        min = 0;
        max = 360;
    }

    @Override
    public final void apply(ParticleState particlestate, Random random)
    {
        // nextFloat is in [0, 1), so for example 0.25 gives 0 + 0.25 × 360 = 90.
        particlestate.angle = min + random.nextFloat() * (max - min);
    }
}
