/*
 * Owns an object pool of ExplosionEffect instances, filled through ExplosionFactory. explode takes
 * one effect, centers it on the given point, starts its fade and shows it, then calls play with
 * the explosion event. The effect's release puts it back in this pool.
 */
package app.effect3;

import engine.GameContext;
import pool.ObjectPool;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

/**
 * 爆炸视觉效果池
 */
public final class ExplosionPool {

    // 1.基本属性
    // 1.1.内部属性
    public final ObjectPool pool;


    // 2.构造方法：
    public ExplosionPool(
            final GameContext context) {
        // Passing this lets each created effect find this pool again in release. Both size
        // arguments are 1.
        pool = new ObjectPool<>
                (new ExplosionFactory(this,
                        context), 1, 1);
    }

    // 4.主要公开方法

    /**
     * 在指定位置触发爆炸效果并播放爆炸音效
     *
     * @param x 爆炸x坐标
     * @param y 爆炸y坐标
     */
    public final void explode(float x, float y) {

        // 1.设置爆炸效果属性信息
        // 1.1.x
        ExplosionEffect explosiveEffect =
                (ExplosionEffect) pool.obtain();
        explosiveEffect.setCenterX(x);
        // 1.2.y
        explosiveEffect.setCenterY(y);

        // 2.设置淡出动画
        explosiveEffect.fadeAnimation.start(explosiveEffect);

        // 3.生成爆炸精灵
        explosiveEffect.show();
        MyApplication.instance.adLoadManager.play(MySoundEvent.EXPLOSIVE_EXPLODE);
    }
}
