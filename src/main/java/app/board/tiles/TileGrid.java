/*
 * Board that fills a 2D tile array from an encoded character layout chosen by kind: kind 1 builds
 * lock tiles, and every other kind builds arrow sprites. The constructor allocates the array with
 * the matching element type and then calls populate. populate walks the layout row by row, creates
 * one tile for each marked cell and leaves unmarked cells null.
 */
package app.board.tiles;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.entrypoint.EntryPointTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.locklayout.LockTypeEnum;

import engine.GameContext;
import lock.LockTile;
import tile.BaseBoard;
import tile.HoneyTile;

public final class TileGrid extends BaseBoard {

    public final int kind;
    public final HoneyTile[][] tiles;

    public TileGrid(GameContext context, int kind) {
        super(context);
        this.kind = kind;
        // tiles is final, so every branch, default included, must assign it; default mirrors kind
        // 0. rows and columns are read here, after super(context).
        switch (kind) {
            case 0:
                tiles = new BobbingSprite[rows][columns];
                populate(l_2.r2.e.toCharArray());
                break;
            case 1:
                tiles = new LockTile[rows][columns];
                populate(l_2.r2.d.toCharArray());
                break;
            default:
                tiles = new BobbingSprite[rows][columns];
                populate(l_2.r2.e.toCharArray());
                break;
        }
    }

    /**
     * data is read row-major: cell (r, c) maps to r * columns + c, so with 9 columns, cell (2, 3)
     * reads index 21. It must hold at least rows * columns characters. These cases must match the
     * constructor's array type, because each branch casts tiles to its own array type.
     */
    public final void populate(char[] data) {
        switch (kind) {
            default:
                for (int r = 0; r < rows; r++) {
                    for (int c = 0; c < columns; c++) {
                        int idx = r * columns + c;
                        switch (data[idx]) {
                            // 'e' marks an empty cell, and its slot stays null.
                            case 'e':
                                break;
                            case 'A':
                                BobbingSprite sprite = new BobbingSprite(
                                        context, EntryPointTypeEnum.ARROW.getTexture()
                                );
                                sprite.setPosition(r, c);
                                sprite.updatePosition();
                                ((BobbingSprite[][])tiles)[r][c] = sprite;
                                break;
                            default:
                                // Any other character aborts the fill with an exception, and cells
                                // placed before it stay in the array.
                                throw new IllegalArgumentException(
                                        "EntryPointType not found!");
                        }
                    }
                }
                break;
            case 1:
                for (int r = 0; r < rows; r++) {
                    for (int c = 0; c < columns; c++) {
                        int idx = r * columns + c;
                        switch (data[idx]) {
                            case 'e':
                                break;
                            case 'X':
                                LockTile sprite = new LockTile(
                                        context, LockTypeEnum.CENTER.getTexture()
                                );
                                sprite.setPosition(r, c);
                                sprite.updatePosition();
                                ((LockTile[][])tiles)[r][c] = sprite;
                                break;
                            default:
                                throw new IllegalArgumentException(
                                        "LockType not found!");
                        }
                    }
                }
                break;
        }
    }
}
