package effect.particle;

import engine.GameContext;
import game.animation.NoopTween;
import game.entity.AbstractEntity;
import pool.ObjectPool;

/**
 * Spawns a {@link TrailEffect} at ({@link #spawnX}, {@link #spawnY}) every
 * 500 ms, starting its scale at {@link #speedStep} and lowering that value
 * by 2 after each spawn. {@link #cooldown} is a 1500 ms tween advanced every
 * tick.
 */
public final class TrailSpawner extends AbstractEntity {
	/**
	 * Start scale of the next trail. It is public and 0 unless set.
	 */
	public float speedStep;
	public long elapsedTime;
	public float spawnX;
	public float spawnY;
	public final ObjectPool pool;
	public final NoopTween cooldown;

	public TrailSpawner(GameContext pGameContext) {
		super(pGameContext);

		this.pool = new ObjectPool(new TrailFactory(this, pGameContext), 3, 3);

		this.cooldown = new NoopTween(1500L);
		this.cooldown.notifyOnEnd = true;
	}

	@Override
	public final void onUpdate(long pGameLoopUpdateThreshold) {
		this.elapsedTime += pGameLoopUpdateThreshold;

		if (this.elapsedTime >= 500L) {

			TrailEffect effect = (TrailEffect) this.pool.obtain();

			float pX = this.spawnX;
			float pY = this.spawnY;
			float tw = this.speedStep;

			effect.setX(pX);
			effect.setY(pY);

			effect.scaleTween.setRange(tw, 0.0F, tw, 0.0F);

			effect.scaleTween.start(effect);
			effect.fadeTween.start(effect);

			effect.start();

			// Not clamped: starting from 6, trails begin at 6, 4, 2, 0, then -2 and below.
			this.speedStep -= 2.0F;

			this.elapsedTime = 0L;
		}

		this.cooldown.update(this, pGameLoopUpdateThreshold);
	}
}
