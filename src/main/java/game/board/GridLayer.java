/*
 * Places board cells from a row-major layout array, taking each cell from a pool created with 50,
 * 50.
 */
package game.board;

import com.facebook.appevents.l_2;
import game.entity.AbstractEntity;
import level.ScreenInfo;
import pool.ObjectPool;
import engine.GameContext;

public final class GridLayer extends AbstractEntity {

    public final ObjectPool cellPool;

    public GridLayer(GameContext gameCtx) {
        super(gameCtx);
        cellPool = new ObjectPool(new CellFactory(gameCtx), 50, 50);
    }

    public final void spawnCells(char[] layout) {
        ScreenInfo ld = l_2.r2;

        int rows = ld.rows;
        int cols = ld.cols;

        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                int index = row * cols + col;
                // An 'e' leaves the spot empty. For row 2, col 3 with 8 columns, index = 19 and x
                // = 900 + offsetX. layout must hold at least rows * cols entries.
                if (layout[index] != 'e') {

                    Cell cell = (Cell) cellPool.obtain();


                    // Apply grid alignment offsets
                    cell.x = ((float) (col * 300)) + cell.offsetX;
                    cell.y = ((float) (row * 300)) + cell.offsetY;

                    cell.start();
                }
            }
        }
    }
}
