package app.grid;

import com.facebook.appevents.l_2;

import engine.GameContext;
import tile.BaseBoard;

/** How many more clears each shell of layout g takes: {@code hits} each to begin with. */
public final class ModeGrid extends BaseBoard {
    public final int[][] hits;

    public ModeGrid(GameContext context, int hits) {
        super(context);
        this.hits = new int[rows][columns];
        char[] layout = l_2.r2.g.toCharArray();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                if (layout[r * columns + c] != 'e') this.hits[r][c] = hits;
            }
        }
    }
}
