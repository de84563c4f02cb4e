/*
 * A honey tile that owns an effect sprite built from its layout type's texture; showEffect moves
 * the effect onto the tile and plays it. The effect advances four tweens from its own update. play
 * starts them and shows the effect, with the fade tween's notifyOnEnd set first.
 */
package app.shell;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.shelllayout.ShellLayoutType;

import animation.tween.FadeOutTween;
import animation.tween.SizeTween;
import animation.tween.YTween;
import app.easing.OvershootEasing;
import app.sprite.BitmapSprite;
import asset.ImageSource;
import engine.GameContext;
import tile.HoneyTile;

public final class ShellLayoutSprite extends HoneyTile {

    public static final class ShellLayoutEffect extends BitmapSprite {
        /**
         * Scales from 1.0 to 1.3 once play starts it.
         */
        public final SizeTween scaleTween = new SizeTween(1.0f, 1.3f, 250);
        public final SizeTween alphaTween = new SizeTween(1.3f, 250, 250, OvershootEasing.getInstance());
        public final FadeOutTween fadeOutTween;
        public final YTween blinkTween;

        @Override
        public final void onUpdate(long t) {
            scaleTween.update(this, t);
            alphaTween.update(this, t);
            fadeOutTween.update(this, t);
            blinkTween.update(this, t);
        }

        public ShellLayoutEffect(GameContext gameContext, ImageSource image) {
            super(gameContext, 0.0f, 0.0f, image);
            // With autoStart cleared here, play skips this tween unless a caller sets the flag
            // again before playing.
            alphaTween.autoStart = false;
            fadeOutTween = new FadeOutTween(500, 500);
            blinkTween = new YTween(500, 500);
            blinkTween.reversed = true;
            // Layer 2, the same value the tile sets for itself.
            layer = 2;
        }

        /** Starts the tweens that start by themselves and shows the effect until its fade ends. */
        public final void play() {
            scaleTween.start(this);
            if (alphaTween.autoStart) alphaTween.start(this);
            fadeOutTween.notifyOnEnd = true;
            fadeOutTween.start(this);
            blinkTween.start(this);
            show();
        }
    }

    public final ShellLayoutEffect effect;
    public final ShellLayoutType layoutType;

    public ShellLayoutSprite(GameContext gameContext, ImageSource texture, ShellLayoutType type) {
        super(gameContext, texture);
        layoutType = type;
        effect = new ShellLayoutEffect(gameContext, type.getTexture());
        layer = 2;
    }

    @Override
    public final void showEffect() {
        // The position is copied on every call, so the effect starts wherever the tile is at the
        // moment showEffect runs.
        effect.x = this.x;
        effect.y = this.y;
        effect.play();
    }
}
