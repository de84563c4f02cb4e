/*
 * Pools DirectionalParticle instances and fires one particle per FlashClearDirection constant from
 * a single point. burst sets each particle's center, rotation and velocity from its direction,
 * starts its scale and fade tweens and shows it, so the particles spread outward together.
 */
package app.effect3;

import engine.GameContext;
import pool.ObjectPool;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.flash.FlashClearDirection;

/**
 * 粒子视觉效果池
 */
public final class ParticlePool {

    // 1.基本属性
    // 1.1.内部属性
    public final ObjectPool pool;


    // 2.构造方法：
    public ParticlePool(
            final GameContext context) {
        pool = new ObjectPool<>
                (new ParticleFactory(this, context), 8, 8);
    }

    // 4.主要公开方法

    /**
     * 触发在X-Y方向爆发粒子
     *
     * @param x 目标格子x坐标
     * @param y 目标格子y坐标
     */
    public final void burst(float x, float y) {
        // The loop count is the number of enum constants, so adding a direction adds a particle to
        // every burst.
        for (int i = 0, length =
             FlashClearDirection.values().length; i < length; i++) {
            DirectionalParticle particle =
                    (DirectionalParticle) pool.obtain();

            // 2.获取粒子对应方向
            FlashClearDirection direction =
                    FlashClearDirection.values()[i];

            // 3.设置粒子初始属性
            // 3.1.x
            particle.setCenterX(x);
            // 3.2.y
            particle.setCenterY(y);
            // 3.3.根据方向，设置粒子旋转角度
            particle.rotation = direction.getAngle();
            // 3.4.设置粒子移动速度
            particle.velocityX = direction.getDirectionX()
                    * particle.speed;
            // Velocity is the direction times speed 2: a direction reporting x 0 and y -1 gives a
            // velocity of (0, -2) units per millisecond.
            particle.velocityY = direction.getDirectionY()
                    * particle.speed;

            // 4.启动粒子的动画
            particle.scaleAnimation.start(particle);
            particle.fadeAnimation.start(particle);

            // 5.显示粒子
            particle.show();
        }
    }
}
