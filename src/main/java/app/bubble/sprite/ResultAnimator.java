/*
 * Drives a win banner made of three sprites on layer 4: a rotating light glow, a "you" text
 * sliding in from the left and a "win" text sliding in from the right. Each sprite runs the same
 * 1600-unit timeline in onUpdate. It enters with the shared overshoot interpolator until 400,
 * holds, and exits with the shared anticipate interpolator from 1200. It then deactivates and
 * resets elapsed. Activating a sprite resets its position and scale through onActivated.
 */
package app.bubble.sprite;

import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.puzzle.lucky.match.R;

import app.game.context.GameContext;
import sprite.Sprite;

public final class ResultAnimator {

    public final LightGlowSprite lightSprite;
    public final TextYouSprite textYouSprite;
    public final TextWinSprite textWinSprite;


    /**
     * Field initializers, including the interpolators declared below, run before this body, so the
     * inner sprites can already read them.
     */
    public ResultAnimator(GameContext host) {
        lightSprite = new LightGlowSprite(host);
        textYouSprite = new TextYouSprite(host);
        textWinSprite = new TextWinSprite(host);
    }

    public final OvershootInterpolator overshoot = new OvershootInterpolator();
    public final AnticipateInterpolator anticipate = new AnticipateInterpolator();

    /**
     * The class is inner, not static, so it can use the enclosing interpolators.
     */
    public final class LightGlowSprite extends Sprite {

        public final float fadeInSpeed, fadeOutSpeed;
        public long elapsed;

        public LightGlowSprite(GameContext host) {
            super(host, R.mipmap.light_bg);
            fadeInSpeed = 0.12f;
            fadeOutSpeed = -0.01f;
            layer = 4;
        }

        @Override public final void onActivated() {
            x = host.screenWidth / 2f - width / 2f;
            y = host.screenHeight / 3f - height / 2f;
            scale = 4f;
        }

        @Override public final void onUpdate(long dt) {
            elapsed += dt;
            if (elapsed >= 1600) {
                deactivate();
                elapsed = 0;
            } else {
                if (elapsed <= 400) {
                    // Overshoot swells the glow a little past 4 before it settles at exactly 4 at
                    // 400.
                    scale = overshoot.getInterpolation(elapsed * 1f / 400) * 4f;
                } else if (elapsed >= 1200) {
                    // Anticipate first dips below zero, so the glow briefly grows past 4 before it
                    // shrinks to 0 at 1600; alpha falls by only 4 over this 400-unit exit.
                    scale = 4f - anticipate.getInterpolation((elapsed - 1200) * 1f / 400) * 4f;
                    alpha += fadeOutSpeed * dt;
                }
                // Rotation keeps turning through the whole timeline, at 0.12 per unit of dt.
                rotation += fadeInSpeed * dt;
            }
        }
    }

    public final class TextYouSprite extends Sprite {

        public final float startX, endX, distance;
        public long elapsed;

        public TextYouSprite(GameContext host) {
            super(host, R.mipmap.text_you);
            startX = -width;
            endX = host.screenWidth / 2f - width / 2f;
            // Example: a width of 200 on a 1080-wide screen gives startX -200, endX 440 and
            // distance 640.
            distance = endX - startX;
            layer = 4;
        }

        @Override public final void onActivated() {
            x = startX;
            y = host.screenHeight / 3f - height;
            scale = 2f;
        }

        @Override public final void onUpdate(long dt) {
            elapsed += dt;
            if (elapsed >= 1600) {
                deactivate();
                elapsed = 0;
            } else {
                if (elapsed <= 400) {
                    x = startX + overshoot.getInterpolation(elapsed * 1f / 400) * distance;
                } else if (elapsed >= 1200) {
                    // The exit runs the slide backwards and ends at startX, off the left edge.
                    x = endX - anticipate.getInterpolation((elapsed - 1200) * 1f / 400) * distance;
                }
            }
        }
    }

    public final class TextWinSprite extends Sprite {

        public final float startX, endX, distance;
        public long elapsed;

        public TextWinSprite(GameContext host) {
            super(host, R.mipmap.text_win);
            startX = host.screenWidth;
            endX = startX / 2f - width / 2f;
            distance = startX - endX;
            layer = 4;
        }

        @Override public final void onActivated() {
            x = startX;
            y = host.screenHeight / 3f + height / 2f;
            scale = 2f;
        }

        @Override public final void onUpdate(long dt) {
            elapsed += dt;
            if (elapsed >= 1600) {
                deactivate();
                elapsed = 0;
            } else {
                if (elapsed <= 400) {
                    x = startX - overshoot.getInterpolation(elapsed * 1f / 400) * distance;
                } else if (elapsed >= 1200) {
                    // Mirrors the "you" text: the exit returns it to startX at the right edge.
                    x = endX + anticipate.getInterpolation((elapsed - 1200) * 1f / 400) * distance;
                }
            }
        }
    }
}
