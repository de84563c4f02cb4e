/*
 * Animates a merge sprite that swings left and right between two bounds, which close in by 10 on
 * each side every 200 ms, while a SizeTween built with 1.2f, 0.9f and 2000L scales it. launch sets
 * the start point, direction and drawing layer, and release returns the sprite to its owner's
 * pool.
 */
package com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.merge;

import engine.GameContext;
import app.sprite.BitmapSprite;
import asset.ImageSource;
import animation.tween.SizeTween;

public final class IceCreamMergeEffect extends BitmapSprite {

    // Motion
    public final SizeTween motion;
    public float speed;

    public final MergeEffectHolder owner;

    // Swing Updater
    public float leftBound, rightBound;
    public long elapsedTime;

    public IceCreamMergeEffect(MergeEffectHolder owner, GameContext context, ImageSource source) {
        super(context, 0.0f, 0.0f, source);
        this.owner = owner;
        motion = new SizeTween(1.2f, 0.9f, 2000L);
        motion.notifyOnEnd = true;
        speed = 1.5f;

        layer = 10; // Default front
    }

    public void launch(float x, float y, ColorCombineDirection direction) {
        setX(x);
        setY(y);
        // The swing spans offsetX to the left of the start point, so the sprite begins at its
        // right edge.
        leftBound = x - offsetX;
        rightBound = x;
        // Set speed based on Direction
        this.speed = Math.abs(this.speed) * direction.getSpeedFactor();
        layer = direction.getLayer();

        motion.start(this);
        start();

        elapsedTime = 0;
    }

    public enum ColorCombineDirection {
        LEFT,
        RIGHT;

        public int getSpeedFactor() {
            switch (this) {
                case LEFT:
                    return -1;
                case RIGHT:
                    return 1;
            }
            // Needed only because Java requires a return after the switch; both constants return
            // earlier.
            return 0;
        }

        public int getLayer() {
            switch (this) {
                case LEFT:
                    return 10; // In front of other ice creams
                case RIGHT:
                    return 11; // Over-front of ice creams
            }
            return 0;
        }
    }

    @Override
    public void release() {
        // Hands the sprite back to the shared pool for reuse.
        owner.effectGroup.release(this);
    }

    @Override
    public void onUpdate(long ms) {
        // Speed is per millisecond, so 1.5 over a 16 ms frame moves 24 units.
        x += speed * ms;
        // Restrict in-bound
        if (x <= leftBound) {
            speed *= -1.0f;
            x = leftBound;
            layer = ColorCombineDirection.RIGHT.getLayer();
        }
        if (x >= rightBound) {
            speed *= -1.0f;
            x = rightBound;
            layer = ColorCombineDirection.LEFT.getLayer();
        }

        elapsedTime += ms;
        // Every 200 ms the bounds move 10 inward each, so the swing narrows by 20 per step.
        if (elapsedTime >= 200) {
            leftBound += 10.0f;
            rightBound -= 10.0f;
            elapsedTime = 0;
        }
        // Scale
        motion.update(this, ms);
    }
}
