/*
 * A tile-hit flash. showAt centres the sprite, starts its 300 ms fade and then shows it, and each
 * frame onUpdate advances that fade, which is set to notify when it ends.
 */
package flash;

import animation.tween.FadeOutTween;
import app.sprite.BitmapSprite;
import asset.ImageSource;
import engine.GameContext;

/** A short flash over a tile that takes a hit. */
public final class FlashSprite extends BitmapSprite {
    public final FadeOutTween fade = new FadeOutTween(300);

    public FlashSprite(GameContext context, ImageSource texture) {
        super(context, 0, 0, texture);
        fade.notifyOnEnd = true;
        layer = 10;
    }

    public void showAt(float centerX, float centerY) {
        setCenterX(centerX);
        setCenterY(centerY);
        fade.start(this);
        show();
    }

    @Override
    public void onUpdate(long dt) {
        fade.update(this, dt);
    }
}
