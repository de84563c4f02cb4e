/*
 * Sweeps the activated tile's column: each idle tile in it bounces, then the inherited move
 * particle and a flash line play at the activated tile's center.
 */
package app.effect;

import app.effect3.FlashLinePool;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import tile.Tile;
import engine.GameContext;

public final class ColumnEffect extends TileEffect {
    public final FlashLinePool wave;

    public ColumnEffect(GameContext gameContext) {
        super(gameContext);
        this.wave = new FlashLinePool(gameContext, 1);
    }

    @Override // app.effect.EffectStrategy
    public final void apply(Tile[][] tileArr, Tile tile, int i, int i2) {
        int column = tile.column;
        int i3 = 0;
        // i is the row count, so every row of the tile's column is visited, including the
        // activated tile itself.
        while (i3 < i) {
            Tile tile2 = tileArr[i3][column];
            // Only tiles in the IDLE state bounce.
            if (tile2.state == TileStateEnum.IDLE) {
                tile2.bounce();
            }
            i3++;
        }
        this.playMove(tile);
        this.wave.trigger(tile.centerX(), tile.centerY());
    }
}
