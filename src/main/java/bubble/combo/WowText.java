/*
 * Sprite for the combo banner. Over the first 300 ms it shrinks from scale 5 toward 2 along an
 * overshoot curve, from 1000 ms it fades, and at 1300 ms it deactivates and clears its clock.
 */
package bubble.combo;

import android.view.animation.OvershootInterpolator;

import com.puzzle.lucky.match.R;

import app.game.context.GameContext;
import sprite.Sprite;

public final class WowText extends Sprite {

    public final OvershootInterpolator interpolator;

    public final float alphaDelta;

    public long elapsedMillis;

    public WowText(final GameContext host) {
        super(host, R.mipmap.text_wow);
        interpolator = new OvershootInterpolator();
        // Applied per millisecond of delta, so the 300 ms fade removes about 240 of the 255 alpha
        // that ComboTracker sets.
        alphaDelta = -0.8f;
        layer = 4;
    }

    @Override
    public final void onUpdate(final long delta) {
        elapsedMillis += delta;
        if (elapsedMillis >= 1300) {
            deactivate();
            elapsedMillis = 0;
            return;
        }

        // At t = 1 the interpolation is 1, so scale settles at 2; the overshoot briefly takes it
        // below 2 first.
        if (elapsedMillis <= 300)
            scale = 5 - 3f * interpolator.getInterpolation(elapsedMillis * 1.0f / 300);

        else if (elapsedMillis >= 1000)
            alpha += alphaDelta * delta;
    }
}
