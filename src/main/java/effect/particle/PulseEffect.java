package effect.particle;

import animation.tween.SizeTween;
import app.easing.AnticipateEasing;
import app.sprite.BitmapSprite;
import asset.ImageSource;
import engine.GameContext;

/**
 * Sprite driven by two scale tweens: one from 1.0 to 2.0 over 300 ms, and a
 * second one from 2.0 back to 1.0 with an anticipating ease.
 */
public final class PulseEffect extends BitmapSprite {
	public final SizeTween scaleTween;
	public final SizeTween fadeTween;

	public PulseEffect(GameContext pGameContext, ImageSource pImageSource) {
		super(pGameContext, 0.0F, 0.0F, pImageSource);

		// Goes from 1 to 2 on both axes over 300 ms, with no wait.
		this.scaleTween = new SizeTween(1.0F, 2.0F, 300L);

		// Goes from 2 back to 1 over 300 ms after a 400 ms wait, so it begins after scaleTween's
		// 300 ms.
		this.fadeTween = new SizeTween(2.0F, 300L, 400L, AnticipateEasing.getInstance());

		this.fadeTween.fireLead = false;
		this.fadeTween.notifyOnEnd = true;

		// One above the layer 10 used by the shockwave, spark and trail sprites.
		this.layer = 11;
	}

	@Override
	public final void onUpdate(long pGameLoopUpdateThreshold) {
		this.scaleTween.update(this, pGameLoopUpdateThreshold);
		this.fadeTween.update(this, pGameLoopUpdateThreshold);
	}
}
