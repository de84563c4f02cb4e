package combo;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;

import java.util.ArrayList;

import app.effect3.FlashBeamPool;
import app.effect3.FlashLinePool;
import tile.Tile;
import effect.particle.PulseEffect;
import effect.particle.ShockwaveEffect;
import effect.particle.ShockwaveSpawner;
import engine.GameContext;
import fx.particle.ParticleSystem;
import game.timer2.TimedSequence;
import geometry.Rect2;

/**
 * Triggered when a striped tile and an explosive tile are swapped together.
 * Clears three adjacent rows AND three adjacent columns (a plus-shaped cross)
 * around the explosive tile. The actual clearing is delayed by {@link #delayTimer}.
 */
public final class StripedExplosiveCombo extends ComboHandler implements TimedSequence.StepListener {

    public final FlashBeamPool burstA;
    public final FlashLinePool burstB;
    public final PulseEffect beamEffect;
    public final ShockwaveSpawner crossEffect;
    public final ParticleSystem ringA;
    public final ParticleSystem ringB;
    public final TimedSequence delayTimer;

    // Collected tiles to clear after delay
    public final ArrayList<Tile> clearList = new ArrayList<>();
    /**
     * These lists and clearList are shared across calls. collectLines fills them, and they are
     * emptied only at the end of onComplete.
     */
    public final ArrayList<Tile> rowList = new ArrayList<>();
    public final ArrayList<Tile> columnList = new ArrayList<>();

    public StripedExplosiveCombo(GameContext context) {
        super(context);

        burstA = new FlashBeamPool(context, 3);
        burstB = new FlashLinePool(context, 3);
        beamEffect = new PulseEffect(context, l_2.h);
        crossEffect = new ShockwaveSpawner(context);

        ringA = new ParticleSystem(context, l_2.f2, 1);
        ringA.addDelay(500L);
        ringA.addVelocity(0.0f, 10.0f);
        ringA.addFade(55.0f);
        ringA.layer = 10;

        ringB = new ParticleSystem(context, l_2.Y1, 1);
        ringB.addDelay(900L);
        ringB.addFadeOverTime(0.0f, 500L);
        ringB.addVelocity(4.0f, 4.0f);
        ringB.layer = 10;

        // 600ms delay before the collected tiles are cleared
        delayTimer = new TimedSequence(context, this, 600L);
    }

    @Override
    public boolean tryCombo(Tile[][] grid, Tile tile1, Tile tile2, int rows, int cols) {
        // The explosive tile is always passed first as the anchor
        if ((tile2.specialType == SpecialTypeEnum.ROW_STRIPED || tile2.specialType == SpecialTypeEnum.COLUMN_STRIPED)
                && tile1.specialType == SpecialTypeEnum.EXPLOSIVE) {
            // The swapped tiles are marked before collection so the band scans, which take only
            // IDLE tiles, skip them.
            tile1.state = TileStateEnum.MATCH;
            tile2.state = TileStateEnum.MATCH;
            collectLines(grid, tile1, tile2, rows, cols);
            return true;
        }
        // The reversed order is handled by swapping arguments, so collectLines always receives the
        // explosive tile as anchor1.
        if ((tile1.specialType == SpecialTypeEnum.ROW_STRIPED || tile1.specialType == SpecialTypeEnum.COLUMN_STRIPED)
                && tile2.specialType == SpecialTypeEnum.EXPLOSIVE) {
            tile1.state = TileStateEnum.MATCH;
            tile2.state = TileStateEnum.MATCH;
            collectLines(grid, tile2, tile1, rows, cols);
            return true;
        }
        return false;
    }

    public final void collectLines(Tile[][] grid, Tile anchor1, Tile anchor2, int rows, int cols) {
        int row = anchor1.row;
        int col = anchor1.column;

        // Collect 3 adjacent rows
        for (int r = row - 1; r <= row + 1; r++) {
            // Bands are clipped to the board: an anchor on row 0 covers only rows 0 and 1.
            if (r < 0 || r > (rows - 1)) continue;
            for (int c = 0; c < cols; c++) {
                Tile t = grid[r][c];
                if (t.state == TileStateEnum.IDLE) clearList.add(t);
            }
        }

        // Collect 3 adjacent columns
        for (int c = col - 1; c <= col + 1; c++) {
            if (c < 0 || c > (cols - 1)) continue;
            for (int r = 0; r < rows; r++) {
                // Tiles in the three cleared rows were already collected above.
                if (r >= row - 1 && r <= row + 1) continue;
                Tile t = grid[r][c];
                if (t.state == TileStateEnum.IDLE) clearList.add(t);
            }
        }

        // Tiles where each cleared row meets the anchor's column, and each cleared column meets its row
        for (int r = row - 1; r <= row + 1; r++) {
            if (r < 0 || r > (rows - 1)) continue;
            // Each list gets one tile per band, on the anchor's column or row. These tiles mark
            // where each line effect fires.
            rowList.add(grid[r][col]);
        }
        for (int c = col - 1; c <= col + 1; c++) {
            if (c < 0 || c > (cols - 1)) continue;
            columnList.add(grid[row][c]);
        }

        onCombined(anchor1, anchor2);

        // Ring, pulse and shockwave at combo point
        ringB.emitMany(anchor1.centerX(), anchor1.centerY(), 1);

        beamEffect.setCenterX(anchor1.centerX());
        beamEffect.setCenterY(anchor1.centerY());
        // The pulse takes the explosive tile's image before it is attached.
        beamEffect.bitmap = anchor1.bitmap;
        beamEffect.scaleTween.start(beamEffect);
        beamEffect.fadeTween.start(beamEffect);
        beamEffect.start();

        crossEffect.spawnX = anchor1.centerX();
        crossEffect.spawnY = anchor1.centerY();
        crossEffect.cooldown.start(crossEffect);
        // The pooled wave is positioned and its tweens are started before it is attached.
        ShockwaveEffect wave = (ShockwaveEffect) crossEffect.pool.obtain();
        wave.setCenterX(crossEffect.spawnX);
        wave.setCenterY(crossEffect.spawnY);
        wave.scaleTween.start(wave);
        wave.fadeTween.start(wave);
        wave.start();
        crossEffect.start();
        crossEffect.elapsedTime = 0L;

        MyApplication.instance.adLoadManager.play(MySoundEvent.EXPLOSIVE_STRIPED_COMBINE);

        // Clear everything once the 600ms timer completes
        delayTimer.reset();
    }

    @Override
    public void onComplete(TimedSequence sequence) {
        // Clear all collected tiles
        for (int i = 0, size = clearList.size(); i < size; i++) {
            clearList.get(i).clear();
        }

        // Line effects on each cleared row and column
        for (int i = 0, size = rowList.size(); i < size; i++) {
            // The Tile is used here as a Rect2 for its centre.
            Rect2 pos = rowList.get(i);
            burstA.trigger(pos.centerX(), pos.centerY());
        }
        for (int i = 0, size = columnList.size(); i < size; i++) {
            Rect2 pos = columnList.get(i);
            burstB.trigger(pos.centerX(), pos.centerY());
        }

        // Ring at the anchor tile, where rows and columns meet
        rowList.retainAll(columnList);
        // Both lists hold grid[row][col], the anchor, because its own row and column are always in
        // bounds. After retainAll that tile remains, so get(0) has an element. retainAll changes
        // rowList, so it has to run after the row bursts.
        Rect2 intersection = rowList.get(0);
        ringA.emitMany(intersection.centerX(), intersection.centerY(), 1);

        // The lists are emptied here so the next combo starts with none of these tiles.
        clearList.clear();
        rowList.clear();
        columnList.clear();
    }

    @Override
    public long getDelay() {
        // Matches the 600 ms delayTimer.
        return 600L;
    }
}
