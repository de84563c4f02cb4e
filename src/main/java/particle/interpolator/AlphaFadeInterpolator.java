/*
 * Sets a particle's alpha from its elapsed time. Alpha stays at 255 up to startTime and then
 * changes linearly, reaching the target value given to the constructor at the particle's lifetime.
 */
package particle.interpolator;

import fx.particle.Particle;

public final class AlphaFadeInterpolator
        implements Interpolator2
{
    public final float startAlpha;
    public final float alphaRange;
    public final long startTime;

    public AlphaFadeInterpolator(float f, long l)
    {
        startAlpha = 255F;
        // Stored as the change from 255, so a target of 0 gives a range of -255.
        alphaRange = f - 255F;
        startTime = l;
    }

    @Override
    public final void apply(Particle particle, long l)
    {
        // Keeps full alpha until startTime, then fades linearly over the rest of the lifetime.
        if (l < startTime)
        {
            particle.alpha = (int)startAlpha;
            return;
        } else
        {
            // With target 0, startTime 500 and lifetime 1000, at l = 750 the fraction is 0.5 and
            // alpha becomes (int)(127.5) = 127.
            float f = (float)(l - startTime) / (float)(particle.lifetime - startTime);
            particle.alpha = (int)(alphaRange * f + startAlpha);
            return;
        }
    }
}
