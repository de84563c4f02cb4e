/*
 * Turns the middle tile of a plus-shaped match into an explosive tile. scan slides a three-wide
 * window along each row. When the three tiles share a fruit type and the tiles above and below the
 * middle share it too, the middle becomes EXPLOSIVE, its four arm tiles are offered for upgrade,
 * and an effect is launched for each of them.
 */
package app.match;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;
import tile.Tile;
import engine.GameContext;

/**
 * 十字型交叉爆炸：横向3连的中点同时是纵向3连的中点
 */
public final class CrossExplosive extends SpecialMatchRule {

    @Override
    public final void scan(Tile[][] grid,int cellsY,int cellsX){
        final int xLimit = cellsX - 2;
        final int yLimit = cellsY - 1;
        FruitTypeEnum type;
        for (int y = 0; y < cellsY; y++) {
            for (int x = 0; x < xLimit; x++) {
                if(grid[y][x].isEnabled()){
                    type = grid[y][x].fruitType;
                    if(type == grid[y][x + 1].fruitType
                    && type == grid[y][x + 2].fruitType){
                        //判断相邻上下cell值
                        if(y > 0 && y < yLimit){
                            final FruitTypeEnum middle = grid[y][x+1].fruitType;
                            if(middle == grid[y-1][x + 1].fruitType
                            && middle == grid[y + 1][x + 1].fruitType){
                                final Tile t = grid[y][x + 1];
                                // A tile that already holds a special type is left as it is, with
                                // no upgrade and no effects.
                                if(t.specialType == SpecialTypeEnum.NONE){
                                    t.setSpecialType(SpecialTypeEnum.EXPLOSIVE);
                                    setOffsetsX(0, 0, -1, 1);
                                    setOffsetsY(-1, 1, 0, 0);
                                    upgradeNeighbors(grid, y, x + 1);
                                    activate(t);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    public CrossExplosive(GameContext gameContext) {
        super(gameContext, 0);
    }
}
