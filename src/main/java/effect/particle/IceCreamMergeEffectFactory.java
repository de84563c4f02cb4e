package effect.particle;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.merge.IceCreamMergeEffect;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.merge.MergeEffectHolder;
import engine.GameContext;
import pool.PoolFactory;

/**
 * {@link PoolFactory} for the merge-effect pool. Each creation passes the
 * owning {@link MergeEffectHolder} and {@link GameContext} to the new
 * {@link IceCreamMergeEffect}.
 */
public final class IceCreamMergeEffectFactory implements PoolFactory {
	public final MergeEffectHolder source;
	public final GameContext context;

	public IceCreamMergeEffectFactory(MergeEffectHolder pSource, GameContext pGameContext) {
		this.source = pSource;
		this.context = pGameContext;
	}

	/**
	 * Every merge effect gets the same image source plus this factory's holder and context, which
	 * IceCreamMergeEffect receives as constructor arguments.
	 */
	@Override
	public final Object create() {
		return new IceCreamMergeEffect(this.source, this.context, l_2.q0);
	}
}
