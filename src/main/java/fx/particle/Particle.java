/*
 * Moves one pooled sprite each update by its velocity, acceleration and spin rate, then runs the
 * shared modifier list on it. Once elapsed reaches lifetime it detaches. The owning system fills
 * these fields when it emits the particle, and release returns it to that system's pool.
 */
package fx.particle;

import app.sprite.BitmapSprite;
import asset.ImageSource;
import java.util.List;
import particle.interpolator.Interpolator2;
import engine.GameContext;

public final class Particle extends BitmapSprite
{

    public long elapsed;
    public final ParticleSystem owner;
    public float velocityX;
    public float velocityY;
    public float accelerationX;
    public float accelerationY;
    public long lifetime;
    public float growthRate;

    // Modifiers applied on every update.
    public List<Interpolator2> modifiers;

    public Particle(ParticleSystem owner, GameContext context, ImageSource source)
    {
        super(context, 0, 0, source);
        this.owner = owner;
    }

    /**
     * Release its self back to the pool.
     */
    @Override
    public final void release()
    {
        owner.particlePool.release(this);
    }

    /**
     * Simulate the behavior during its life time.
     *
     * @param deltatime time passed since the last update
     */
    @Override
    public final void onUpdate(long deltatime)
    {
        elapsed += deltatime;

        // When lifetime is reached the particle detaches without moving this frame, and its clock
        // restarts at zero for reuse.
        if (elapsed >= lifetime)
        {
            detach();
            elapsed = 0;
        }
        else 
        {
            // Position uses the old velocity before velocity is advanced; with velocityX 0.1,
            // accelerationX 0.001 and delta 16, x grows by 1.6 and velocityX becomes 0.116.
            x += velocityX * (float) deltatime;
            y += velocityY * (float) deltatime;
            velocityX += accelerationX * (float) deltatime;
            velocityY += accelerationY * (float) deltatime;
            rotation += growthRate * (float) deltatime;
            // modifiers must be non-null here; emit assigns it before starting the particle.
            for (int i = 0, l = modifiers.size(); i < l; i++) 
            {
                modifiers.get(i).apply(this, elapsed);
            }
        }
    }
}
