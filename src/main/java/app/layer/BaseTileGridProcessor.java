package app.layer;

import app.board.tiles.TileGrid;
import tile.HoneyTile;
import tile.Tile;

/** The entry arrows: they bob over the cells where new tiles come in, and take no hits. */
public final class BaseTileGridProcessor implements LayerProcessor {
    public final TileGrid arrows;

    public BaseTileGridProcessor(TileGrid arrows) {
        this.arrows = arrows;
    }

    @Override
    public void prepare(Tile[][] tiles) {
        for (HoneyTile[] row : arrows.tiles) {
            for (HoneyTile arrow : row) {
                if (arrow != null) arrow.show();
            }
        }
    }

    @Override
    public boolean onClear(Tile tile) {
        return false;
    }
}
