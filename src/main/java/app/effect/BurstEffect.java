/*
 * Plays an area burst around an activated tile: idle tiles in the 3x3 block around it bounce, then
 * several visuals start at its center. These are the inherited move particle, an eight-particle
 * ring, an explosion, a sparkle burst and a pulse event on the game context. The constructor
 * builds the pools and sets up the ring once, so each apply call only emits.
 */
package app.effect;

import app.effect2.PolarOffset;
import app.effect3.ExplosionPool;
import app.effect3.ParticlePool;
import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import fx.particle.ParticleSystem;
import tile.Tile;
import engine.GameContext;

public final class BurstEffect extends TileEffect {
    public final ParticleSystem scaler;
    public final ParticlePool sparkle;
    public final ExplosionPool flash;

    public BurstEffect(GameContext gameContext) {
        super(gameContext);
        this.flash = new ExplosionPool(gameContext);
        this.sparkle = new ParticlePool(gameContext);
        // Ring system holding eight particles, which matches the eight emitted per burst in apply.
        ParticleSystem particleSystem = new ParticleSystem(gameContext, l_2.c2, 8);
        // Actions are added in order: a 600 ms delay, a polar offset, a clear, a translate range
        // of -360 to 360, a fade to zero over 200 ms, and a velocity change from 1.2 to 0.5 over
        // 200 ms.
        particleSystem.addDelay(600L);
        particleSystem.actions.add(new PolarOffset());
        particleSystem.addClearAction();
        particleSystem.addTranslate(-360.0f, 360.0f);
        particleSystem.addFadeOverTime(0.0f, 200L);
        particleSystem.addVelocityOverTime(1.2f, 0.5f, 200L);
        // Draws above the inherited move particle, which uses layer 5.
        particleSystem.layer = 10;
        this.scaler = particleSystem;
    }

    @Override // app.effect.EffectStrategy
    public final void apply(Tile[][] tileArr, Tile tile, int i, int i2) {
        int i3 = tile.row;
        int i4 = tile.column;
        // Scans rows and columns from one below to one above the activated tile, including the
        // tile itself. i is the row count and i2 the column count.
        for (int i5 = i3 - 1; i5 <= i3 + 1; i5++) {
            for (int i6 = i4 - 1; i6 <= i4 + 1; i6++) {
                // Cells outside the grid are skipped, so a corner tile at row 0, column 0 checks
                // only four cells: rows 0 to 1 and columns 0 to 1.
                if (i5 >= 0 && i5 <= i - 1 && i6 >= 0 && i6 <= i2 - 1) {
                    Tile tile2 = tileArr[i5][i6];
                    // Only tiles in the IDLE state bounce; tiles in any other state are left
                    // alone.
                    if (tile2.state == TileStateEnum.IDLE) {
                        tile2.bounce();
                    }
                }
            }
        }
        this.playMove(tile);
        this.scaler.emitMany(tile.centerX(), tile.centerY(), 8);
        this.flash.explode(tile.centerX(), tile.centerY());
        this.sparkle.burst(tile.centerX(), tile.centerY());
        this.layer.dispatchEvent(GamePlayerEvent.PULSE_GAME);
    }
}
