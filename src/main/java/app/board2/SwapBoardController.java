/*
 * Booster controller that works on the picked tile alone. Any tile that is not an EmptyTile is
 * accepted. The view flies from the board centre to a point above and left of the tile and then
 * drops towards it. After the timer, BurstEffect is applied at the source and then the booster
 * event is posted. The target tile is never used.
 */
package app.board2;

import app.board.TileGrid;
import app.effect.BurstEffect;
import app.game.fruit.EmptyTile;
import boardview.SwapBoardView;
import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import engine.GameContext;
import tile.Tile;

/**
 * Animates {@link SwapBoardView} towards the selected tile and applies
 * {@link BurstEffect} to it.
 */
public final class SwapBoardController extends BoardTouchController {

    public final BurstEffect matchFinder;
    public final SwapBoardView boardView;

    public SwapBoardController(GameContext context, TileGrid grid) {
        super(context, grid);

        matchFinder = new BurstEffect(context);
        boardView = new SwapBoardView(context, l_2.Q1);
    }

    @Override
    public void swapTiles(Tile firstTile, Tile secondTile) {
        float targetCellX = firstTile.x;
        float targetCellY = firstTile.y;
        boardView.setX(1380);
        boardView.setY(1280);
        // Example: a tile at (630, 680) gives a path from (1380, 1280) to (330, -220).
        boardView.pathTween.setRange(
                boardView.x,
                targetCellX - 300,
                boardView.y,
                targetCellY - 900
        );
        // Sets a range on y only. It starts where pathTween ends, 900 above the tile, and finishes
        // 300 above it: -220 to 380 in the example above.
        boardView.endTween.setRange(
                targetCellY - 900,
                targetCellY - 300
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
    public void resolveMatches(Tile[][] board, Tile sourceTile, Tile changedTile, int rows, int columns) {
        matchFinder.apply(board, sourceTile, rows, columns);
        postEvent(GamePlayerEvent.PLAYER_USE_BOOSTER);
    }

    @Override
    public boolean canSwap(Tile sourceTile, Tile targetTile) {
        // Accepts even a null target, because only the source is checked.
        return !(sourceTile instanceof EmptyTile);
    }
}
