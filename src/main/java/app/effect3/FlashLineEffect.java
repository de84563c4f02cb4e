/*
 * Defines a pooled vertical line that slides up or down while it scales and fades, the y-axis
 * counterpart of FlashBeamEffect. launch centers it on x, turns it to the direction, starts three
 * tweens and shows it. onUpdate advances them each frame, and release returns it to FlashLinePool.
 */
package app.effect3;

import config.EffectConfig;
import engine.GameContext;
import effect.EffectBase;
import animation.tween.FadeOutTween;
import animation.tween.SizeTween;
import animation.tween.YTween;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.flash.FlashClearDirection;

public final class FlashLineEffect extends EffectBase {

    public final FlashLinePool owner;

    public final SizeTween scaleAnimation;
    public final FadeOutTween fadeAnimation;
    public final YTween slideAnimation;

    public FlashLineEffect(FlashLinePool pool, GameContext context, EffectConfig config) {
        super(context, config);
        owner = pool;
        scaleAnimation = new SizeTween(
                0.5f, 1f, 1.5f, 300L, 300L);
        fadeAnimation = new FadeOutTween(
                300L, 300L);
        // Only the slide tween has notifyOnEnd set, and all three tweens are built with 300 ms
        // arguments.
        slideAnimation = new YTween(300L, 300L);

        slideAnimation.notifyOnEnd = true;
        setFrameDuration(30L, false);
        animating = true;
        // 旋转中心移到顶边
        centerY = 0.0f;
        // 6.设置z轴
        layer = 10;
    }

    public final void launch(float x, float y, FlashClearDirection direction) {
        // 5.设置初始x坐标
        this.x = x - width / 2.0F; // 居中

        // 6.设置初始y坐标
        this.y = y;

        // 7.根据方向类型设置旋转角度
        rotation = direction.getAngle() - 180;

        // 7.依次启动缩放、淡入淡出、飞行动画
        scaleAnimation.start(this);
        fadeAnimation.start(this);
        // The range uses the y just assigned, so that assignment must come first. The end is y
        // plus the direction's y times 1800: y 200 with direction y 1 ends at 2000.
        slideAnimation.setRange(this.y,
                this.y + direction.getDirectionY() * 90 * 20);
        slideAnimation.start(this);

        // 8.生成精灵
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
    public final void onUpdate(long deltaTime) {
        // 1.缩放动画更新
        scaleAnimation.update(this, deltaTime);
        // 2.淡入淡出动画更新
        fadeAnimation.update(this, deltaTime);
        // 3.飞行动画更新
        slideAnimation.update(this, deltaTime);
    }
}
