package picker;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;

import java.util.ArrayList;

import app.board.TileGrid;
import tile.Tile;
import util.RandomUtil;

/** Picks the fruit for a new or reshuffled tile. */
public final class FruitPicker {
    private static final FruitTypeEnum[] FRUITS = {
            FruitTypeEnum.LEMON, FruitTypeEnum.CHERRY, FruitTypeEnum.STRAWBERRY, FruitTypeEnum.COCONUT};

    /** Any fruit. */
    public static FruitTypeEnum random() {
        return FRUITS[RandomUtil.nextInt(0, FRUITS.length)];
    }

    /**
     * A fruit that makes no line of three with the fruit of the two cells on any side of (row,
     * column); cells not filled yet count as empty. When every fruit would, any fruit.
     */
    public static FruitTypeEnum forCell(TileGrid grid, int row, int column) {
        ArrayList<FruitTypeEnum> free = new ArrayList<>();
        for (FruitTypeEnum fruit : FRUITS) {
            if (!lines(grid, row, column, fruit)) free.add(fruit);
        }
        return free.isEmpty() ? random() : free.get(RandomUtil.nextInt(0, free.size()));
    }

    private static boolean lines(TileGrid grid, int row, int column, FruitTypeEnum fruit) {
        return run(grid, row, column, 0, -1, fruit) + run(grid, row, column, 0, 1, fruit) >= 2
                || run(grid, row, column, -1, 0, fruit) + run(grid, row, column, 1, 0, fruit) >= 2;
    }

    /** How many cells in a row from (row, column) along (dRow, dColumn) hold {@code fruit}, at most two. */
    private static int run(TileGrid grid, int row, int column, int dRow, int dColumn, FruitTypeEnum fruit) {
        int count = 0;
        for (int step = 1; step <= 2; step++) {
            int r = row + dRow * step;
            int c = column + dColumn * step;
            if (r < 0 || c < 0 || r >= grid.rows || c >= grid.columns) break;
            Tile tile = (Tile) grid.tiles[r][c];
            if (tile == null || tile.fruitType != fruit) break;
            count++;
        }
        return count;
    }
}
