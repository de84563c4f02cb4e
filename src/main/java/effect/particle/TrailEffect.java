package effect.particle;

import animation.tween.FadeInTween;
import animation.tween.SizeTween;
import app.sprite.BitmapSprite;
import asset.ImageSource;
import engine.GameContext;

/**
 * Pooled trail segment. Scales from a starting value set by its spawner
 * down to zero while fading in over 600 ms. Releases itself to its
 * {@link TrailSpawner} in {@link #onDetached()}.
 */
public final class TrailEffect extends BitmapSprite {
	public final TrailSpawner spawner;
	public final SizeTween scaleTween;
	public final FadeInTween fadeTween;

	public TrailEffect(TrailSpawner pSpawner, GameContext pGameContext, ImageSource pImageSource) {
		super(pGameContext, 0.0F, 0.0F, pImageSource);

		this.spawner = pSpawner;

		// The range starts at 0 to 0; TrailSpawner sets it before each start.
		this.scaleTween = new SizeTween(600L);
		// Alpha rises from 0 to 255 over the same 600 ms as the scale.
		this.fadeTween = new FadeInTween(600L);
		this.fadeTween.notifyOnEnd = true;

		this.layer = 10;
	}

	@Override
	public final void onDetached() {
		this.spawner.pool.release(this);
	}

	@Override
	public final void onUpdate(long pGameLoopUpdateThreshold) {
		this.scaleTween.update(this, pGameLoopUpdateThreshold);
		this.fadeTween.update(this, pGameLoopUpdateThreshold);
	}
}
