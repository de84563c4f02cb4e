/*
 * Contract for an effect run on a tile grid, given the activated tile and the grid's row count (i)
 * and column count (i2).
 */
package app.effect;

import tile.Tile;

public interface EffectStrategy {
    void apply(Tile[][] tiles, Tile tile, int i, int i2);
}
