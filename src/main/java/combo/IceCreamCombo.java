package combo;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.merge.IceCreamMergeEffect;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.merge.MergeEffectHolder;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;

import java.util.ArrayList;

import tile.Tile;
import effect.particle.FlashClearSpawner;
import effect.particle.TrailSpawner;
import engine.GameContext;
import fx.particle.ParticleSystem;
import game.timer2.TimedSequence;
import overlay.ColorOverlay;

/**
 * Triggered when two ice-cream tiles are swapped together.
 * Every idle tile on the board is queued and cleared once the delay timer completes.
 */
public final class IceCreamCombo extends ComboHandler implements TimedSequence.StepListener {

    public final TimedSequence delayTimer;
    /**
     * Shared across calls and emptied only in onComplete. Queued tiles stay IDLE while they wait.
     */
    public final ArrayList<Tile> pending = new ArrayList<>();
    public final ColorOverlay shake;
    public final ParticleSystem ringA;
    public final ParticleSystem ringB;
    public final ParticleSystem ringC;
    public final MergeEffectHolder mergeEffect;
    public final FlashClearSpawner colorBeamA;
    public final TrailSpawner colorBeamB;

    public IceCreamCombo(GameContext context) {
        super(context);

        mergeEffect = new MergeEffectHolder(context);
        colorBeamA = new FlashClearSpawner(context);
        colorBeamB = new TrailSpawner(context);

        ringA = new ParticleSystem(context, l_2.Z1, 1);
        ringA.addDelay(2000L);  // same as delayTimer duration
        ringA.addVelocity(4.0f, 2.0f);
        ringA.layer = 10;

        ringB = new ParticleSystem(context, l_2.Y1, 1);
        ringB.addDelay(2000L);
        ringB.addVelocity(2.0f, 1.0f);
        ringB.layer = 12;

        // Expand + fade
        ringC = new ParticleSystem(context, l_2.g2, 1);
        ringC.addDelay(2600L);
        ringC.addVelocityOverTime(0.0f, 30.0f, 2000L);
        ringC.addFadeOverTime(55.0f, 2000L);
        ringC.layer = 10;

        // Overlay shown until the delayed clear
        shake = new ColorOverlay(context, androidx.media.a_2.w);
        shake.layer = 10;

        // Delay that fires onComplete after 2 seconds → then clears all pending tiles
        delayTimer = new TimedSequence(context, this, 2000L);
    }

    @Override
    public boolean tryCombo(Tile[][] grid, Tile tile1, Tile tile2, int rows, int cols) {
        // Both tiles must be ICE_CREAM; otherwise this returns false without touching the board.
        if (tile1.specialType != SpecialTypeEnum.ICE_CREAM
                || tile2.specialType != SpecialTypeEnum.ICE_CREAM) {
            return false;
        }

        tile1.state = TileStateEnum.MATCH;
        // Marked before the scan so neither swapped tile is queued.
        tile2.state = TileStateEnum.MATCH;

        // Queue every idle tile for clearing after the delay
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                Tile t = grid[r][c];
                if (t.state == TileStateEnum.IDLE) {
                    pending.add(t);
                }
            }
        }

        // Show the overlay
        shake.start();

        onCombined(tile1, tile2);

        // Midpoint of the two centres: x values of 100 and 180 give 140. It is read before the
        // tiles are removed below.
        float midX = (tile2.centerX() + tile1.centerX()) / 2.0f;
        float midY = (tile2.centerY() + tile1.centerY()) / 2.0f;

        // Launch dual colour beams at centre
        colorBeamA.spawnX = midX;
        colorBeamA.spawnY = midY;
        colorBeamA.cooldown.start(colorBeamA);
        colorBeamA.start();
        colorBeamA.elapsedTime = 0L;

        colorBeamB.spawnX = midX;
        colorBeamB.spawnY = midY;
        colorBeamB.speedStep = 10.0f;
        colorBeamB.cooldown.start(colorBeamB);
        colorBeamB.start();
        colorBeamB.elapsedTime = 0L;

        // Fire all particle systems at centre
        ringA.emitMany(midX, midY, 1);
        ringB.emitMany(midX, midY, 1);
        ringC.emitMany(midX, midY, 1);

        // Launch merge effects in both directions
        ((IceCreamMergeEffect) mergeEffect.effectGroup.obtain()).launch(midX, midY, IceCreamMergeEffect.ColorCombineDirection.LEFT);
        ((IceCreamMergeEffect) mergeEffect.effectGroup.obtain()).launch(midX, midY, IceCreamMergeEffect.ColorCombineDirection.RIGHT);

        // Play sound immediately on swap
        MyApplication.instance.adLoadManager.play(MySoundEvent.ICE_CREAM_COMBINE);

        // Removal comes after every position read above.
        tile1.remove();
        tile2.remove();

        // Start the 2-second delay → onComplete will clear all pending tiles
        delayTimer.reset();

        return true;
    }

    /** Called by delayTimer after 2 seconds — clears all queued tiles. */
    @Override
    public void onComplete(TimedSequence sequence) {
        // The overlay attached in tryCombo is removed only here, so it stays up for the whole
        // delay.
        shake.detach();
        game.dispatchEvent(GamePlayerEvent.SHAKE_GAME);

        // Play explode sound when tiles actually clear
        MyApplication.instance.adLoadManager.play(MySoundEvent.ICE_CREAM_EXPLODE);

        // Clear all queued tiles
        for (int i = 0, size = pending.size(); i < size; i++) {
            // size is read once, and the list is emptied only after every queued tile has been
            // cleared.
            pending.get(i).clear();
        }
        pending.clear();
    }

    @Override
    public long getDelay() {
        // Matches the 2000 ms delayTimer duration.
        return 2000L;
    }
}
