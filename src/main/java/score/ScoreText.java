package score;

import com.facebook.appevents.l_2;

import animation.tween.FadeInTween;
import animation.tween.SizeTween;
import animation.tween.YTween;
import app.sprite.BitmapSprite;
import engine.GameContext;

/** A score label over a cleared tile: it fades in, pops and rises, then goes back to its pool. */
public final class ScoreText extends BitmapSprite {
    public final ScoreTextPool owner;
    public final FadeInTween appearTween = new FadeInTween(150);
    public final SizeTween popTween = new SizeTween(0.5f, 1f, 150);
    public final YTween riseTween = new YTween(600, 0);

    public ScoreText(ScoreTextPool owner, GameContext context) {
        super(context, 0, 0, l_2.score[0]);
        this.owner = owner;
        riseTween.notifyOnEnd = true;
        layer = 12;
    }

    @Override
    public void onUpdate(long dt) {
        appearTween.update(this, dt);
        popTween.update(this, dt);
        riseTween.update(this, dt);
    }

    @Override
    public void release() {
        owner.pool.release(this);
    }
}
