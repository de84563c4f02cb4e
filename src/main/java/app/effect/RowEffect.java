/*
 * Sweeps the activated tile's row: each idle tile in it bounces, then the inherited move particle
 * and a flash beam play at the activated tile's center.
 */
package app.effect;

import app.effect3.FlashBeamPool;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import tile.Tile;
import engine.GameContext;

public final class RowEffect extends TileEffect {
    public final FlashBeamPool pulse;

    public RowEffect(GameContext gameContext) {
        super(gameContext);
        this.pulse = new FlashBeamPool(gameContext, 1);
    }

    @Override // app.effect.EffectStrategy
    public final void apply(Tile[][] tileArr, Tile tile, int i, int i2) {
        int row = tile.row;
        int i3 = 0;
        // i2 is the column count, so every column of the tile's row is visited, including the
        // activated tile itself.
        while (i3 < i2) {
            Tile tile2 = tileArr[row][i3];
            // Only tiles in the IDLE state bounce.
            if (tile2.state == TileStateEnum.IDLE) {
                tile2.bounce();
            }
            i3++;
        }
        this.playMove(tile);
        this.pulse.trigger(tile.centerX(), tile.centerY());
    }
}
