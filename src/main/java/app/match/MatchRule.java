/*
 * Contract for scanning a grid of cellsY rows by cellsX columns.
 */
package app.match;

import tile.Tile;

public interface MatchRule {
    void scan(Tile[][] grid,int cellsY,int cellsX);
}
