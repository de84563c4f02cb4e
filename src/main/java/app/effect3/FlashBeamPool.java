/*
 * Keeps a pool of FlashBeamEffect instances configured with l_2.m2. trigger takes two effects from
 * it and launches them from the same point, one LEFT and one RIGHT, then calls play with the
 * striped event.
 */
package app.effect3;

import engine.GameContext;
import pool.ObjectPool;
import pool.PoolFactory;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.flash.FlashClearDirection;

/**
 * 光束爆炸视觉效果池
 */
public final class FlashBeamPool {

    public final ObjectPool pool;

    public FlashBeamPool(final GameContext context, int size4Culture) {
        // Both sizes are twice size4Culture, matching the two beams each trigger takes, so
        // size4Culture 3 gives 6.
        pool = new ObjectPool<>(new PoolFactory() {
            @Override
            public final Object create() {
                return new FlashBeamEffect
                        (FlashBeamPool.this, context, l_2.m2);
            }
        }, size4Culture * 2, size4Culture * 2);
    }

    public final void trigger(float x, float y) {
        ((FlashBeamEffect) pool.obtain()).launch(x, y, FlashClearDirection.LEFT);
        ((FlashBeamEffect) pool.obtain()).launch(x, y, FlashClearDirection.RIGHT);
        MyApplication.instance.adLoadManager.play(MySoundEvent.STRIPED_EXPLODE);
    }
}
