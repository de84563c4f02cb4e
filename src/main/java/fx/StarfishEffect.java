/*
 * A starfish pickup sprite. Each frame, onUpdate advances a 200 ms fade-in and then the drop
 * tween, and only the drop is set to notify when it ends. Layer 11 draws it above the layer-10 hit
 * flashes.
 */
package fx;

import animation.tween.FadeInTween;
import animation.tween.YTween;
import app.sprite.BitmapSprite;
import asset.ImageSource;
import engine.GameContext;

/** A collected starfish: it shows over its tile and drops away. */
public final class StarfishEffect extends BitmapSprite {
    public final FadeInTween showTween = new FadeInTween(200);
    public final YTween dropTween = new YTween(600, 200);

    public StarfishEffect(GameContext context, ImageSource texture) {
        super(context, 0, 0, texture);
        dropTween.notifyOnEnd = true;
        layer = 11;
    }

    @Override
    public void onUpdate(long dt) {
        showTween.update(this, dt);
        dropTween.update(this, dt);
    }
}
