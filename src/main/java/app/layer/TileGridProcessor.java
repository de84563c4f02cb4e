/*
 * Freezes every locked tile before play and frees it on its first clear: the lock goes, the tile
 * can move again, and that clear is spent on the lock.
 */
package app.layer;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

import app.board.tiles.TileGrid;
import tile.HoneyTile;
import tile.Tile;

/** The lock layer: a locked tile cannot move, and a clear on it breaks the lock instead. */
public final class TileGridProcessor implements LayerProcessor {
    public final TileGrid locks;

    public TileGridProcessor(TileGrid locks) {
        this.locks = locks;
    }

    @Override
    public void prepare(Tile[][] tiles) {
        for (int r = 0; r < locks.rows; r++) {
            for (int c = 0; c < locks.columns; c++) {
                if (locks.tiles[r][c] == null) continue;
                locks.tiles[r][c].show();
                // The tile array needs a tile at every locked cell; a null there throws.
                tiles[r][c].setMovable(false);
            }
        }
    }

    @Override
    public boolean onClear(Tile tile) {
        HoneyTile lock = locks.tiles[tile.row][tile.column];
        if (lock == null) return false;
        // Cleared before the effect plays, so a further clear here finds no lock and clears the
        // tile.
        locks.tiles[tile.row][tile.column] = null;
        lock.showEffect();
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.LOCK_EXPLODE);
        lock.hide();
        tile.setMovable(true);
        return true;
    }
}
