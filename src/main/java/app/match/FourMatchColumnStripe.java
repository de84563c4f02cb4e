/*
 * Turns one tile of each horizontal four-tile run into a COLUMN_STRIPED tile. scan picks the tile
 * and fills the three dx offsets toward the other run tiles. markExplosiveStripe then sets the
 * type, offers those tiles for upgrade and activates the tile.
 */
package app.match;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;
import tile.Tile;
import engine.GameContext;

/**
 * 横向4消，变身元素默认放在第1位，preferLast 时放在第2位。产生一个竖向纵切
 */
public final class FourMatchColumnStripe extends SpecialMatchRule {
    /**
     * @implNote 与{@link VerticalFourMatchRowStripe} 很像
     */
    @Override
    public final void scan(Tile[][] grid,int cellsY,int cellsX){
        final int limit = cellsX - 3;
        for (int y = 0; y < cellsY; y++) {
            for (int x = 0; x < limit; x++) {
                if(grid[y][x].isEnabled()){
                    final FruitTypeEnum type = grid[y][x].fruitType;
                    if(type == grid[y][x + 1].fruitType
                    && type == grid[y][x + 2].fruitType
                    && type == grid[y][x + 3].fruitType){
                        // For a run at x=3..6, preferLast on tile 5 places the stripe at x=5 with
                        // neighbors at x=3, 4 and 6. Otherwise it goes to x=4 with neighbors at 3,
                        // 5 and 6. Only dx is written here.
                        if(grid[y][x + 2].preferLast){
                            dx[0] = -2;
                            dx[1] = -1;
                            dx[2] = 1;
                            markExplosiveStripe(grid,y,x + 2);
                        }else {
                            dx[0] = -1;
                            dx[1] = 1;
                            dx[2] = 2;
                            markExplosiveStripe(grid,y,x + 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * column receives the row index y and row receives the column index x.
     */
    public final void markExplosiveStripe(Tile[][] grid, final int column, final int row) {
        final Tile tile = grid[column][row];
        if(tile.specialType != SpecialTypeEnum.NONE) return;
        tile.setSpecialType(SpecialTypeEnum.COLUMN_STRIPED);
        upgradeNeighbors(grid,column,row);
        activate(tile);
    }


    public FourMatchColumnStripe(GameContext gameContext) {
        super(gameContext, 1);
    }
}
