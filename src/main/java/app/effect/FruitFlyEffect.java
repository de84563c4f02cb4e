/*
 * Picks a random fruit type and makes every idle tile of that type wiggle. For each such tile it
 * fires an emitter from the activated tile's center toward it, sized by their distance and aimed
 * by their angle, and starts a trail at the target. It finishes with the move particle and a
 * ripple at the activated tile.
 */
package app.effect;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import trail.Emitter;
import trail.TrailEffect;
import ripple.RippleEffect;
import picker.FruitPicker;
import tile.Tile;
import engine.GameContext;

public final class FruitFlyEffect extends TileEffect {
    public final Emitter emitter;
    public final RippleEffect ripple;
    public final TrailEffect trail;

    public FruitFlyEffect(GameContext gameContext) {
        super(gameContext);
        this.emitter = new Emitter(gameContext, 10);
        this.trail = new TrailEffect(gameContext, 10);
        this.ripple = new RippleEffect(gameContext);
    }

    @Override // app.effect.EffectStrategy
    public final void apply(Tile[][] tileArr, Tile tile, int i, int i2) {
        // The type is drawn at random on each call; it is not taken from the activated tile.
        FruitTypeEnum pickFruitType = FruitPicker.random();
        for (int i3 = 0; i3 < i; i3++) {
            for (int i4 = 0; i4 < i2; i4++) {
                Tile tile2 = tileArr[i3][i4];
                if (tile2.fruitType == pickFruitType && tile2.state == TileStateEnum.IDLE) {
                    tile2.wiggle();
                    // f and f2 are the offsets from the target tile to the activated tile, using
                    // their top-left coordinates.
                    float f = tile.x - tile2.x;
                    float f2 = tile.y - tile2.y;
                    // Straight-line distance truncated to an int; for example, f = 30 and f2 = 40
                    // give 50.
                    int sqrt = (int) Math.sqrt((f2 * f2) + (f * f));
                    // Angle of the absolute offsets, from 0 to 90 degrees; the branches below turn
                    // it into a signed direction.
                    int degrees = (int) Math.toDegrees(Math.atan2(Math.abs(f2), Math.abs(f)));
                    // Worked cases: a target straight above (f = 0, f2 = 40) gives 180, straight
                    // below (f = 0, f2 = -40) gives 0, straight left (f = 30, f2 = 0) gives 90,
                    // and straight right (f = -30, f2 = 0) gives -90. The results run from -180 to
                    // 180.
                    if (f >= 0.0f) {
                        degrees = f2 >= 0.0f ? degrees + 90 : 90 - degrees;
                    } else if (f2 >= 0.0f) {
                        degrees = (-90) - degrees;
                    } else {
                        degrees -= 90;
                    }
                    // The emitter starts at the activated tile's center and carries the distance
                    // and angle.
                    this.emitter.emit(tile.width / 2.0f + tile.x, tile.height / 2.0f + tile.y, sqrt, degrees);
                    // The trail starts at the matching tile's center.
                    this.trail.emit(tile2.width / 2.0f + tile2.x, tile2.height / 2.0f + tile2.y);
                }
            }
        }
        this.playMove(tile);
        this.ripple.play(tile.centerX(), tile.centerY());
    }
}
