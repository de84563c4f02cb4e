/*
 * Drives a two-tile swap animation frame by frame. startSwap records the pair and starts the
 * entity, and each update advances both tiles. Once neither tile is animating, the optional
 * listener is told and the entity detaches.
 */
package app.game.board;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import engine.GameContext;
import game.entity.AbstractEntity;
import tile.Tile;

public final class TileSwapAnimator extends AbstractEntity {

    public SwapListener listener;
    public Tile firstTile;
    public Tile secondTile;

    public TileSwapAnimator(GameContext gameContext) {
        super(gameContext);
    }

    @Override
    public final void onUpdate(long t) {
        firstTile.animate(t);
        secondTile.animate(t);

        if (!firstTile.isAnimating() && !secondTile.isAnimating()) {
            SwapListener listener = this.listener;
            if (listener != null) {
                listener.onSwapped(firstTile, secondTile);
            }

            detach();
        }
    }

    public final void startSwap(Tile first, Tile second) {
        firstTile = first;
        secondTile = second;
        MyApplication.instance.adLoadManager.play(
                MySoundEvent.TILE_SWAP
        );
        start();
    }

    /**
     * Implemented by BoardScene to learn when the player's swap has finished animating.
     */
    public interface SwapListener {
        void onSwapped(Tile first, Tile second);
    }
}
