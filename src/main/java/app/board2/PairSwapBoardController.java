/*
 * Booster controller that exchanges two neighbouring tiles. canSwap needs a target, and both tiles
 * must be movable. swapTiles flies the view from the board centre to the source and then on to the
 * target. After the timer, resolveMatches hands both tiles to matchFinder. The booster event is
 * posted from the onSwapped callback, not straight away.
 */
package app.board2;

import app.board.TileGrid;
import app.game.board.TileSwapAnimator;
import boardview.PairBoardView;
import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import engine.GameContext;
import tile.Tile;

/**
 * Swaps two movable neighbouring tiles with {@link TileSwapAnimator} and uses
 * {@link PairBoardView} for the transition.
 */
public final class PairSwapBoardController extends BoardTouchController
        implements TileSwapAnimator.SwapListener {

    public final PairBoardView boardView;
    public final TileSwapAnimator matchFinder;

    public PairSwapBoardController(GameContext context, TileGrid grid) {
        super(context, grid);

        matchFinder = new TileSwapAnimator(context);
        // Registers this controller so onSwapped is called back; without this line the booster
        // event would never be posted.
        matchFinder.listener = this;

        boardView = new PairBoardView(context, l_2.P1);
    }

    @Override
    public void swapTiles(Tile sourceTile, Tile targetTile) {
        float sourceX = sourceTile.x;
        float sourceY = sourceTile.y;
        float targetX = targetTile.x;
        float targetY = targetTile.y;
        boardView.setX(1380);
        boardView.setY(1280);
        // First leg runs from the centre (1380, 1280) to the source tile's position.
        boardView.pathTween.setRange(
                boardView.x,
                sourceX,
                boardView.y,
                sourceY
        );
        // Second leg starts where the first ends and runs on to the target, so the two tweens form
        // one path.
        boardView.endTween.setRange(
                sourceX,
                targetX,
                sourceY,
                targetY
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
        // Called with the same board and tiles before the animated swap starts.
        l_2.w(board, sourceTile, changedTile);
        // The booster event waits for onSwapped.
        matchFinder.startSwap(sourceTile, changedTile);
    }

    @Override
    public void onSwapped(Tile sourceTile, Tile targetTile) {
        postEvent(GamePlayerEvent.PLAYER_USE_BOOSTER);
    }

    @Override
    public boolean canSwap(Tile sourceTile, Tile targetTile) {
        // The null check must come first, because action 1 can leave targetTile null.
        return targetTile != null && sourceTile.isMovable() && targetTile.isMovable();
    }
}
