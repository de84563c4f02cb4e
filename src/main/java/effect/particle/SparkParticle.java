package effect.particle;

import animation.tween.FadeOutTween;
import animation.tween.SizeTween;
import app.sprite.BitmapSprite;
import asset.ImageSource;
import engine.GameContext;

/**
 * Pooled spark particle. Each particle scales down to 0.5 over 200 ms and
 * fades out, translating by {@code velocityX/Y · elapsedMs} every tick.
 * Releases back to its {@link FlashClearSpawner}'s pool in
 * {@link #onDetached()}.
 */
public final class SparkParticle extends BitmapSprite {
	public float velocityX;
	public float velocityY;
	public final FlashClearSpawner spawner;
	public final SizeTween scaleTween;
	public final FadeOutTween fadeTween;
	public final float speed;

	public SparkParticle(FlashClearSpawner pSpawner, GameContext pGameContext, ImageSource pImageSource) {
		super(pGameContext, 0.0F, 0.0F, pImageSource);

		this.spawner = pSpawner;

		// The range stays 0 to 0 until the spawner calls setRange before each start.
		this.scaleTween = new SizeTween(200L);
		this.fadeTween = new FadeOutTween(200L);

		this.fadeTween.notifyOnEnd = true;
		this.speed = 2.0F;

		this.layer = 10;
	}

	@Override
	public final void onDetached() {
		this.spawner.pool.release(this);
	}

	@Override
	public final void onUpdate(long pGameLoopUpdateThreshold) {
		// Velocity is per millisecond. A direction component of 1 times speed 2 moves 32 units
		// over a 16 ms tick, or 400 units over 200 ms.
		this.x += this.velocityX * (float) pGameLoopUpdateThreshold;
		this.y += this.velocityY * (float) pGameLoopUpdateThreshold;

		this.scaleTween.update(this, pGameLoopUpdateThreshold);
		this.fadeTween.update(this, pGameLoopUpdateThreshold);
	}
}
