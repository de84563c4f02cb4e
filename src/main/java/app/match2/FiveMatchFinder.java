/*
 * Looks for one swap that would line up five tiles of one fruit type: same-type tiles at offsets
 * 0, 1, 3 and 4 along a column or row, a movable middle cell, and a same-type movable tile beside
 * that middle cell. Columns are scanned before rows, and the first hit is returned. The result is
 * the shared matched list, which is cleared at the start of each call and stays empty when nothing
 * fits.
 */
package app.match2;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;

import tile.Tile;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现了 MatchFinder 接口，用于查找游戏板上的五个垂直或水平匹配的瓦片。
 * 该类在每次调用 findMatches 方法之前清除之前找到的匹配列表，
 * 并提供找到的匹配列表。
 */
public final class FiveMatchFinder implements MatchFinder {

    // 存储找到的匹配列表
    public final ArrayList<Tile> matched;

    /**
     * 构造函数，初始化匹配列表。
     */
    public FiveMatchFinder() {
        matched = new ArrayList<>();
    }

    /**
     * 查找五个连续的瓦片进行垂直或水平匹配。
     *
     * @param tiles 游戏板的瓦片二维数组。
     * @param rows  游戏板的行数。
     * @param cols  游戏板的列数。
     * @return 一个包含找到的匹配项的列表。
     */
    @Override
    public List<Tile> findMatches(Tile[][] tiles, int rows, int cols) {
        // 每次调用前清空之前找到的匹配列表
        matched.clear();
        // 查找垂直方向的五连匹配
        for (int i = 0; i < rows - 4; i++) {
            // The outer bound rows - 4 keeps i + 4 on the board; with rows = 9, i runs from 0 to 4
            // and the last window covers rows 4 to 8.
            for (int j = 0; j < cols; j++) {
                FruitTypeEnum type = tiles[i][j].fruitType;
                // Only the top tile is checked with isFruit; the other three qualify by sharing
                // its fruitType. The gap cell at i + 2 is not compared by type, only checked to be
                // movable.
                if (tiles[i][j].isFruit() && type == tiles[i + 1][j].fruitType && type == tiles[i + 3][j].fruitType
                        && type == tiles[i + 4][j].fruitType && tiles[i + 2][j].isMovable()) {
                    if (j > 0 && type == tiles[i + 2][j - 1].fruitType && tiles[i + 2][j - 1].isMovable()) {
                        // 匹配到了垂直方向的五连
                        matched.add(tiles[i][j]);
                        matched.add(tiles[i + 1][j]);
                        // The third entry is the side tile next to the gap, not the gap tile
                        // itself.
                        matched.add(tiles[i + 2][j - 1]);
                        matched.add(tiles[i + 3][j]);
                        matched.add(tiles[i + 4][j]);
                        // Returning here means the left neighbour wins over the right one when
                        // both qualify.
                        return matched;
                    }
                    if (j < cols - 1 && type == tiles[i + 2][j + 1].fruitType && tiles[i + 2][j + 1].isMovable()) {
                        // 匹配到了垂直方向的五连
                        matched.add(tiles[i][j]);
                        matched.add(tiles[i + 1][j]);
                        matched.add(tiles[i + 2][j + 1]);
                        matched.add(tiles[i + 3][j]);
                        matched.add(tiles[i + 4][j]);
                        return matched;
                    }
                }
            }
        }


        // 查找水平方向的五连匹配
        for (int i = 0; i < rows; i++) {
            // This uses the same windowing as the vertical pass, but along the row: j + 4 must
            // stay below cols.
            for (int j = 0; j < cols - 4; j++) {
                FruitTypeEnum type = tiles[i][j].fruitType;
                if (tiles[i][j].isFruit() && type == tiles[i][j + 1].fruitType && type == tiles[i][j + 3].fruitType
                        && type == tiles[i][j + 4].fruitType && tiles[i][j + 2].isMovable()) {
                    // The i > 0 guard protects the read above the gap; i < rows - 1 does the same
                    // for the row beneath.
                    if (i > 0 && type == tiles[i - 1][j + 2].fruitType && tiles[i - 1][j + 2].isMovable()) {
                        // 匹配到了水平方向的五连
                        matched.add(tiles[i][j]);
                        matched.add(tiles[i][j + 1]);
                        matched.add(tiles[i - 1][j + 2]);
                        matched.add(tiles[i][j + 3]);
                        matched.add(tiles[i][j + 4]);
                        return matched;
                    }
                    if (i < rows - 1 && type == tiles[i + 1][j + 2].fruitType && tiles[i + 1][j + 2].isMovable()) {
                        // 匹配到了水平方向的五连
                        matched.add(tiles[i][j]);
                        matched.add(tiles[i][j + 1]);
                        matched.add(tiles[i + 1][j + 2]);
                        matched.add(tiles[i][j + 3]);
                        matched.add(tiles[i][j + 4]);
                        return matched;
                    }
                }
            }
        }

        // 返回找到的匹配项列表
        return matched;
    }
}
