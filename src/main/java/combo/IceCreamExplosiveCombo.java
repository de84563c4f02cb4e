/*
 * Handles a swap of an ice-cream tile with an explosive tile, in either order. Every idle tile
 * sharing the explosive tile's fruit type becomes explosive, gets a beam from the ice-cream tile,
 * and is queued in cleared. The swapped pair is consumed and removed at once, while the queued
 * tiles are cleared only when the 1200 ms delayTimer calls onComplete.
 */
package combo;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;

import java.util.ArrayList;

import tile.Tile;
import engine.GameContext;
import game.timer2.TimedSequence;

/**
 * Triggered when an ice-cream tile and an explosive tile are swapped together.
 * All idle tiles of the same FruitTypeEnum as the explosive tile are converted
 * to explosive and queued for deferred clearing.
 */
public final class IceCreamExplosiveCombo extends SpecialCombo implements TimedSequence.StepListener {

    public final TimedSequence delayTimer;
    /**
     * clearSameFruit fills this list and onComplete empties it; tiles queued by a later combo
     * before the timer ends join the same list.
     */
    public final ArrayList<Tile> cleared = new ArrayList<>();

    public IceCreamExplosiveCombo(GameContext context) {
        super(context);
        delayTimer = new TimedSequence(context, this, 1200L);
    }

    @Override
    public boolean tryCombo(Tile[][] grid, Tile tile1, Tile tile2, int rows, int cols) {
        if (tile1.specialType == SpecialTypeEnum.ICE_CREAM
                && tile2.specialType == SpecialTypeEnum.EXPLOSIVE) {
            clearSameFruit(grid, tile1, tile2, rows, cols);
            return true;
        }

        if (tile2.specialType == SpecialTypeEnum.ICE_CREAM
                && tile1.specialType == SpecialTypeEnum.EXPLOSIVE) {
            // The arguments are swapped so clearSameFruit always gets the ice-cream tile first and
            // the explosive tile second.
            clearSameFruit(grid, tile2, tile1, rows, cols);
            return true;
        }

        return false;
    }

    @Override
    public void onCombined(Tile tile1, Tile tile2) {
        super.onCombined(tile1, tile2);
        // tile2 here is the explosive tile, since clearSameFruit passes it second.
        tile2.consume();
        tile1.remove();
        tile2.remove();
    }

    /** Convert all same-fruit tiles to explosive, queue them, then wait 1.2s. */
    public final void clearSameFruit(Tile[][] grid, Tile anchor1, Tile anchor2, int rows, int cols) {
        anchor1.state = TileStateEnum.MATCH;
        anchor2.state = TileStateEnum.MATCH;

        // The anchors were just set to MATCH, so the IDLE check below skips them even when they
        // share this fruit.
        FruitTypeEnum targetFruit = anchor2.fruitType;

        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                Tile t = grid[r][c];
                if (t.fruitType == targetFruit && t.state == TileStateEnum.IDLE) {
                    t.setSpecialType(SpecialTypeEnum.EXPLOSIVE);
                    cleared.add(t);
                    aimBeam(anchor1, t);
                }
            }
        }

        onCombined(anchor1, anchor2);
        delayTimer.reset();
    }

    @Override
    public void onComplete(TimedSequence sequence) {
        for (int i = 0, size = cleared.size(); i < size; i++) {
            cleared.get(i).clear();
        }
        cleared.clear();
    }

    @Override
    public long getDelay() {
        return 1200L;
    }
}
