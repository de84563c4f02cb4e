/*
 * Turns one tile of each vertical four-tile run into a ROW_STRIPED tile. scan walks column by
 * column, picks the tile and fills the three dy offsets toward the other run tiles. markRowStripe
 * then sets the type, offers those tiles for upgrade and activates the tile.
 */
package app.match;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;
import tile.Tile;
import engine.GameContext;

/**
 * 纵向4消，变身元素默认放在第1位，preferLast 时放在第2位。产生一个横向横切
 */
public final class VerticalFourMatchRowStripe extends SpecialMatchRule {
    /**
     * @implNote 与{@link FourMatchColumnStripe} 对称
     */
    @Override
    public final void scan(Tile[][] grid,int cellsY,int cellsX){
        final int yLimit = cellsY - 3;
        FruitTypeEnum type;
        for (int x = 0; x < cellsX; x++) {
            for (int y = 0; y < yLimit; y++) {
                if(grid[y][x].isEnabled()){
                    type = grid[y][x].fruitType;
                    if(type == grid[y + 1][x].fruitType
                    && type == grid[y + 2][x].fruitType
                    && type == grid[y + 3][x].fruitType){
                        // For a run at y=2..5, preferLast on tile 4 puts the stripe at y=4 with
                        // neighbors at 2, 3 and 5. Otherwise it goes to y=3 with neighbors at 2, 4
                        // and 5. Only dy is written here.
                        if(grid[y + 2][x].preferLast){
                            dy[0] = -2;
                            dy[1] = -1;
                            dy[2] = 1;
                            markRowStripe(grid,y + 2,x);
                        }else {
                            dy[0] = -1;
                            dy[1] = 1;
                            dy[2] = 2;
                            markRowStripe(grid,y + 1,x);
                        }
                    }
                }
            }
        }
    }
    /**
     * column receives y and row receives x.
     */
    public final void markRowStripe(Tile[][] grid, final int column, final int row) {
        final Tile tile = grid[column][row];
        if(tile.specialType != SpecialTypeEnum.NONE) return;
        tile.setSpecialType(SpecialTypeEnum.ROW_STRIPED);
        upgradeNeighbors(grid,column,row);
        activate(tile);
    }

    public VerticalFourMatchRowStripe(GameContext gameContext) {
        super(gameContext, 1);
    }
}
