/*
 * Throws half of a cleared fruit sideways. launch picks the special's texture for the fruit,
 * halves the scale, offsets it a quarter width toward the piece's side and gives it an upward,
 * sideways speed. onUpdate then moves it, applies gravity and runs a 500 ms fade that notifies on
 * its end, and release hands it back to the owning pool.
 */
package fx;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.piece.FruitOnePiece;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;
import com.facebook.appevents.l_2;

import animation.tween.FadeOutTween;
import app.sprite.BitmapSprite;
import engine.GameContext;

/** Half of a cleared fruit: it is thrown up to its side, falls and fades, then goes back to its pool. */
public final class FruitEffect extends BitmapSprite {
    public final FruitEffectPool owner;
    public final FadeOutTween fade = new FadeOutTween(500);
    public float velocityX;
    public float velocityY;

    public FruitEffect(FruitEffectPool owner, GameContext context) {
        super(context, 0, 0, l_2.m);
        this.owner = owner;
        fade.notifyOnEnd = true;
        layer = 9;
    }

    public void launch(float centerX, float centerY, FruitTypeEnum fruit, SpecialTypeEnum special, FruitOnePiece piece) {
        bitmap = special.getTexture(fruit);
        scaleX = scaleY = 0.5f;
        setCenterX(centerX + piece.getDirectionX() * width / 4);
        setCenterY(centerY);
        velocityX = piece.getDirectionX() * 0.4f;
        velocityY = -0.8f;
        fade.start(this);
        start();
    }

    @Override
    public void onUpdate(long dt) {
        x += velocityX * dt;
        y += velocityY * dt;
        // Gravity adds 0.004 per ms to the vertical speed, so the -0.8 launch speed reaches zero
        // after 200 ms and then turns downward.
        velocityY += 0.004f * dt;
        fade.update(this, dt);
    }

    @Override
    public void release() {
        owner.pool.release(this);
    }
}
