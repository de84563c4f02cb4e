/*
 * A full-image sprite that loops two tweens. A repeating tween calls onFinished at the end of each
 * pass, which restarts the other two, and onUpdate advances all three by the same dt. Touching the
 * sprite detaches it.
 */
package game.board;

import animation.tween.FadeOutTween;
import animation.tween.PositionTween;
import app.sprite.BitmapSprite;
import asset.ImageSource;
import game.animation.NoopTween;
import game.animation.OnFinishListener;
import touch.TouchCallback;
import engine.GameContext;

public final class GameScene extends BitmapSprite implements TouchCallback, OnFinishListener {
    public final PositionTween pulseEffect = new PositionTween(800L, 400L);

    public final FadeOutTween waveEffect = new FadeOutTween(200L, 1200L);

    /**
     * Repeats forever; each time it ends, onFinished restarts pulseEffect and waveEffect.
     */
    public final NoopTween noopTween = new NoopTween();

    public GameScene(GameContext gameCtx, ImageSource src) {
        super(gameCtx, 0f, 0f, src);
        noopTween.listener = this;
        noopTween.repeating = true;
        layer = 10;
    }

    /**
     * Sets the pulse range, starts all three tweens, then starts the sprite itself.
     */
    public final void resetBounds(float startScale, float endScale, float startAlpha, float endAlpha) {
        pulseEffect.setRange(startScale, endScale, startAlpha, endAlpha);
        pulseEffect.start(this);
        waveEffect.start(this);
        noopTween.start(this);
        start();
    }

    @Override
    public final void onFinished() {
        pulseEffect.start(this);
        waveEffect.start(this);
    }

    @Override
    public final void onUpdate(long dt) {
        pulseEffect.update(this, dt);
        waveEffect.update(this, dt);
        noopTween.update(this, dt);
    }

    @Override
    public final void onPointerEvent(int pointerId, float x, float y) {
        detach();
    }
}
