package effect.particle;

import com.facebook.appevents.l_2;
import engine.GameContext;
import pool.PoolFactory;

/**
 * {@link PoolFactory} for the shockwave pool. Creates fresh
 * {@link ShockwaveEffect}s tagged with the owning spawner/context so
 * pooled instances can return themselves to the spawner's pool in
 * {@link ShockwaveEffect#onDetached()}.
 */
public final class ShockwaveFactory implements PoolFactory {
	public final ShockwaveSpawner spawner;
	public final GameContext context;

	public ShockwaveFactory(ShockwaveSpawner pSpawner, GameContext pGameContext) {
		this.spawner = pSpawner;
		this.context = pGameContext;
	}

	/**
	 * Every shockwave gets the same image source and this factory's spawner, whose pool it later
	 * releases itself into.
	 */
	@Override
	public final Object create() {
		return new ShockwaveEffect(this.spawner, this.context, l_2.b2);
	}
}
