/*
 * Plays a one-shot ring: play centres the sprite and starts the grow and fade tweens together, and
 * onUpdate advances both by each frame's dt.
 */
package ripple;

import com.facebook.appevents.l_2;

import animation.tween.FadeOutTween;
import animation.tween.SizeTween;
import app.sprite.BitmapSprite;
import engine.GameContext;

/** A ring that spreads and fades from where a special goes off. */
public final class RippleEffect extends BitmapSprite {
    public final SizeTween grow = new SizeTween(0.5f, 2f, 500);
    public final FadeOutTween fade = new FadeOutTween(500);

    public RippleEffect(GameContext context) {
        super(context, 0, 0, l_2.b2);
        // Only the fade is set to report its end, and the grow is given the same 500.
        fade.notifyOnEnd = true;
        layer = 10;
    }

    public void play(float centerX, float centerY) {
        // The centre is set before the tweens start, so the ring spreads about the given point.
        setCenterX(centerX);
        setCenterY(centerY);
        grow.start(this);
        fade.start(this);
        show();
    }

    @Override
    public void onUpdate(long dt) {
        grow.update(this, dt);
        fade.update(this, dt);
    }
}
