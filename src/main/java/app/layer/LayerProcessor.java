package app.layer;

import tile.Tile;

/** One layer of the board over or under the tiles, as the match rules meet it. */
public interface LayerProcessor {
    /** Shows the layer on the board of {@code tiles} before play starts. */
    void prepare(Tile[][] tiles);

    /**
     * The tile is cleared: the layer's piece on its cell takes the hit. Returns true when the piece
     * takes the clear in the tile's place, so that the tile stays.
     */
    boolean onClear(Tile tile);
}
