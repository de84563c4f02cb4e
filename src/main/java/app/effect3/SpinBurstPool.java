/*
 * Keeps a pool of SpinBurstEffect instances configured with l_2.o2, with both sizes set to
 * size4Culture. spawn takes one effect, centers it on the point, starts its three tweens and shows
 * it.
 */
package app.effect3;

import engine.GameContext;
import pool.ObjectPool;
import pool.PoolFactory;

import com.facebook.appevents.l_2;

/**
 * 旋转爆炸视觉效果池
 */
public final class SpinBurstPool {

    public final ObjectPool pool;

    public SpinBurstPool(final GameContext context, int size4Culture) {
        pool = new ObjectPool<>(new PoolFactory() {
            @Override
            public final Object create() {
                return new SpinBurstEffect(SpinBurstPool.this, context, l_2.o2);
            }
        }, size4Culture, size4Culture);
    }

    public final void spawn(float x, float y) {
        SpinBurstEffect effect = (SpinBurstEffect) pool.obtain();

        effect.setCenterX(x);
        effect.setCenterY(y);
        effect.spinAnimation.start(effect);
        effect.scaleAnimation.start(effect);
        effect.fadeAnimation.start(effect);
        effect.show();
    }
}
