package score;

import engine.GameContext;
import pool.ObjectPool;

/** The rising score labels, reused. */
public final class ScoreTextPool {
    public final ObjectPool<ScoreText> pool;

    public ScoreTextPool(GameContext context) {
        // Starts with one ScoreText and keeps up to eight spare; each label gets this pool as
        // owner for release.
        pool = new ObjectPool<>(() -> new ScoreText(this, context), 1, 8);
    }
}
