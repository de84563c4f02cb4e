package tile;

/** Told when a tile is reset to a new fruit at the top of the board. */
public interface TileListener {
    void onReset(Tile tile);
}
