package fx;

import engine.GameContext;
import pool.ObjectPool;

/** The halves of cleared fruit, reused. */
public final class FruitEffectPool {
    public final ObjectPool<FruitEffect> pool;

    public FruitEffectPool(GameContext context) {
        pool = new ObjectPool<>(() -> new FruitEffect(this, context), 2, 8);
    }
}
