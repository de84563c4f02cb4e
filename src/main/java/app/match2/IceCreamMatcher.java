/*
 * Finds the first movable ice-cream special tile, in row-major order, that touches a movable tile
 * passing isFruit, and returns the pair with the ice-cream tile first. Neighbours are tried above,
 * below, left, then right, so the earliest qualifying direction decides the partner. The shared
 * matched list is cleared on every call.
 */
package app.match2;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;

import tile.Tile;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现 MatchFinder 接口，用于在游戏板上查找冰淇淋瓦片的匹配。
 * 通过遍历游戏板的瓦片，寻找冰淇淋瓦片，并查找其上下左右是否存
 * 在匹配的瓦片。
 */
public final class IceCreamMatcher implements MatchFinder {

    // 存储匹配的瓦片的列表
    public final ArrayList<Tile> matched;

    /**
     * 构造函数，初始化匹配列表。
     */
    public IceCreamMatcher() {
        matched = new ArrayList<>();
    }

    /**
     * 在给定的游戏板上查找冰淇淋瓦片的匹配。
     *
     * @param tiles 游戏板的瓦片二维数组。
     * @param rows  游戏板的行数。
     * @param cols  游戏板的列数。
     * @return 匹配的冰淇淋瓦片列表。
     */
    @Override
    public List<Tile> findMatches(Tile[][] tiles, int rows, int cols) {
        // 清空之前的匹配列表
        matched.clear();
        // 遍历游戏板寻找冰淇淋瓦片
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Tiles that are not ICE_CREAM, and ice-cream tiles that are not movable, are
                // skipped. A neighbour must pass isFruit, so two adjacent special tiles are not
                // paired here.
                Tile tile = tiles[i][j];
                // 判断是否为冰淇淋瓦片且可移动
                if (tile.specialType == SpecialTypeEnum.ICE_CREAM && tile.isMovable()) {
                    // 检查上方是否有匹配的瓦片
                    if (i > 0 && tiles[i - 1][j].isFruit() && tiles[i - 1][j].isMovable()) {
                        // Each branch checks its index before reading, for example i > 0 before
                        // row i - 1. Edge tiles therefore only try the neighbours that exist.
                        matched.add(tile);
                        matched.add(tiles[i - 1][j]);
                        return matched;
                    }
                    // 检查下方是否有匹配的瓦片
                    if (i < rows - 1 && tiles[i + 1][j].isFruit() && tiles[i + 1][j].isMovable()) {
                        matched.add(tile);
                        matched.add(tiles[i + 1][j]);
                        return matched;
                    }
                    // 检查左方是否有匹配的瓦片
                    if (j > 0 && tiles[i][j - 1].isFruit() && tiles[i][j - 1].isMovable()) {
                        matched.add(tile);
                        matched.add(tiles[i][j - 1]);
                        return matched;
                    }
                    // 检查右方是否有匹配的瓦片
                    if (j < cols - 1 && tiles[i][j + 1].isFruit() && tiles[i][j + 1].isMovable()) {
                        matched.add(tile);
                        matched.add(tiles[i][j + 1]);
                        return matched;
                    }
                }
            }
        }
        // This is reached only when no movable ice-cream tile has a qualifying neighbour; the list
        // is then empty.
        return matched;
    }
}
