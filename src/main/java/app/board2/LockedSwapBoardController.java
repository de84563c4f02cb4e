/*
 * Booster controller that works on the picked tile alone. Any tile that is not an EmptyTile is
 * accepted. swapTiles flies the view from the board centre to a point near that tile. After the
 * timer, both effects are applied around the tile and then the booster event is posted. The target
 * tile is never used.
 */
package app.board2;

import app.board.TileGrid;
import app.effect.RowEffect;
import app.effect.ColumnEffect;
import app.game.fruit.EmptyTile;
import boardview.LockedBoardView;
import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import engine.GameContext;
import tile.Tile;

/**
 * Applies {@link RowEffect} and {@link ColumnEffect} to the selected tile and uses
 * {@link LockedBoardView} for the transition.
 */
public final class LockedSwapBoardController extends BoardTouchController {
    public final RowEffect matchFinder;
    public final ColumnEffect lockFinder;
    public final LockedBoardView boardView;

    public LockedSwapBoardController(GameContext context, TileGrid grid) {
        super(context, grid);

        matchFinder = new RowEffect(context);
        lockFinder = new ColumnEffect(context);
        boardView = new LockedBoardView(context, l_2.O1);
    }

    @Override
    public void swapTiles(Tile firstTile, Tile secondTile) {
        float firstCellX = firstTile.x;
        float firstCellY = firstTile.y;
        // 1380 and 1280 are half of the 2760 by 2560 board space, so the view always starts from
        // the centre.
        boardView.setX(1380);
        boardView.setY(1280);
        // Runs from the centre to 100 left of and 600 above the tile's position; a tile at (630,
        // 680) gives an end point of (530, 80).
        boardView.pathTween.setRange(
                boardView.x,
                firstCellX - 100,
                boardView.y,
                firstCellY - 600
        );
        boardView.burst.start(boardView);
        boardView.sparkle.start(boardView);
        boardView.ripple.start(boardView);
        boardView.glow.start(boardView);
        boardView.pathTween.start(boardView);
        boardView.endTween.start(boardView);
        boardView.refresh();

        MyApplication.instance.adLoadManager.playSound(MySoundEvent.TILE_SLIDE);
    }

    @Override
    public void resolveMatches(Tile[][] tiles, Tile sourceTile, Tile targetTile, int rows, int columns) {
        // Both effects get the same source and grid size, and the event is posted only after both
        // have run.
        matchFinder.apply(tiles, sourceTile, rows, columns);
        lockFinder.apply(tiles, sourceTile, rows, columns);
        postEvent(GamePlayerEvent.PLAYER_USE_BOOSTER);
    }

    @Override
    public boolean canSwap(Tile sourceTile, Tile targetTile) {
        // A null target passes, because only the source is checked.
        return !(sourceTile instanceof EmptyTile);
    }
}
