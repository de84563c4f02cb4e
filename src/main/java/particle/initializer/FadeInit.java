/*
 * Sets a general fade on a new particle: its start value, start time and the linear rate needed to
 * go from startValue to endValue between startTime and the end of its lifetime.
 */
package particle.initializer;

import java.util.Random;
import state.ParticleState;

public final class FadeInit
        implements Initializer
{
    public final float startValue;
    public final float endValue;
    public final long startTime;

    public FadeInit(float f, float f1, long l)
    {
        startValue = f;
        endValue = f1;
        startTime = l;
    }

    @Override
    public final void apply(ParticleState particlestate, Random random)
    {
        particlestate.fadeStartValue = startValue;
        // Needs lifetime set beforehand; start 1, end 0, startTime 500 and lifetime 1500 give (0 -
        // 1) / 1000 = -0.001.
        particlestate.fadeRate = (endValue - startValue) / (float)(particlestate.lifetime - startTime);
        particlestate.fadeStartTime = startTime;
    }
}
