/*
 * Looks for a swap that would complete a line of four tiles of one fruit type, built around a seed
 * pair of two equal adjacent tiles. Column pairs are examined before row pairs. For each pair,
 * four placements are tried: the gap two steps past the pair or one step before it, with a
 * same-type arm tile on either side of that gap. The first hit is handed to one of four static
 * helpers. Each helper appends the seed pair, the arm, the far end and possibly extra same-type
 * tiles into the shared matched list, which findMatches clears first and then returns.
 */
package app.match2;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;

import tile.Tile;

import java.util.ArrayList;
import java.util.List;

/**
 * TShapeMatcher类是一个自定义的匹配处理器，实现了MatchFinder接口。
 * 它的主要功能是在一个游戏板上查找符合特定形状要求的匹配，主要是T形和直线形的匹配。
 */
public final class TShapeMatcher implements MatchFinder {

    // 使用 ArrayList 存储匹配到的瓦片
    public final ArrayList<Tile> matched;

    /**
     * TShapeMatcher类的构造函数。
     * 初始化 ArrayList 用于存储匹配到的瓦片。
     */
    public TShapeMatcher() {
        matched = new ArrayList<>();
    }

    /**
     * 根据传入的二维瓦片数组和其行列数，查找匹配的瓦片。
     *
     * @param tiles 二维瓦片数组。
     * @param rows  瓦片数组的行数。
     * @param cols  瓦片数组的列数。
     * @return 匹配到的瓦片列表。
     */
    @Override
    public List<Tile> findMatches(Tile[][] tiles, int rows, int cols) {
        // Clearing here drops the previous result; the helpers only ever append.
        matched.clear();
        // 查找竖向的匹配
        for (int i = 0; i < rows - 1; i++) {
            for (int j = 0; j < cols; j++) {
                FruitTypeEnum type = tiles[i][j].fruitType;
                // Only the seed tile is checked with isFruit; every other tile in a pattern
                // qualifies by equal fruitType.
                if (tiles[i][j].isFruit() && type == tiles[i + 1][j].fruitType) {
                    // This case puts the gap below the pair at row i + 2, with the arm on its
                    // left. i < rows - 3 keeps i + 3 in range: with rows = 8, i goes up to 4 and
                    // the far end sits at row 7. Both the arm and the gap must be movable.
                    if (i < rows - 3 && j > 0 && type == tiles[i + 2][j - 1].fruitType && type == tiles[i + 3][j].fruitType
                            && tiles[i + 2][j - 1].isMovable() && tiles[i + 2][j].isMovable()) {
                        TCommon(matched, tiles, type ,i, j, cols, i + 2, i + 3);
                        return matched;
                    }
                    if (i < rows - 3 && j < cols - 1 && type == tiles[i + 2][j + 1].fruitType
                            && type == tiles[i + 3][j].fruitType && tiles[i + 2][j + 1].isMovable() && tiles[i + 2][j].isMovable()) {
                        TReverCommon(matched, cols, tiles, type, i, j, i + 2, i + 3);
                        return matched;
                    }
                    // Here the gap is above the pair at row i - 1 and the far end at i - 2, which
                    // needs i > 1. The same helpers serve both directions through armRow and
                    // farRow.
                    if (i > 1 && j > 0 && type == tiles[i - 1][j - 1].fruitType && type == tiles[i - 2][j].fruitType
                            && tiles[i - 1][j - 1].isMovable() && tiles[i - 1][j].isMovable()) {
                        TCommon(matched, tiles, type, i, j, cols, i - 1, i - 2);
                        return matched;
                    }
                    if (i > 1 && j < cols - 1&& type == tiles[i - 1][j + 1].fruitType
                            && type == tiles[i - 2][j].fruitType && tiles[i - 1][j + 1].isMovable() && tiles[i - 1][j].isMovable()) {
                        TReverCommon(matched, cols, tiles, type, i, j, i - 1, i - 2);
                        return matched;
                    }
                }
            }
        }

        // 查找横向的匹配
        for (int i = 0; i < rows; i++) {
            // For row pairs, j stops at cols - 2 so the partner at j + 1 exists; each case below
            // adds its own guard for j + 3 or j - 2.
            for (int j = 0; j < cols - 1; j++) {
                FruitTypeEnum type = tiles[i][j].fruitType;
                if (tiles[i][j].isFruit() && type == tiles[i][j + 1].fruitType) {
                    // The arm sits above the gap at column j + 2, with the far end at j + 3. The
                    // later cases move the arm below the gap, or the gap to column j - 1.
                    if (i > 0 && j < cols - 3 && type == tiles[i - 1][j + 2].fruitType && type == tiles[i][j + 3].fruitType
                            && tiles[i - 1][j + 2].isMovable() && tiles[i][j + 2].isMovable()) {
                        TShapeCommon(matched, rows, tiles, type ,i, j, j + 2, j + 3);
                        return matched;
                    }
                    if (i < rows - 1 && j < cols - 3 && type == tiles[i + 1][j + 2].fruitType
                            && type == tiles[i][j + 3].fruitType && tiles[i + 1][j + 2].isMovable() && tiles[i][j + 2].isMovable()) {
                        TShapeReverCommon(matched, rows, tiles, type, i, j, j + 2, j + 3);
                        return matched;
                    }
                    if (i > 0 && j > 1 && type == tiles[i - 1][j - 1].fruitType && type == tiles[i][j - 2].fruitType
                            && tiles[i - 1][j - 1].isMovable() && tiles[i][j - 1].isMovable()) {
                        TShapeCommon(matched, rows, tiles, type ,  i, j, j - 1, j - 2);
                        return matched;
                    }
                    if (i < rows - 1 && j > 1 && type == tiles[i + 1][j - 1].fruitType && type == tiles[i][j - 2].fruitType
                            && tiles[i + 1][j - 1].isMovable() && tiles[i][j - 1].isMovable()) {
                        TShapeReverCommon(matched, rows, tiles, type, i, j, j - 1, j - 2);
                        return matched;
                    }
                }
            }
        }
        return matched;
    }

    /**
     * 收集竖向T形匹配的通用方法，突出的瓦片在左侧
     * @param matched     用于存储匹配瓦片的列表
     * @param tiles       当前游戏中的瓦片数组
     * @param type        要匹配的特定水果类型
     * @param i           当前处理的行索引
     * @param j           当前处理的列索引
     * @param cols        瓦片数组的列数
     * @param armRow      突出瓦片所在的行
     * @param farRow      同列另一端瓦片所在的行
     */
    private static void TCommon(List<Tile> matched, final Tile[][] tiles, FruitTypeEnum type, int i, int j, int cols, int armRow, int farRow) {
        // The first four entries are always seed, partner, arm and far end, in that order,
        // whichever side the gap is on.
        matched.add(tiles[i][j]);
        matched.add(tiles[i + 1][j]);
        matched.add(tiles[armRow][j - 1]);
        matched.add(tiles[farRow][j]);
        // The extra tiles are compared by fruitType only, without isMovable. For example, with j =
        // 3, columns 1, 4 and 5 of armRow may be added.
        if (j > 1 && type == tiles[armRow][j - 2].fruitType) {
            matched.add(tiles[armRow][j - 2]);
        }
        if (j < cols - 1 && type == tiles[armRow][j + 1].fruitType) {
            matched.add(tiles[armRow][j + 1]);
            // Column j + 2 is read only after j + 1 matched, so only a contiguous run is added.
            if (j < cols - 2 && type == tiles[armRow][j + 2].fruitType) {
                matched.add(tiles[armRow][j + 2]);
            }
        }
    }

    /**
     * 反转的竖向T形匹配的通用处理方法，突出的瓦片在右侧
     * @param matched     用于存储匹配瓦片的列表
     * @param cols        游戏板的列数
     * @param tiles       当前游戏中的瓦片数组
     * @param type        要匹配的特定水果类型
     * @param i           当前处理的行索引
     * @param j           当前处理的列索引
     * @param armRow      突出瓦片所在的行
     * @param farRow      同列另一端瓦片所在的行
     */
    private static void TReverCommon(List<Tile> matched, int cols, final Tile[][] tiles, FruitTypeEnum type, int i, int j, int armRow, int farRow) {
        matched.add(tiles[i][j]);
        matched.add(tiles[i + 1][j]);
        matched.add(tiles[armRow][j + 1]);
        matched.add(tiles[farRow][j]);
        // Only the cell beyond the arm, column j + 2, is considered; nothing on the other side of
        // column j is added.
        if (j < cols - 2 && type == tiles[armRow][j + 2].fruitType) {
            matched.add(tiles[armRow][j + 2]);
        }
    }


    /**
     * 收集水平T形匹配的通用方法，突出的瓦片在上方
     * @param matched     用于存储匹配瓦片的列表
     * @param rows        游戏板的行数
     * @param tiles       当前游戏中的瓦片数组
     * @param type        要匹配的特定水果类型
     * @param i           当前处理的行索引
     * @param j           当前处理的列索引
     * @param armCol      突出瓦片所在的列
     * @param farCol      同行另一端瓦片所在的列
     */
    private static void TShapeCommon(List<Tile> matched, int rows, final Tile[][] tiles, FruitTypeEnum type, int i, int j, int armCol, int farCol) {
        // This is the row-pair counterpart of TCommon: the arm is in row i - 1, and extras come
        // from rows i - 2, i + 1 and i + 2 of armCol.
        matched.add(tiles[i][j]);
        matched.add(tiles[i][j + 1]);
        matched.add(tiles[i - 1][armCol]);
        matched.add(tiles[i][farCol]);
        if (i > 1 && type == tiles[i - 2][armCol].fruitType) {
            matched.add(tiles[i - 2][armCol]);
        }
        if (i < rows - 1 && type == tiles[i + 1][armCol].fruitType) {
            matched.add(tiles[i + 1][armCol]);
            if (i < rows - 2 && type == tiles[i + 2][armCol].fruitType) {
                matched.add(tiles[i + 2][armCol]);
            }
        }
    }

    /**
     * 反转的水平T形匹配的通用处理方法，突出的瓦片在下方
     * @param matched     用于存储匹配瓦片的列表
     * @param rows        游戏板的行数
     * @param tiles       当前游戏中的瓦片数组
     * @param type        要匹配的特定水果类型
     * @param i           当前处理的行索引
     * @param j           当前处理的列索引
     * @param armCol      突出瓦片所在的列
     * @param farCol      同行另一端瓦片所在的列
     */
    private static void TShapeReverCommon(List<Tile> matched, int rows, final Tile[][] tiles, FruitTypeEnum type, int i, int j, int armCol, int farCol) {
        matched.add(tiles[i][j]);
        matched.add(tiles[i][j + 1]);
        matched.add(tiles[i + 1][armCol]);
        matched.add(tiles[i][farCol]);
        // Only row i + 2 under the arm is considered; i < rows - 2 keeps that index on the board.
        if (i < rows - 2 && type == tiles[i + 2][armCol].fruitType) {
            matched.add(tiles[i + 2][armCol]);
        }
    }



}
