/*
 * Five-frame bubble pop animation on layer 3 that launch centers on a point and restarts. The
 * sprite grows on every update and deactivates itself after one pass through the frames.
 */
package app.bubble.sprite;

import android.graphics.Bitmap;

import com.puzzle.lucky.match.R;

import app.game.context.GameContext;
import sprite.AnimatedSprite;

public final class PopBubbleSprite extends AnimatedSprite {
    public final float floatSpeed = 0.006f;
    private final float startScale;

    public PopBubbleSprite(GameContext host) {
        super(host, R.mipmap.bubble_pop_01);
        // Captures the initial scale so that each launch restarts from the same size.
        startScale = scale;
        layer = 3;
        frames = new Bitmap[] {
                loadBitmap(R.mipmap.bubble_pop_01), loadBitmap(R.mipmap.bubble_pop_02),
                loadBitmap(R.mipmap.bubble_pop_03), loadBitmap(R.mipmap.bubble_pop_04),
                loadBitmap(R.mipmap.bubble_pop_05)};
        frameDuration = 100;
    }

    @Override public final void onCycleEnd() {
        playing = false;
        deactivate();
    }

    @Override public final void onUpdate(long dt) {
        // At 100 per frame, one 500-unit pass adds 3.0 to the scale.
        scale += floatSpeed * dt;
    }

    public final void launch(float x, float y) {
        this.x = x - width / 2f;
        this.y = y - height / 2f;
        activate();
        playing = true;
        frameIndex = 0;
        elapsed = 0;
        scale = startScale;
    }
}
