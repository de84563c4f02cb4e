/*
 * Common contract for particle initializers: apply writes starting fields into a ParticleState,
 * drawing any randomness from the supplied Random.
 */
package particle.initializer;

import java.util.Random;
import state.ParticleState;

public interface Initializer
{

    public abstract void apply(ParticleState particlestate, Random random);
}
