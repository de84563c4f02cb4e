/*
 * Writes a uniform random value between min and max, divided by 1000, into the particle's randomV
 * field.
 */
package particle.initializer;

import java.util.Random;
import state.ParticleState;

public final class VRandomInit
        implements Initializer
{
    public final float min;
    public final float max;

    public VRandomInit(float f, float f1)
    {
        min = f;
        max = f1;
    }

    @Override
    public final void apply(ParticleState particlestate, Random random)
    {
        // With min 100, max 300 and nextFloat 0.5, this gives (100 + 200 × 0.5) / 1000 = 0.2.
        particlestate.randomV = (min + (max - min) * random.nextFloat()) / 1000F;
    }
}
