/*
 * Handles a swap of two explosive tiles with no delay. tryCombo marks both tiles matched, then at
 * once clears every idle tile within two rows and two columns of the first tile. It then fires the
 * inherited glow and four effects at that tile and dispatches a pulse event. All effect objects
 * are built once in the constructor and reused on each combo.
 */
package combo;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;

import app.effect2.PolarOffset;
import app.effect3.ExplosionPool;
import app.effect3.ParticlePool;
import tile.Tile;
import engine.GameContext;
import fx.particle.ParticleSystem;

/**
 * Triggered when two explosive-type tiles are swapped together.
 * Clears a 5×5 area centred on the swapped tile and fires
 * particle and explosion effects there.
 */
public final class ExplosiveMatchCombo extends ComboHandler {

    public final ParticleSystem ringA;
    public final ExplosionPool flashA;
    public final ParticlePool flashB;
    public final ParticleSystem ringB;

    public ExplosiveMatchCombo(GameContext context) {
        super(context);

        flashA = new ExplosionPool(context);
        flashB = new ParticlePool(context);

        // Ring of 12 particles
        ringA = new ParticleSystem(context, l_2.c2, 12);
        ringA.addDelay(600L);
        ringA.actions.add(new PolarOffset());
        ringA.addClearAction();
        ringA.addTranslate(-360.0f, 360.0f);
        ringA.addFadeOverTime(0.0f, 200L);
        ringA.addVelocityOverTime(1.20f, 0.50f, 200L);
        ringA.layer = 10;

        ringB = new ParticleSystem(context, l_2.f2, 1);
        ringB.addDelay(500L);
        ringB.addVelocity(0.0f, 10.0f);
        ringB.addFade(55.0f);
        ringB.layer = 10;
    }

    @Override
    public boolean tryCombo(Tile[][] grid, Tile tile1, Tile tile2, int rows, int cols) {
        // Both tiles must be explosive; otherwise false is returned with no tile or effect
        // touched.
        if (tile1.specialType != SpecialTypeEnum.EXPLOSIVE
                || tile2.specialType != SpecialTypeEnum.EXPLOSIVE) {
            return false;
        }

        // Mark both tiles as matched
        tile1.state = TileStateEnum.MATCH;
        // Setting both tiles to MATCH first keeps the square loop, which clears only IDLE tiles,
        // from clearing the swapped pair.
        tile2.state = TileStateEnum.MATCH;

        int centerRow = tile1.row;
        int centerCol = tile1.column;

        // Clear idle tiles in the 5×5 neighbourhood (radius = 2)
        for (int r = centerRow - 2; r <= centerRow + 2; r++) {
            for (int c = centerCol - 2; c <= centerCol + 2; c++) {
                // Cells off the board are skipped, so the square shrinks at edges: a centre at row
                // 0, column 0 clears at most the 3×3 corner, nine cells.
                if (r < 0 || r > (rows - 1)) continue;
                if (c < 0 || c > (cols - 1)) continue;
                Tile neighbor = grid[r][c];
                if (neighbor.state == TileStateEnum.IDLE) {
                    neighbor.clear();
                }
            }
        }

        onCombined(tile1, tile2);

        // Emit all effects
        ringA.emitMany(tile1.centerX(), tile1.centerY(), 12);
        flashA.explode(tile1.centerX(), tile1.centerY());
        flashB.burst(tile1.centerX(), tile1.centerY());
        ringB.emitMany(tile1.centerX(), tile1.centerY(), 1);

        // Trigger game-level pulse
        game.dispatchEvent(GamePlayerEvent.PULSE_GAME);

        return true;
    }

    /**
     * Zero matches the square being cleared inside tryCombo, with nothing deferred.
     */
    @Override
    public long getDelay() {
        // No delay — clears immediately
        return 0L;
    }
}
