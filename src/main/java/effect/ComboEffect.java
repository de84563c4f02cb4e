package effect;

import animation.tween.FadeOutTween;
import animation.tween.SizeTween;
import app.easing.OvershootEasing;
import app.sprite.BitmapSprite;
import asset.ImageSource;
import engine.GameContext;

/** A banner over the board (a combo's praise, or no moves left): it pops in, stays, then fades. */
public final class ComboEffect extends BitmapSprite {
    public final SizeTween pop = new SizeTween(0.2f, 1f, 300, OvershootEasing.getInstance());
    public final FadeOutTween fade = new FadeOutTween(300, 900);

    public ComboEffect(GameContext context, ImageSource texture) {
        super(context, 0, 0, texture);
        fade.notifyOnEnd = true;
        layer = 13;
    }

    /** Shows the banner's texture as it is now, centred on (x, y). */
    public void showAt(float x, float y) {
        setBitmap(bitmap);
        setCenterX(x);
        setCenterY(y);
        pop.start(this);
        fade.start(this);
        show();
    }

    @Override
    public void onUpdate(long dt) {
        pop.update(this, dt);
        fade.update(this, dt);
    }
}
