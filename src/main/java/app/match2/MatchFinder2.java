/*
 * Scans a grid of tiles for the first swap that would complete a run of three equal fruit types.
 * It checks four shapes in a fixed order: a vertical pair, a vertical pair with a gap, a
 * horizontal pair, and a horizontal pair with a gap. Each shape is anchored on a matchable tile
 * and tests only the cells that one move could bring into line. Both tiles of that swap must be
 * movable. The first hit puts three tiles into the shared matches list and returns it at once; if
 * every scan misses, the cleared list comes back empty.
 */
package app.match2;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;

import tile.Tile;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks for a single swap that would line up three tiles of the same fruit type.
 * Returns the three tiles involved, or an empty list when no such move exists.
 */
public final class MatchFinder2 implements MatchFinder {
    /**
     * Reused across calls and returned directly, so a list obtained from an earlier call is
     * cleared and refilled by the next call; the object therefore carries state between calls and
     * callers should copy a result they want to keep.
     */
    public final ArrayList matches = new ArrayList();

    /**
     * Expects a non-null Tile in every cell of the rows by cols area; an empty cell throws
     * NullPointerException as soon as its fruitType is read.
     */
    @Override
    public final List<Tile> findMatches(Tile[][] tiles, int rows, int cols) {
        // Clearing first keeps an earlier result out of this one and makes a miss return an empty
        // list.
        this.matches.clear();
        int row = 0;

        int col;
        FruitTypeEnum type;
        // two equal tiles stacked vertically
        while(row < rows - 1) {
            col = 0;

            while(col < cols) {
                type = tiles[row][col].fruitType;
                // Only the anchor is tested for matchable; the partner and the third tile are
                // compared by fruitType alone. The outer loop stops at rows - 1 so that row + 1
                // stays in range.
                if (tiles[row][col].isMatchable() && type == tiles[row + 1][col].fruitType) {
                    // The third tile sits diagonally below-left; swapping it with (row+2, col)
                    // extends the pair downward. Example: with rows = 5 and row = 3, the test row
                    // < rows - 2 fails, so both downward checks are skipped at the bottom edge.
                    if (row < rows - 2 && col > 0 && type == tiles[row + 2][col - 1].fruitType && tiles[row + 2][col - 1].isMovable() && tiles[row + 2][col].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row + 1][col]);
                        this.matches.add(tiles[row + 2][col - 1]);
                        return this.matches;
                    }

                    if (row < rows - 2 && col < cols - 1 && type == tiles[row + 2][col + 1].fruitType && tiles[row + 2][col + 1].isMovable() && tiles[row + 2][col].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row + 1][col]);
                        this.matches.add(tiles[row + 2][col + 1]);
                        return this.matches;
                    }

                    // These mirror the cases above in the upward direction: a diagonal tile in row
                    // - 1 swaps into (row-1, col) just above the pair, and row > 0 keeps that read
                    // inside the grid.
                    if (row > 0 && col > 0 && type == tiles[row - 1][col - 1].fruitType && tiles[row - 1][col - 1].isMovable() && tiles[row - 1][col].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row + 1][col]);
                        this.matches.add(tiles[row - 1][col - 1]);
                        return this.matches;
                    }

                    if (row > 0 && col < cols - 1 && type == tiles[row - 1][col + 1].fruitType && tiles[row - 1][col + 1].isMovable() && tiles[row - 1][col].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row + 1][col]);
                        this.matches.add(tiles[row - 1][col + 1]);
                        return this.matches;
                    }
                }

                ++col;
            }

            ++row;
        }

        // two equal tiles vertically with one gap between them
        for(row = 0; row < rows - 2; ++row) {
            for(col = 0; col < cols; ++col) {
                type = tiles[row][col].fruitType;
                // Here the anchor and the tile two rows down match, which leaves (row+1, col) as
                // the gap to fill.
                if (tiles[row][col].isMatchable() && type == tiles[row + 2][col].fruitType) {
                    // A neighbour beside the gap (left here, right in the next check) swaps into
                    // it to complete rows row, row+1 and row+2.
                    if (col > 0 && type == tiles[row + 1][col - 1].fruitType && tiles[row + 1][col - 1].isMovable() && tiles[row + 1][col].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row + 1][col - 1]);
                        this.matches.add(tiles[row + 2][col]);
                        return this.matches;
                    }

                    if (col < cols - 1 && type == tiles[row + 1][col + 1].fruitType && tiles[row + 1][col + 1].isMovable() && tiles[row + 1][col].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row + 1][col + 1]);
                        this.matches.add(tiles[row + 2][col]);
                        return this.matches;
                    }

                    // Swapping the anchor down into the gap lines up rows row+1 to row+3, so both
                    // the anchor and the gap tile must be movable. Example: types A B A A in rows
                    // row..row+3 become B A A A.
                    if (row < rows - 3 && type == tiles[row + 3][col].fruitType && tiles[row][col].isMovable() && tiles[row + 1][col].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row + 2][col]);
                        this.matches.add(tiles[row + 3][col]);
                        return this.matches;
                    }

                    // Swapping the gap with the lower match moves that match up to row+1, where it
                    // joins row-1 and row; the gap tile and the tile at row+2 are the pair that
                    // must move.
                    if (row > 0 && type == tiles[row - 1][col].fruitType && tiles[row + 1][col].isMovable() && tiles[row + 2][col].isMovable()) {
                        this.matches.add(tiles[row - 1][col]);
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row + 2][col]);
                        return this.matches;
                    }
                }
            }
        }

        // two equal tiles side by side
        for(row = 0; row < rows; ++row) {
            for(col = 0; col < cols - 1; ++col) {
                type = tiles[row][col].fruitType;
                // The same four tests turned sideways: the pair is (row, col) and (row, col+1),
                // and a diagonal tile swaps into the cell just right of the pair (col+2) or just
                // left of it (col-1).
                if (tiles[row][col].isMatchable() && type == tiles[row][col + 1].fruitType) {
                    if (row > 0 && col < cols - 2 && type == tiles[row - 1][col + 2].fruitType && tiles[row - 1][col + 2].isMovable() && tiles[row][col + 2].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row][col + 1]);
                        this.matches.add(tiles[row - 1][col + 2]);
                        return this.matches;
                    }

                    if (row < rows - 1 && col < cols - 2 && type == tiles[row + 1][col + 2].fruitType && tiles[row + 1][col + 2].isMovable() && tiles[row][col + 2].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row][col + 1]);
                        this.matches.add(tiles[row + 1][col + 2]);
                        return this.matches;
                    }

                    if (row > 0 && col > 0 && type == tiles[row - 1][col - 1].fruitType && tiles[row - 1][col - 1].isMovable() && tiles[row][col - 1].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row][col + 1]);
                        this.matches.add(tiles[row - 1][col - 1]);
                        return this.matches;
                    }

                    if (row < rows - 1 && col > 0 && type == tiles[row + 1][col - 1].fruitType && tiles[row + 1][col - 1].isMovable() && tiles[row][col - 1].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row][col + 1]);
                        this.matches.add(tiles[row + 1][col - 1]);
                        return this.matches;
                    }
                }
            }
        }

        // two equal tiles horizontally with one gap between them
        for(row = 0; row < rows; ++row) {
            for(col = 0; col < cols - 2; ++col) {
                type = tiles[row][col].fruitType;
                // The gap is at col+1. The first two checks fill it from above or from below. The
                // last two slide an end tile inward when a further match lies at col+3 or col-1.
                if (tiles[row][col].isMatchable() && type == tiles[row][col + 2].fruitType) {
                    if (row > 0 && type == tiles[row - 1][col + 1].fruitType && tiles[row - 1][col + 1].isMovable() && tiles[row][col + 1].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row - 1][col + 1]);
                        this.matches.add(tiles[row][col + 2]);
                        return this.matches;
                    }

                    if (row < rows - 1 && type == tiles[row + 1][col + 1].fruitType && tiles[row + 1][col + 1].isMovable() && tiles[row][col + 1].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row + 1][col + 1]);
                        this.matches.add(tiles[row][col + 2]);
                        return this.matches;
                    }

                    // Example: types A B A A in columns col..col+3; swapping col with col+1 gives
                    // A at col+1..col+3.
                    if (col < cols - 3 && type == tiles[row][col + 3].fruitType && tiles[row][col].isMovable() && tiles[row][col + 1].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row][col + 2]);
                        this.matches.add(tiles[row][col + 3]);
                        return this.matches;
                    }

                    if (col > 0 && type == tiles[row][col - 1].fruitType && tiles[row][col + 2].isMovable() && tiles[row][col + 1].isMovable()) {
                        this.matches.add(tiles[row][col]);
                        this.matches.add(tiles[row][col + 2]);
                        this.matches.add(tiles[row][col - 1]);
                        return this.matches;
                    }
                }
            }
        }

        // Reached only when all four scans miss, so the list is empty here.
        return this.matches;
    }
}
