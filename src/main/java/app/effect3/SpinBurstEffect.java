/*
 * Defines a pooled effect whose frames advance every 20 ms while three tweens run together: a
 * ScaleTween built with 90, a ShrinkTween and a FadeOutTween. SpinBurstPool positions it and
 * starts all three, onUpdate advances them in that order, and release returns the effect to the
 * pool.
 */
package app.effect3;

import config.EffectConfig;
import engine.GameContext;
import effect.EffectBase;
import animation.tween.FadeOutTween;
import animation.tween.ScaleTween;
import animation.tween.ShrinkTween;

/**
 * 旋转爆炸视觉效果
 */
public final class SpinBurstEffect extends EffectBase {

    public final SpinBurstPool owner;

    public final ScaleTween spinAnimation;
    public final ShrinkTween scaleAnimation;
    public final FadeOutTween fadeAnimation;

    public SpinBurstEffect(SpinBurstPool pool, GameContext context, EffectConfig config) {
        super(context, config);
        owner = pool;
        spinAnimation = new ScaleTween(90.0f);
        scaleAnimation = new ShrinkTween(200L, 300L);
        fadeAnimation = new FadeOutTween(200L, 300L);
        // The fade is the only tween with notifyOnEnd set.
        fadeAnimation.notifyOnEnd = true;
        setFrameDuration(20L, false);
        animating = true;
        layer = 10;
    }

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
        spinAnimation.update(this, deltaTimeMills);
        scaleAnimation.update(this, deltaTimeMills);
        fadeAnimation.update(this, deltaTimeMills);
    }
}
