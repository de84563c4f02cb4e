/*
 * Pop-up sprite that launch centers on a point and then runs a timed sequence in onUpdate. It
 * scales up with overshoot for 500 time units, rises and fades until 1200, and then deactivates
 * itself.
 */
package app.bubble.sprite;

import android.view.animation.OvershootInterpolator;

import app.game.context.GameContext;
import sprite.Sprite;

public final class FadeInSprite extends Sprite {

    public final float riseSpeed, fadeSpeed;
    public final OvershootInterpolator overshoot = new OvershootInterpolator();

    public long elapsed;

    public FadeInSprite(GameContext host, int imageResId) {
        super(host, imageResId);
        // Rises by half a baseScale per unit of dt; the negative sign moves it toward smaller y.
        riseSpeed = -baseScale * 500 / 1000;
        fadeSpeed = -0.35f;
        layer = 3;
    }

    @Override public final void onUpdate(long dt) {
        elapsed += dt;
        if (elapsed >= 1200) {
            deactivate();
            elapsed = 0;
        } else if (elapsed <= 500) {
            scale = overshoot.getInterpolation(elapsed * 1f / 500);
        } else {
            y += riseSpeed * dt;
            // Starting from 255, 700 units at -0.35 remove 245, which leaves alpha near 10 when
            // the sprite deactivates.
            alpha += fadeSpeed * dt;
        }
    }

    public final void launch(float x, float y) {
        this.x = x - width / 2f;
        this.y = y - height / 2f;
        scale = 0;
        alpha = 255;
        activate();
        elapsed = 0;
    }
}
