/*
 * Defines a pooled bitmap particle that travels in a straight line while two tweens run on it.
 * ParticlePool sets velocityX and velocityY and starts both tweens before showing it. Each
 * onUpdate then moves it by velocity times elapsed milliseconds and advances the tweens, and
 * release hands it back to the owning pool.
 */
package app.effect3;

import asset.ImageSource;
import engine.GameContext;
import app.sprite.BitmapSprite;
import animation.tween.FadeOutTween;
import animation.tween.SizeTween;

public final class DirectionalParticle extends BitmapSprite {

    public final ParticlePool owner;


    public final SizeTween scaleAnimation;
    public final FadeOutTween fadeAnimation;
    public final float speed;
    public float velocityX, velocityY;

    public DirectionalParticle(ParticlePool pool,
                               GameContext stage,
                               ImageSource image) {
        super(stage, 0, 0, image);
        owner = pool;
        // Both tweens are built with a 400 ms length, and only the fade has notifyOnEnd set.
        scaleAnimation = new SizeTween(0.5f, 2f, 400L);
        fadeAnimation = new FadeOutTween(400L);
        fadeAnimation.notifyOnEnd = true;
        speed = 2f;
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
        // 1.按速度更新精灵位置
        x += velocityX * deltaTimeMills;
        // Velocity is per millisecond: with speed 2 and a direction x of 1, velocityX is 2, so a
        // 16 ms frame moves the particle 32 units.
        y += velocityY * deltaTimeMills;

        // 2.通过缩放动画更新精灵尺寸
        scaleAnimation.update(this, deltaTimeMills);

        // 3.通过淡出动画更新精灵透明度
        fadeAnimation.update(this, deltaTimeMills);

    }
}
