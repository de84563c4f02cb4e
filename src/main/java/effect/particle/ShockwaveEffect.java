package effect.particle;

import animation.tween.FadeOutTween;
import animation.tween.SizeTween;
import app.sprite.BitmapSprite;
import asset.ImageSource;
import engine.GameContext;

/**
 * Pooled shockwave ring. Each instance scales from 1.0 to 2.75 over 300 ms
 * while fading out. Releases itself back to the owning
 * {@link ShockwaveSpawner}'s pool via the {@link #onDetached()} hook.
 */
public final class ShockwaveEffect extends BitmapSprite {
	public final ShockwaveSpawner spawner;

	public final SizeTween scaleTween;
	public final FadeOutTween fadeTween;

	public ShockwaveEffect(ShockwaveSpawner pSpawner, GameContext pGameContext, ImageSource pImageSource) {
		super(pGameContext, 0.0F, 0.0F, pImageSource);

		this.spawner = pSpawner;

		this.scaleTween = new SizeTween(1.0F, 2.75F, 300L);

		// A 150 ms wait plus a 150 ms fade matches the 300 ms scale tween, so the ring fades
		// during its second half.
		this.fadeTween = new FadeOutTween(150L, 150L);
		this.fadeTween.notifyOnEnd = true;

		this.layer = 10;
	}

	/**
	 * Returns this instance to the pool it was obtained from, which is why the spawner is kept.
	 */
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
