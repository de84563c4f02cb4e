/*
 * Common contract for the board scanners here: given a grid and its size, return matched tiles.
 */
package app.match2;

import tile.Tile;

import java.util.List;

public interface MatchFinder {
    List<Tile> findMatches(Tile[][] grid, int row, int col);
}
