/*
 * Turns touch input into one booster use on a grid of 300-unit cells centred in a 2760 by 2560
 * space. Action 0 picks the cell under the touch. Action 1 picks the neighbour the finger has
 * moved towards. If the subclass's canSwap accepts the pair, it runs swapTiles, counts the
 * booster, restarts the timer and detaches. When the timer reports completion, onComplete passes
 * the stored selectedTile and targetTile to resolveMatches, so these two fields carry the picks
 * from the touch to the delayed resolution.
 */
package app.board2;

import app.board.TileGrid;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.counter.BoosterNumCounter;
import engine.GameContext;
import game.entity.AbstractEntity;
import game.timer2.TimedSequence;
import overlay.ColorOverlay;
import tile.Tile;
import touch.TouchCallback;

/**
 * Picks a tile and a neighbouring target from touch input and, once the
 * timed sequence completes, resolves the booster on them.
 */
public abstract class BoardTouchController extends AbstractEntity
        implements TouchCallback, TimedSequence.StepListener {

    public abstract void swapTiles(Tile firstTile, Tile secondTile);

    public abstract void resolveMatches(Tile[][] tiles, Tile source, Tile destination, int rows, int columns);

    /**
     * Gate for action 1. targetTile can be null here when the touch stayed on the tile or pointed
     * past a grid edge, so implementations must allow for it.
     */
    public abstract boolean canSwap(Tile source, Tile destination);

    public final Tile[][] tiles;
    public final int rowCount, columnCount;
    public final int originX, originY;
    public final TimedSequence timer;
    public Tile selectedTile;
    public Tile targetTile;
    public BoosterCounterListener boosterCounter;

    public final ColorOverlay musicPlayer;

    public BoardTouchController(GameContext context, TileGrid grid) {
        super(context);

        tiles = (Tile[][]) grid.tiles;
        rowCount = grid.rows;
        columnCount = grid.columns;

        // Centres the grid horizontally. With 9 columns, (2760 - 2700) / 2 = 30, so the grid spans
        // x 30 to 2730. originY does the same for rows over 2560, for example 8 rows give 80.
        originX = (2760 - columnCount * 300) / 2;
        originY = (2560 - rowCount * 300) / 2;

        // This controller is the step listener, so the sequence's completion comes back to
        // onComplete.
        timer = new TimedSequence(context,this, 1500);

        musicPlayer = new ColorOverlay(context, androidx.media.a_2.v);
    }

    @Override
    public final void onPointerEvent(int action, float touchX, float touchY) {
        switch (action) {
            case 0: {
                // Clears both picks first, so after a touch outside the grid nothing is selected
                // and the next action 1 returns early.
                selectedTile = null;
                targetTile = null;

                // The right and bottom limits mirror the origin because the grid is centred; an x
                // equal to 2760 - originX is already past the last column.
                if (touchX < originX
                        || touchY < originY
                        || touchX >= 2760 - originX
                        || touchY >= 2560 - originY)
                    return;

                // Dividing by the cell size and truncating gives the cell. With origin (30, 80), a
                // touch at (345, 700) gives column 315 / 300 = 1 and row 620 / 300 = 2.
                int col = (int) ((touchX - originX) / 300);
                int row = (int) ((touchY - originY) / 300);
                selectedTile = tiles[row][col];
                selectedTile.press();

                break;
            }
            case 1: {
                if (selectedTile == null) return;
                selectedTile.select();

                int row = selectedTile.row;
                int column = selectedTile.column;
                float tileX = selectedTile.x;
                float tileY = selectedTile.y;
                float tileW = selectedTile.width;

                // Horizontal exits are checked before vertical ones, so a touch both left of and
                // above the tile picks the left neighbour. At a grid edge, or while the touch is
                // still inside the tile, targetTile keeps the null set by action 0.
                if (touchX < tileX) {
                    if (column > 0) {
                        targetTile = tiles[row][column - 1];
                    }
                } else if (touchX > tileX + tileW) {
                    if (column < columnCount - 1) {
                        targetTile = tiles[row][column + 1];
                    }
                } else if (touchY < tileY) {
                    if (row > 0) {
                        targetTile = tiles[row - 1][column];
                    }
                } else if (touchY > selectedTile.getBottom()) {
                    if (row < rowCount - 1) {
                        targetTile = tiles[row + 1][column];
                    }
                }

                // Only an accepted pair uses the booster. Otherwise the controller stays as it is,
                // and the next action 0 starts a fresh pick.
                boolean canSwap = canSwap(selectedTile, targetTile);
                if (canSwap) {
                    swapTiles(selectedTile, targetTile);
                    if (boosterCounter != null) ((BoosterNumCounter) boosterCounter).useBooster();
                    // Restarting the timer after the swap animation starts means resolveMatches
                    // runs only when the sequence finishes; selectedTile and targetTile must not
                    // be reassigned in between.
                    timer.reset();
                    detach();
                }

                break;
            }
        }
    }

    @Override
    public final void onDetached() {
        musicPlayer.hide();
    }

    /** The engine's start hook: the board is veiled while the player picks the booster's tiles. */
    @Override
    public final void onStarted() {
        musicPlayer.show();
    }

    @Override
    public final void onComplete(TimedSequence sequence) {
        // Uses the picks stored by the last accepted action 1 and the grid size read in the
        // constructor.
        resolveMatches(tiles, selectedTile, targetTile, rowCount, columnCount);
    }

    public interface BoosterCounterListener {
    }
}
