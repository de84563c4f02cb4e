/*
 * Makes explosive tiles where a horizontal three-tile run meets a vertical three-tile run in a T.
 * For each run it tests three layouts: a column of three rising from the middle, one hanging from
 * the middle, and a column of three centered on either end. Each hit turns that tile EXPLOSIVE
 * unless it already holds a special type. It then sets four offsets to the other T tiles, offers
 * them for upgrade and activates the tile.
 */
package app.match;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;
import tile.Tile;
import engine.GameContext;

/**
 * T爆炸：横向3连的中点或端点与纵向3连相交时生成爆炸元素
 */

public final class TShapeExplosive extends SpecialMatchRule {

    @Override
    public final void scan(Tile[][] grid,int cellsY,int cellsX){
        final int xLimit = cellsX -2;
        // y < cellsY-2 keeps y+2 inside the grid for the downward stem; the upward stem needs y >
        // 1.
        final int yLimit = cellsY - 2;
        FruitTypeEnum type;
        for (int y = 0; y < cellsY; y++) {
            for (int x = 0; x < xLimit; x++) {
                if(grid[y][x].isEnabled()){
                    type = grid[y][x].fruitType;
                    if(type == grid[y][x+1].fruitType
                            && type == grid[y][x + 2].fruitType){
                        if(y > 1){
                            //上侧
                            final FruitTypeEnum middle = grid[y][x+1].fruitType;
                            if(middle == grid[y-1][x+1].fruitType
                            && middle == grid[y-2][x+1].fruitType){
                                final Tile t = grid[y][x+1];
                                // The NONE check means the first matching layout decides the
                                // tile's effects, and later layouts add nothing.
                                if(t.specialType == SpecialTypeEnum.NONE){
                                    t.setSpecialType(SpecialTypeEnum.EXPLOSIVE);
                                    // For a middle at y=5, x=3 these reach (5,2), (5,4), (4,3) and
                                    // (3,3): both row ends and the stem above.
                                    setOffsetsX(-1,1,0,0);
                                    setOffsetsY(0,0,-1,-2);
                                    upgradeNeighbors(grid,y,x + 1);
                                    activate(t);
                                }
                            }
                        }
                        if(y < yLimit){
                            //下侧
                            final FruitTypeEnum middle = grid[y][x+1].fruitType;
                            if(middle == grid[y+1][x+1].fruitType
                            && middle == grid[y+2][x+1].fruitType){
                                final Tile t = grid[y][x+1];
                                // If stems run both above and below the middle, the upper case has
                                // already made it EXPLOSIVE, so this case skips it.
                                if(t.specialType == SpecialTypeEnum.NONE){
                                    t.setSpecialType(SpecialTypeEnum.EXPLOSIVE);
                                    setOffsetsX(-1,1,0,0);
                                    setOffsetsY(0,0,1,2);
                                    upgradeNeighbors(grid,y,x + 1);
                                    activate(t);
                                }
                            }
                        }
                        // Here the end tile is the middle of a vertical run, so y-1 and y+1 must
                        // both be rows of the grid.
                        if(y > 0 && y < cellsY - 1){
                            //左右侧
                            final FruitTypeEnum left = grid[y][x].fruitType;
                            if(left == grid[y-1][x].fruitType
                            && left == grid[y+1][x].fruitType){
                                final Tile t = grid[y][x];
                                if(t.specialType == SpecialTypeEnum.NONE){
                                    t.setSpecialType(SpecialTypeEnum.EXPLOSIVE);
                                    setOffsetsX(0,0,1,2);
                                    setOffsetsY(-1,1,0,0);
                                    upgradeNeighbors(grid,y,x);
                                    activate(t);
                                }
                            }
                            final FruitTypeEnum right = grid[y][x + 2].fruitType;
                            if(right == grid[y-1][x + 2].fruitType
                            && right == grid[y+1][x + 2].fruitType){
                                final Tile t = grid[y][x+2];
                                if(t.specialType == SpecialTypeEnum.NONE){
                                    t.setSpecialType(SpecialTypeEnum.EXPLOSIVE);
                                    // The right end looks back at the two row tiles to its left
                                    // and at the tiles directly above and below it.
                                    setOffsetsX(-2,-1,0,0);
                                    setOffsetsY(0,0,-1,1);
                                    upgradeNeighbors(grid,y,x+2);
                                    activate(t);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public TShapeExplosive(GameContext gameContext) {
        super(gameContext, 0);
    }
}
