/*
 * Sets a particle's starting alpha and a linear fade rate when the particle is spawned. Alpha
 * starts at 255, and the rate makes it reach 0 at the end of the lifetime, starting from
 * startTime.
 */
package particle.initializer;

import java.util.Random;
import state.ParticleState;

public final class AlphaLifeInit
        implements Initializer
{
    public final float maxAlpha = 255F;
    public final float minAlpha = 0.0F;
    public final long startTime;

    public AlphaLifeInit(long l)
    {
        startTime = l;
    }

    @Override
    public final void apply(ParticleState particlestate, Random random)
    {
        particlestate.alpha = (int)maxAlpha;
        // Linear alpha change per millisecond between startTime and the end of the lifetime.
        particlestate.alphaRate = (minAlpha - maxAlpha) / (float)(particlestate.lifetime - startTime);
        particlestate.alphaStartTime = startTime;
    }
}
