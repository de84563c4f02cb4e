package combo;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;

import app.effect3.FlashBeamPool;
import app.effect3.FlashLinePool;
import tile.Tile;
import engine.GameContext;

/**
 * Triggered when two striped tiles are swapped together.
 * Clears an entire row AND an entire column (cross pattern).
 */
public final class StripedPairCombo extends ComboHandler {

    public final FlashBeamPool lineBurstA;
    public final FlashLinePool lineBurstB;

    public StripedPairCombo(GameContext context) {
        super(context);

        lineBurstA = new FlashBeamPool(context, 1);
        lineBurstB = new FlashLinePool(context, 1);
    }

    @Override
    public boolean tryCombo(Tile[][] grid, Tile tile1, Tile tile2, int rows, int cols) {
        // Any mix of ROW_STRIPED and COLUMN_STRIPED qualifies, and every mix gives the same cross.
        SpecialTypeEnum type1 = tile1.specialType;
        SpecialTypeEnum type2 = tile2.specialType;

        // Both must be striped (row or column)
        if (type1 != SpecialTypeEnum.ROW_STRIPED && type1 != SpecialTypeEnum.COLUMN_STRIPED) return false;
        if (type2 != SpecialTypeEnum.ROW_STRIPED && type2 != SpecialTypeEnum.COLUMN_STRIPED) return false;

        tile1.state = TileStateEnum.MATCH;
        tile2.state = TileStateEnum.MATCH;

        // Both lines pass through tile1, whatever the stripe direction of either tile.
        int row = tile1.row;
        int col = tile1.column;

        // Clear entire row
        for (int c = 0; c < cols; c++) {
            Tile t = grid[row][c];
            // tile1 lies on both lines but is already MATCH, so neither loop clears it.
            if (t.state == TileStateEnum.IDLE) t.clear();
        }

        // Clear entire column
        for (int r = 0; r < rows; r++) {
            Tile t = grid[r][col];
            if (t.state == TileStateEnum.IDLE) t.clear();
        }

        onCombined(tile1, tile2);

        // Animate both directions at the combo point
        lineBurstA.trigger(tile1.centerX(), tile1.centerY());
        lineBurstB.trigger(tile1.centerX(), tile1.centerY());

        return true;
    }

    @Override
    public long getDelay() {
        // Clearing happens inside tryCombo, so there is no wait.
        return 0L;
    }
}
