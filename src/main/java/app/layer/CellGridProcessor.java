package app.layer;

import app.grid.CellGrid;
import tile.Tile;

/**
 * Layout i's layer. No level has one and nothing in the game says what it does, so it takes no
 * hits.
 */
public final class CellGridProcessor implements LayerProcessor {
    public final CellGrid cells;

    public CellGridProcessor(CellGrid cells) {
        this.cells = cells;
    }

    @Override
    public void prepare(Tile[][] tiles) {
    }

    @Override
    public boolean onClear(Tile tile) {
        return false;
    }
}
