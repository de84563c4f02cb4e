/*
 * Gives every particle the same fixed lifetime. Initializers that divide by lifetime minus a start
 * time read this value.
 */
package particle.initializer;

import java.util.Random;
import state.ParticleState;

public final class LifeTimeInit
        implements Initializer
{
    public final long time;

    public LifeTimeInit(long l)
    {
        time = l;
    }

    @Override
    public final void apply(ParticleState particlestate, Random random)
    {
        // Overwrites any earlier lifetime, so it must run before the fade and alpha initializers
        // that read it.
        particlestate.lifetime = time;
    }
}
