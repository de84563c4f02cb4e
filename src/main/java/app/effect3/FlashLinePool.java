/*
 * Keeps a pool of FlashLineEffect instances configured with l_2.l2, sized at twice size4Culture.
 * trigger draws two effects and launches them from one point, one TOP and one DOWN, then calls
 * play on the application's adLoadManager with the striped event.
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
 * 长条爆炸视觉效果池
 */
public final class FlashLinePool {

    // 1.基本属性
    // 1.1.内部属性
    public final ObjectPool pool;

    // 2.构造方法：
    public FlashLinePool(
            final GameContext context, int size4Culture) {
        // The anonymous factory passes FlashLinePool.this so each effect's release reaches this
        // pool. Doubling the sizes covers the two lines per trigger.
        pool = new ObjectPool<>(new PoolFactory() {
            @Override
            public final Object create() {
                return new FlashLineEffect(FlashLinePool.this,
                        context, l_2.l2);
            }
        }, size4Culture * 2, size4Culture * 2);
    }

    // 4.主要公开方法

    /**
     * 触发长条爆炸
     *
     * @param x 目标中心x坐标
     * @param y 目标中心y坐标
     */
    public final void trigger(float x, float y) {
        ((FlashLineEffect) pool.obtain()).launch(x, y,
                FlashClearDirection.TOP);
        ((FlashLineEffect) pool.obtain()).launch(x, y,
                FlashClearDirection.DOWN);
        MyApplication.instance.adLoadManager.play(MySoundEvent.STRIPED_EXPLODE);
    }
}
