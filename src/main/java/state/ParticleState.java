package state;

/**
 * One particle's state as the particle initializers set it at emission: life, alpha and fade
 * ramps (start value, rate per ms, start time), direction, velocity, spin and two random rates.
 */
public class ParticleState {
    public long lifetime;
    public int alpha;
    public float alphaRate;
    public long alphaStartTime;
    public float fadeStartValue;
    public float fadeRate;
    public long fadeStartTime;
    public float angle;
    public float velocityX;
    public float velocityY;
    public float spin;
    public float randomV;
    public float randomW;
}
