/*
 * Reports the first two side-by-side movable tiles whose specialType is not NONE. Horizontal pairs
 * are scanned row by row before any vertical pair. The result is the shared matched list, cleared
 * on each call, holding either two tiles (left or upper one first) or none.
 */
package app.match2;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;

import tile.Tile;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现 MatchFinder 接口，用于查找游戏板上的特殊瓦片匹配。
 * 该类提供的方法可以用于查找水平或垂直方向上特殊瓦片的匹配。
 */
public final class SpecialPairMatcher implements MatchFinder {

    // 存储匹配的瓦片的列表
    public final ArrayList<Tile> matched;

    /**
     * 构造函数，初始化匹配列表。
     */
    public SpecialPairMatcher() {
        matched = new ArrayList<>();
    }


    /**
     * 在给定的游戏板上查找匹配的特殊瓦片对。
     *
     * @param tiles 游戏板的瓦片二维数组。
     * @param rows  游戏板的行数。
     * @param cols  游戏板的列数。
     * @return 匹配的特殊瓦片列表。
     */
    @Override
    public List<Tile> findMatches(Tile[][] tiles, int rows, int cols) {
        // 清空之前的匹配列表
        matched.clear();

        // 查找水平方向上的匹配
        for (int i = 0; i < rows; i++) {
            // j stops at cols - 2 so that j + 1 stays in range; the vertical pass bounds i by rows
            // - 1 in the same way.
            for (int j = 0; j < cols - 1; j++) {
                Tile tile = tiles[i][j];
                Tile nextTile = tiles[i][j + 1];
                // 检查当前瓦片和下一个瓦片是否都可移动并且都是特殊瓦片
                if (tile.isMovable() && nextTile.isMovable() && tile.specialType != SpecialTypeEnum.NONE && nextTile.specialType != SpecialTypeEnum.NONE) {
                    // 找到匹配的特殊瓦片对，添加到列表中并立即返回
                    matched.add(tile);
                    matched.add(nextTile);
                    // Returning at once gives any horizontal pair priority, even over a vertical
                    // pair in an earlier row.
                    return matched;
                }
            }
        }

        // 查找垂直方向上的匹配
        for (int i = 0; i < rows - 1; i++) {
            for (int j = 0; j < cols; j++) {
                Tile tile = tiles[i][j];
                Tile nextTile = tiles[i + 1][j];
                // 检查当前瓦片和下一个瓦片是否都可移动并且都是特殊瓦片
                if (tile.isMovable() && nextTile.isMovable() && tile.specialType != SpecialTypeEnum.NONE && nextTile.specialType != SpecialTypeEnum.NONE) {
                    // 找到匹配的特殊瓦片对，添加到列表中并立即返回
                    matched.add(tile);
                    matched.add(nextTile);
                    return matched;
                }
            }
        }
        // 返回找到的匹配列表
        return matched;
    }
}
