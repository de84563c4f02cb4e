package boardview;

import animation.tween.FadeInTween;
import animation.tween.FadeOutTween;
import animation.tween.PositionTween;
import animation.tween.ScaleTween;
import animation.tween.SizeTween;
import app.sprite.BitmapSprite;
import asset.ImageSource;
import engine.GameContext;
import game.animation.Tween;

/**
 * A booster's picture used on the board: it grows in, turns, flies to the chosen tile along
 * {@link #pathTween}, makes its last move along {@link #endTween}, and fades out.
 */
public abstract class BoardView extends BitmapSprite {
    public final SizeTween burst = new SizeTween(0.5f, 1f, 200);
    public final FadeInTween sparkle = new FadeInTween(200);
    public final ScaleTween ripple = new ScaleTween(-30f);
    public final FadeOutTween glow = new FadeOutTween(300, 900);
    public final PositionTween pathTween = new PositionTween(400, 0);

    public BoardView(GameContext context, ImageSource texture) {
        super(context, 0, 0, texture);
        glow.notifyOnEnd = true;
        layer = 12;
    }

    public abstract Tween endTween();

    /** Shows the view with the moves just started. */
    public final void refresh() {
        show();
    }

    @Override
    public final void onUpdate(long dt) {
        burst.update(this, dt);
        sparkle.update(this, dt);
        ripple.update(this, dt);
        // The last move starts once the flight is over.
        if (pathTween.running) pathTween.update(this, dt); else endTween().update(this, dt);
        glow.update(this, dt);
    }
}
