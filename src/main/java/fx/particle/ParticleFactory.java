/*
 * Pool factory whose create builds a new Particle bound to the same system, context and image
 * source each time, so every pooled particle releases back into that system's pool.
 */
package fx.particle;

import asset.ImageSource;
import pool.PoolFactory;
import engine.GameContext;

public final class ParticleFactory implements PoolFactory
{

    public final GameContext context;
    public final ImageSource settings;
    public final ParticleSystem system;

    public ParticleFactory(ParticleSystem system, GameContext context, ImageSource imageSource)
    {
        this.system   = system;
        this.context  = context;
        this.settings = imageSource;
    }

    @Override
    public final Object create()
    {
        return new Particle(system, context, settings);
    }

}
