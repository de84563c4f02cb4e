/*
 * Sprite that moves itself: each frame, onUpdate adds velocity times elapsed time to its position,
 * then steps the spin and the 500 ms fade. The caller sets velocityX and velocityY after
 * construction; both start at zero, so a piece left unset spins and fades in place.
 */
package burst;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.piece.CookieOnePiece;

import animation.tween.FadeOutTween;
import animation.tween.ScaleTween;
import app.sprite.BitmapSprite;
import asset.ImageSource;
import engine.GameContext;

/** A piece of a broken cookie: it flies out along its direction, spinning and fading. */
public final class CookiePiece extends BitmapSprite {
    public final CookieOnePiece piece;
    public final ScaleTween spinTween = new ScaleTween(360);
    public final FadeOutTween fadeTween = new FadeOutTween(500);
    public float velocityX;
    public float velocityY;

    public CookiePiece(GameContext context, ImageSource texture, CookieOnePiece piece) {
        super(context, 0, 0, texture);
        this.piece = piece;
        fadeTween.notifyOnEnd = true;
        layer = 10;
    }

    @Override
    public void onUpdate(long dt) {
        // Velocity is per unit of dt, so velocityX 0.3 with dt 16 moves x by 4.8.
        x += velocityX * dt;
        y += velocityY * dt;
        spinTween.update(this, dt);
        fadeTween.update(this, dt);
    }
}
