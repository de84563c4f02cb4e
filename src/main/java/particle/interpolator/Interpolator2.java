/*
 * Per-frame contract for particles: apply sets properties of a live Particle from its elapsed time
 * l.
 */
package particle.interpolator;

import fx.particle.Particle;

public interface Interpolator2
{

    public abstract void apply(Particle particle, long l);
}
