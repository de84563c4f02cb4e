/*
 * Accumulates tick time and, once it reaches 200 ms, takes a shockwave from the pool, places it at
 * the spawn point, restarts its two tweens and starts it, then resets the counter. The cooldown
 * tween is updated on every tick regardless.
 */
package effect.particle;

import engine.GameContext;
import game.animation.NoopTween;
import game.entity.AbstractEntity;
import pool.ObjectPool;

/**
 * Spawns a pooled {@link ShockwaveEffect} at ({@link #spawnX},
 * {@link #spawnY}) every 200 ms while advancing the 600 ms
 * {@link #cooldown} tween.
 */
public final class ShockwaveSpawner extends AbstractEntity {
	public long elapsedTime;
	public float spawnX;
	public float spawnY;
	public final ObjectPool pool;
	public final NoopTween cooldown;

	public ShockwaveSpawner(GameContext pGameContext) {
		super(pGameContext);

		this.pool = new ObjectPool(new ShockwaveFactory(this, pGameContext), 2, 2);

		this.cooldown = new NoopTween(600L);
		this.cooldown.notifyOnEnd = true;
	}

	@Override
	public final void onUpdate(long pGameLoopUpdateThreshold) {
		this.elapsedTime += pGameLoopUpdateThreshold;

		// At most one shockwave per tick; leftover time is dropped by the reset, so 16 ms ticks
		// spawn after 208 ms, not 200.
		if (this.elapsedTime >= 200L) {

			ShockwaveEffect effect = (ShockwaveEffect) this.pool.obtain();

			float pX = this.spawnX;
			float pY = this.spawnY;
			effect.setX(pX);
			effect.setY(pY);

			effect.scaleTween.start(effect);
			effect.fadeTween.start(effect);

			effect.start();

			this.elapsedTime = 0L;
		}

		this.cooldown.update(this, pGameLoopUpdateThreshold);
	}
}
