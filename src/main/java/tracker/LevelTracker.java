package tracker;

import com.facebook.appevents.l_2;

import engine.GameContext;

/** Starts the current level's record: its score at {@code score} and no stars won yet. */
public final class LevelTracker {
    public final GameContext context;

    public LevelTracker(GameContext context, int score) {
        this.context = context;
        l_2.r2.s = score;
        l_2.r2.stars = 0;
    }
}
