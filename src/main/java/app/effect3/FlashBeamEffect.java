/*
 * Defines a pooled horizontal beam that slides sideways while it scales and fades. launch places
 * the beam, turns it to match a FlashClearDirection, starts three tweens and shows it. onUpdate
 * advances all three each frame, and release returns it to the FlashBeamPool.
 */
package app.effect3;

import config.EffectConfig;
import engine.GameContext;
import effect.EffectBase;
import animation.tween.FadeOutTween;
import animation.tween.SizeTween;
import animation.tween.XTween;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.flash.FlashClearDirection;

public final class FlashBeamEffect extends EffectBase {

    public final FlashBeamPool owner;

    public final SizeTween scaleAnimation;
    public final FadeOutTween fadeAnimation;
    public final XTween slideAnimation;

    public FlashBeamEffect(FlashBeamPool pool, GameContext context, EffectConfig config) {
        super(context, config);
        owner = pool;
        scaleAnimation = new SizeTween(1.5f, 1f, 0.5f, 300L, 300L);
        fadeAnimation = new FadeOutTween(300L, 300L);
        slideAnimation = new XTween();

        slideAnimation.notifyOnEnd = true;
        setFrameDuration(30L, false);
        animating = true;
        // 旋转中心移到左边
        centerX = 0f;
        // 6.设置z轴
        layer = 10;
    }

    public final void launch(float x, float y, FlashClearDirection direction) {
        this.x = x;
        this.y = y - height / 2.0F; // 居中
        // Rotation is the direction's angle less 90 degrees, turned about the left edge because
        // centerX is 0.
        rotation = direction.getAngle() - 90;
        scaleAnimation.start(this);
        fadeAnimation.start(this);
        // The range starts from the new x, so x must be set first. The end lies 1800 units away
        // along the direction's x: x 100 with direction x -1 ends at -1700.
        slideAnimation.setRange(this.x,
                this.x + direction.getDirectionX() * 90 * 20);
        slideAnimation.start(this);
        show();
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
        // 1.缩放动画更新
        scaleAnimation.update(this, deltaTimeMills);
        // 2.淡入淡出动画更新
        fadeAnimation.update(this, deltaTimeMills);
        // 3.飞行动画更新
        slideAnimation.update(this, deltaTimeMills);
    }
}
