/*
 * Turns a flat layout string into one flag per cell, read row by row.
 */
package app.grid;

import com.facebook.appevents.l_2;

import engine.GameContext;
import tile.BaseBoard;

/** The cells that layout i marks (any character but 'e'). */
public final class CellGrid extends BaseBoard {
    public final boolean[][] marked;

    public CellGrid(GameContext context) {
        super(context);
        marked = new boolean[rows][columns];
        char[] layout = l_2.r2.i.toCharArray();
        for (int r = 0; r < rows; r++) {
            // Cell (r, c) is character r * columns + c, so a string shorter than rows * columns
            // throws.
            for (int c = 0; c < columns; c++) marked[r][c] = layout[r * columns + c] != 'e';
        }
    }
}
