/*
 * Creates each DirectionalParticle for a ParticlePool, tying it to that pool and the stage and
 * passing l_2.e2 as its image.
 */
package app.effect3;

import engine.GameContext;
import pool.PoolFactory;

import com.facebook.appevents.l_2;

public final class ParticleFactory implements PoolFactory {

    public final ParticlePool owner;
    public final GameContext stage;

    public ParticleFactory(ParticlePool pool, GameContext stage) {
        this.owner = pool;
        this.stage = stage;
    }

    @Override
    public final Object create() {
        return new DirectionalParticle(owner,
                stage, l_2.e2);
    }
}
