package effect.particle;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.flash.FlashClearDirection;
import engine.GameContext;
import game.animation.NoopTween;
import game.entity.AbstractEntity;
import pool.ObjectPool;
import util.RandomUtil;

/**
 * Emits bursts of {@link SparkParticle}s around ({@link #spawnX},
 * {@link #spawnY}). Every 200 ms it spawns 5 sparks, each placed 600 units
 * back along a random {@link FlashClearDirection} and moving along it with
 * a random starting scale; {@link #cooldown} is a 2000 ms tween advanced
 * every tick.
 */
public final class FlashClearSpawner extends AbstractEntity {
	public long elapsedTime;
	public float spawnX;
	public float spawnY;
	public final ObjectPool pool;
	public final NoopTween cooldown;

	public FlashClearSpawner(GameContext pGameContext) {
		super(pGameContext);

		this.pool = new ObjectPool(new SparkFactory(this, pGameContext), 10, 10);

		this.cooldown = new NoopTween(2000L);
		this.cooldown.notifyOnEnd = true;
	}

	@Override
	public final void onUpdate(long pGameLoopUpdateThreshold) {
		this.elapsedTime += pGameLoopUpdateThreshold;

		if (this.elapsedTime >= 200L) {

			int i = FlashClearDirection.values().length;

			for (int n = 0; n < 5; n++) {
				// d must stay below i to index values().
				int d = RandomUtil.nextInt(0, i);

				SparkParticle effect = (SparkParticle) this.pool.obtain();

				float pX = this.spawnX;
				float pY = this.spawnY;

				FlashClearDirection direction = FlashClearDirection.values()[d];

				// Negative, so each spark starts 600 units behind the spawn point along its
				// direction and then moves forward along it.
				int distance = -600;

				effect.setX(pX + (float) distance * direction.getDirectionX());
				effect.setY(pY + (float) distance * direction.getDirectionY());
				effect.rotation = direction.getAngle();

				// Uses the same direction as the offset, scaled by the spark's speed of 2.
				effect.velocityX = direction.getDirectionX() * effect.speed;
				effect.velocityY = direction.getDirectionY() * effect.speed;

				// The same random start scale is used for both axes.
				float startScale = RandomUtil.between(1.5F, 2.5F);
				effect.scaleTween.setRange(startScale, 0.5F, startScale, 0.5F);

				effect.scaleTween.start(effect);
				effect.fadeTween.start(effect);

				effect.start();
			}

			// Reset to zero after the burst of 5, so any time past 200 ms is dropped.
			this.elapsedTime = 0L;
		}

		this.cooldown.update(this, pGameLoopUpdateThreshold);
	}
}
