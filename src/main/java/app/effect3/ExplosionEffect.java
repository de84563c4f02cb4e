/*
 * Defines a pooled explosion sprite whose frames advance every 40 ms while a fade tween runs.
 * ExplosionPool positions it, starts the fade and shows it. onUpdate only advances that fade, and
 * release returns the instance to the pool that made it.
 */
package app.effect3;

import config.EffectConfig;
import engine.GameContext;
import effect.EffectBase;
import animation.tween.FadeOutTween;

/**
 * 爆炸视觉效果
 */
public final class ExplosionEffect extends EffectBase {

    // 1.基本属性
    // 1.1.内部属性
    public final ExplosionPool owner;

    // 2.动画相关属性
    public final FadeOutTween fadeAnimation;


    // 3.构造方法：

    /**
     * ExplosionEffect = 爆炸精灵
     *
     * @param pool    爆炸效果池
     * @param context 游戏环境
     * @param config  精灵配置信息
     */
    public ExplosionEffect(ExplosionPool pool, GameContext context,
                           EffectConfig config) {
        super(context, config);
        owner = pool;
        // Built with 500 ms and 400 ms arguments, and notifyOnEnd is set on this, the effect's
        // only tween.
        fadeAnimation = new FadeOutTween(500L,
                400L);
        fadeAnimation.notifyOnEnd = true;
        setFrameDuration(40L, false);
        animating = true;
        layer = 10;
    }

    // 5.核心逻辑方法

    @Override
    public final void release() {
        owner.pool.release(this);
    }

    /**
     * onUpdate只处理动画逻辑
     * 精灵如何画已在基类封装
     */
    @Override
    public final void onUpdate(long deltaTimeMills) {
        fadeAnimation.update(this, deltaTimeMills);

    }
}
