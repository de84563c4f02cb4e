/*
 * Creates each new ExplosionEffect for an ExplosionPool, binding it to that pool and the stage and
 * handing l_2.n2 as its EffectConfig.
 */
package app.effect3;

import engine.GameContext;
import pool.PoolFactory;

import com.facebook.appevents.l_2;

public final class ExplosionFactory implements PoolFactory {

    public final ExplosionPool owner;
    public final GameContext stage;

    public ExplosionFactory(ExplosionPool pool, GameContext stage) {
        this.owner = pool;
        this.stage = stage;
    }

    @Override
    public final Object create() {
        return new ExplosionEffect(owner,
                stage, l_2.n2);
    }
}
