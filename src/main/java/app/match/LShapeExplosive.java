/*
 * Makes explosive tiles at the corners of L-shaped matches. For each horizontal three-tile run it
 * checks whether a vertical three-tile run leaves either end going up (corners A and B) or going
 * down (C and D). Each corner that holds no special type yet becomes EXPLOSIVE. Its four offsets
 * point at the other L tiles, which are offered for upgrade and used by activate.
 */
package app.match;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;
import tile.Tile;
import engine.GameContext;

/**
 * L爆炸：横向3连的端点与纵向3连的端点相交时，在拐角处生成爆炸元素
 */
public final class LShapeExplosive extends SpecialMatchRule {

    @Override
    public final void scan(Tile[][] grid,int cellsY,int cellsX){
        final int xLimit = cellsX -2;
        // Downward arms need y < cellsY-2 so that y+2 stays inside the grid; upward arms need y >
        // 1 so that y-2 stays at 0 or above.
        final int leftDownY = cellsY - 2;
        FruitTypeEnum type;//色谱
        for (int y = 0; y < cellsY; y++) {
            for (int x = 0; x < xLimit; x++) {
                if(grid[y][x].isEnabled()){
                    type = grid[y][x].fruitType;
                    if(type == grid[y][x+1].fruitType
                    && type == grid[y][x + 2].fruitType){
                        //首先判定双边主线情况
                        if(y > 1){
                            //上升主线
                            final FruitTypeEnum left = grid[y][x].fruitType;
                            // A: the left end is the bottom of a column of three, so the L turns
                            // up and to the right.
                            if(left == grid[y-1][x].fruitType
                            && left == grid[y-2][x].fruitType){
                                //A
                                final Tile A = grid[y][x];
                                // A tile that already holds a special type is skipped entirely,
                                // with no upgrade and no effects.
                                if(A.specialType == SpecialTypeEnum.NONE){
                                    A.setSpecialType(SpecialTypeEnum.EXPLOSIVE);
                                    setOffsetsX(0,0,1,2);
                                    setOffsetsY(-2,-1,0,0);
                                    upgradeNeighbors(grid,y,x);
                                    activate(A);
                                }
                            }
                            final FruitTypeEnum right = grid[y][x + 2].fruitType;
                            if(right == grid[y-1][x + 2].fruitType
                            && right == grid[y-2][x + 2].fruitType){
                                //B
                                final Tile B = grid[y][x+2];
                                if(B.specialType == SpecialTypeEnum.NONE){
                                    B.setSpecialType(SpecialTypeEnum.EXPLOSIVE);
                                    // For B at y=4, x=6 these offsets reach (4,4), (4,5), (2,6)
                                    // and (3,6): the two other row tiles and the two above.
                                    setOffsetsX(-2,-1,0,0);
                                    setOffsetsY(0,0,-2,-1);
                                    upgradeNeighbors(grid,y,x+2);
                                    activate(B);
                                }
                            }
                        }//end 上升主线
                        if(y < leftDownY){
                            //下降主线
                            final FruitTypeEnum left = grid[y][x].fruitType;
                            // C: the left end is the top of a column of three going down.
                            if(left == grid[y+1][x].fruitType
                            && left == grid[y+2][x].fruitType){
                                //C
                                final Tile C = grid[y][x];
                                // If the left end has runs both above and below it, A claims it
                                // first and this check then skips it.
                                if(C.specialType == SpecialTypeEnum.NONE){
                                    C.setSpecialType(SpecialTypeEnum.EXPLOSIVE);
                                    setOffsetsX(0,0,1,2);
                                    setOffsetsY(1,2,0,0);
                                    upgradeNeighbors(grid,y,x);
                                    activate(C);
                                }
                            }
                            final FruitTypeEnum right = grid[y][x + 2].fruitType;
                            // D: the right end is the top of a column of three going down.
                            if(right == grid[y+1][x + 2].fruitType
                            && right == grid[y+2][x + 2].fruitType){
                                //D
                                final Tile D = grid[y][x+2];
                                if(D.specialType == SpecialTypeEnum.NONE){
                                    D.setSpecialType(SpecialTypeEnum.EXPLOSIVE);
                                    setOffsetsX(-2,-1,0,0);
                                    setOffsetsY(0,0,1,2);
                                    upgradeNeighbors(grid,y,x+2);
                                    activate(D);
                                }
                            }
                        }//end 下降主线
                    }
                }
            }
        }
    }


    public LShapeExplosive(GameContext gameContext) {
        super(gameContext, 0);
    }
}
