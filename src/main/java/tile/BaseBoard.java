package tile;

import com.facebook.appevents.l_2;

import engine.GameContext;

/** A layer of the current level's board: its engine and its size in rows and columns. */
public abstract class BaseBoard {
    public final GameContext context;
    public final int rows;
    public final int columns;

    public BaseBoard(GameContext context) {
        this.context = context;
        this.rows = l_2.r2.rows;
        this.columns = l_2.r2.cols;
    }
}
