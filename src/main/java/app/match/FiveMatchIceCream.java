/*
 * Finds runs of five equal fruit types and makes the middle tile of each an ice cream tile with no
 * fruit type. A horizontal pass scans every row, then a vertical pass scans every column. Each hit
 * sets ICE_CREAM on the middle tile, offers the other four run tiles for upgrade, runs activate
 * and finally clears the fruit type. activate adds a spin burst and the upgrade sound to the
 * particles and tile effects of the base class.
 */
package app.match;

import app.effect3.SpinBurstPool;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;
import tile.Tile;
import engine.GameContext;

/**
 * 横向或纵向5连消，中间的元素变为冰淇淋，并清空其水果类型
 */
public final class FiveMatchIceCream extends SpecialMatchRule {
    /**
     * Pool for the spin burst shown at each new ice cream tile.
     */
    public final SpinBurstPool iceCreamEffect;

    public FiveMatchIceCream(GameContext gameContext) {
        super(gameContext, 0);
        iceCreamEffect = new SpinBurstPool(gameContext,3);
    }

    @Override
    public final void scan(Tile[][] grid,int cellsY,int cellsX){
        final int xLimit = cellsX - 4;
        final int yLimit = cellsY - 4;
        //横5
        {
            FruitTypeEnum type;//色谱
            for (int y = 0; y < cellsY; y++) {
                for (int x = 0; x < xLimit; x++) {
                    if (grid[y][x].isEnabled()) {
                        type = grid[y][x].fruitType;
                        if (type == grid[y][x + 1].fruitType
                                && type == grid[y][x + 2].fruitType
                                && type == grid[y][x + 3].fruitType
                                && type == grid[y][x + 4].fruitType) {
                            final Tile takeIn = grid[y][x + 2];
                            // Unlike the other rules, this sets ICE_CREAM whatever special type
                            // the middle tile already holds.
                            takeIn.setSpecialType(SpecialTypeEnum.ICE_CREAM);
                            setOffsetsX(-2,-1,1,2);
                            setOffsetsY(0,0,0,0);
                            upgradeNeighbors(grid,y,x + 2);
                            // Runs before the fruit type is cleared, so the launched effects still
                            // get the original type. Clearing afterwards also stops overlapping
                            // windows: in a six-tile run at x=0..5, the hit at x=0 clears tile 2,
                            // so the window at x=1 fails its comparison.
                            activate(takeIn);
                            //清空水果类型
                            takeIn.setFruitType(FruitTypeEnum.NONE);
                        }
                    }
                }
            }
        }
        //竖5
        {
            FruitTypeEnum type;//色谱
            for (int x = 0; x < cellsX; x++) {
                for (int y = 0; y < yLimit; y++) {
                    // The vertical pass also requires the first tile of the window to be in the
                    // MATCH state.
                    if (grid[y][x].isEnabled() && grid[y][x].state == TileStateEnum.MATCH) {
                        type = grid[y][x].fruitType;
                        if (type == grid[y + 1][x].fruitType
                                && type == grid[y + 2][x].fruitType
                                && type == grid[y + 3][x].fruitType
                                && type == grid[y + 4][x].fruitType) {
                            final Tile takeIn = grid[y+2][x];
                            takeIn.setSpecialType(SpecialTypeEnum.ICE_CREAM);
                            setOffsetsX(0,0,0,0);
                            setOffsetsY(-2,-1,1,2);
                            upgradeNeighbors(grid,y + 2, x);
                            activate(takeIn);
                            //清空水果类型
                            takeIn.setFruitType(FruitTypeEnum.NONE);
                        }
                    }
                }
            }
        }
    }


    @Override
    public final void activate(Tile tile) {
        super.activate(tile);
        iceCreamEffect.spawn(tile.centerX(),tile.centerY());
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.ICE_CREAM_UPGRADE);
    }
}
