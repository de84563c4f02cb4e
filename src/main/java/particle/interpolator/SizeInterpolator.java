/*
 * Scales a particle evenly in x and y from its elapsed time. The scale holds at startValue until
 * startTime, then moves linearly toward the end value, which it reaches at the particle's
 * lifetime.
 */
package particle.interpolator;

import fx.particle.Particle;

public final class SizeInterpolator
        implements Interpolator2
{
    public final float startValue;
    public final float delta;
    public final long startTime;

    public SizeInterpolator(float f, float f1, long l)
    {
        startValue = f;
        // The end value is stored as its difference from startValue, so apply only needs one
        // multiply and one add.
        delta = f1 - f;
        startTime = l;
    }

    @Override
    public final void apply(Particle particle, long l)
    {
        if (l < startTime)
        {
            particle.scaleX = startValue;
            particle.scaleY = startValue;
            return;
        } else
        {
            // With a start of 1, an end of 0, startTime 0 and lifetime 400, at l = 100 the
            // fraction is 0.25 and both scales become 0.75.
            float f = (float)(l - startTime) / (float)(particle.lifetime - startTime);
            particle.scaleX = delta * f + startValue;
            particle.scaleY = delta * f + startValue;
            return;
        }
    }
}
