/*
 * Pairs OverlayGrid's shell sprites with ModeGrid's remaining-hit counts, indexed by the same row
 * and column; every clear on a shelled cell spends one hit and is absorbed, including the one that
 * breaks it, so the tile under it stays.
 */
package app.layer;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

import app.grid.ModeGrid;
import app.grid.OverlayGrid;
import app.shell.ShellLayoutSprite;
import tile.Tile;

/** The shell layer: a shell takes the clears on its cell until it breaks, keeping its tile. */
public final class OverlayGridProcessor implements LayerProcessor {
    public final OverlayGrid shells;
    public final ModeGrid hits;

    public OverlayGridProcessor(OverlayGrid shells, ModeGrid hits) {
        this.shells = shells;
        this.hits = hits;
    }

    @Override
    public void prepare(Tile[][] tiles) {
        for (ShellLayoutSprite[] row : shells.shells) {
            for (ShellLayoutSprite shell : row) {
                if (shell != null) shell.show();
            }
        }
    }

    @Override
    public boolean onClear(Tile tile) {
        ShellLayoutSprite shell = shells.shells[tile.row][tile.column];
        if (shell == null) return false;
        // With hits 2, the first clear leaves 1 and keeps the shell; the second reaches 0, removes
        // it and plays the effect.
        if (--hits.hits[tile.row][tile.column] <= 0) {
            shells.shells[tile.row][tile.column] = null;
            shell.showEffect();
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.COLLECT_SHELL);
            shell.hide();
        }
        return true;
    }
}
