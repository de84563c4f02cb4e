package effect.particle;

import com.facebook.appevents.l_2;
import engine.GameContext;
import pool.PoolFactory;

/**
 * {@link PoolFactory} for the spark particle pool. Creates
 * {@link SparkParticle} instances tagged with the owning spawner and
 * context so pooled particles can release themselves via
 * {@code spawner.pool.release(this)}.
 */
public final class SparkFactory implements PoolFactory {
	public final FlashClearSpawner spawner;
	public final GameContext context;

	public SparkFactory(FlashClearSpawner pSpawner, GameContext pGameContext) {
		this.spawner = pSpawner;
		this.context = pGameContext;
	}

	/**
	 * Each spark shares one image source and holds this factory's spawner, so it can release
	 * itself to that spawner's pool.
	 */
	@Override
	public final Object create() {
		return new SparkParticle(this.spawner, this.context, l_2.e2);
	}
}
