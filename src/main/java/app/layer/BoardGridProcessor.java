/*
 * Sets off the honey piece under a cleared tile, with its sound, and never keeps the tile from
 * clearing.
 */
package app.layer;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

import app.board.TileGrid;
import tile.HoneyTile;
import tile.Tile;

/** The honey layer: a clear on a cell of its layout spreads the honey there. */
public final class BoardGridProcessor implements LayerProcessor {
    public final TileGrid honey;

    public BoardGridProcessor(TileGrid honey) {
        this.honey = honey;
    }

    @Override
    public void prepare(Tile[][] tiles) {
    }

    @Override
    public boolean onClear(Tile tile) {
        HoneyTile piece = honey.getHoneyTile(tile.row, tile.column);
        // A piece that is already running is left alone, so repeated clears on the cell neither
        // restart it nor replay the sound.
        if (piece != null && !piece.running) {
            piece.activate();
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.HONEY_EXPLODE);
        }
        return false;
    }
}
