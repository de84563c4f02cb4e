package effect.particle;

import com.facebook.appevents.l_2;
import engine.GameContext;
import pool.PoolFactory;

/**
 * {@link PoolFactory} for the trail pool. Creates {@link TrailEffect}
 * instances tagged with the owning spawner and context.
 */
public final class TrailFactory implements PoolFactory {
	public final TrailSpawner spawner;
	public final GameContext context;

	public TrailFactory(TrailSpawner pSpawner, GameContext pGameContext) {
		this.spawner = pSpawner;
		this.context = pGameContext;
	}

	/**
	 * Each trail shares one image source and points back at this spawner for pool release.
	 */
	@Override
	public final Object create() {
		return new TrailEffect(this.spawner, this.context, l_2.a2);
	}
}
