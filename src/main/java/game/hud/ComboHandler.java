/*
 * Tracks a chain of combo events and turns it into sound, a banner and particle bursts. ADD_COMBO
 * raises comboCount and plays a sound that escalates up to the fourth combo. STOP_COMBO reads the
 * finished count to pick the banner bitmap and decide whether to start both emitter groups, then
 * clears the count. ADD_EXTRA_MOVES clears the count with no effect, and GAME_WIN or GAME_OVER
 * detach the entity. The constructor builds two particle groups that share one configuration
 * sequence, differing only in start x, acceleration range and translation.
 */
package game.hud;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import events.GameEvent;
import events.GameEventListener;
import fx.particle.ParticleSystem;
import fx.particle.ParticleSystemGroup;
import game.entity.AbstractEntity;
import effect.ComboEffect;
import engine.GameContext;

public final class ComboHandler extends AbstractEntity
        implements GameEventListener
{
    /**
     * Length of the current chain; starts at 0 from Java's default and returns to 0 after
     * STOP_COMBO, ADD_EXTRA_MOVES or reset.
     */
    public int comboCount;
    public final ParticleSystemGroup firstEmitter;
    public final ParticleSystemGroup secondEmitter;
    public final ComboEffect comboEffect;

    public ComboHandler(GameContext gamecontext)
    {
        super(gamecontext);
        firstEmitter = new ParticleSystemGroup(0);
        secondEmitter = new ParticleSystemGroup(0);
        // Each group holds four systems built from the same four l_2 images, 15 per system, so
        // both bursts look alike.
        firstEmitter.add(new ParticleSystem(gamecontext, l_2.h2, 15));
        firstEmitter.add(new ParticleSystem(gamecontext, l_2.i2, 15));
        firstEmitter.add(new ParticleSystem(gamecontext, l_2.j2, 15));
        firstEmitter.add(new ParticleSystem(gamecontext, l_2.k2, 15));
        secondEmitter.add(new ParticleSystem(gamecontext, l_2.h2, 15));
        secondEmitter.add(new ParticleSystem(gamecontext, l_2.i2, 15));
        secondEmitter.add(new ParticleSystem(gamecontext, l_2.j2, 15));
        secondEmitter.add(new ParticleSystem(gamecontext, l_2.k2, 15));
        // Same call order for both groups; only setX (0 vs 2760), the acceleration range
        // (1000..1500 vs -1500..-1000) and the translation arguments differ between the two
        // blocks.
        firstEmitter.addDelayAll();
        firstEmitter.setDuration();
        firstEmitter.setInterval();
        firstEmitter.setX(0.0F);
        firstEmitter.setYRange();
        firstEmitter.addAccelerationAll(1000F, 1500F);
        firstEmitter.addGravity();
        firstEmitter.addTranslation(-2F, 0.0F);
        firstEmitter.addInitialize();
        firstEmitter.addClearAction();
        firstEmitter.addRotation();
        firstEmitter.addFadeOut();
        firstEmitter.addScaleOverTime();
        firstEmitter.setLayer();
        secondEmitter.addDelayAll();
        secondEmitter.setDuration();
        secondEmitter.setInterval();
        secondEmitter.setX(2760F);
        secondEmitter.setYRange();
        secondEmitter.addAccelerationAll(-1500F, -1000F);
        secondEmitter.addGravity();
        secondEmitter.addTranslation(0.0F, 2.0F);
        secondEmitter.addInitialize();
        secondEmitter.addClearAction();
        secondEmitter.addRotation();
        secondEmitter.addFadeOut();
        secondEmitter.addScaleOverTime();
        secondEmitter.setLayer();
        // Starts with the I1 bitmap; STOP_COMBO overwrites it before each showAt.
        comboEffect = new ComboEffect(gamecontext, l_2.I1);
    }

    @Override
    public final void onGameEvent(GameEvent gameevent)
    {
        // The cast requires every delivered event to be a GamePlayerEvent; any other GameEvent
        // throws ClassCastException here.
        switch ((GamePlayerEvent) gameevent)
        {
            case ADD_COMBO:
            {
                // Incremented before the check, so the first combo of a chain plays sound 01, the
                // second 02, and so on.
                comboCount = comboCount + 1;
                int i = comboCount;
                if (i == 1)
                {
                    MyApplication.instance.adLoadManager.playSound(MySoundEvent.TILE_COMBO_01);
                    return;
                }
                if (i == 2)
                {
                    MyApplication.instance.adLoadManager.playSound(MySoundEvent.TILE_COMBO_02);
                    return;
                }
                if (i == 3)
                {
                    MyApplication.instance.adLoadManager.playSound(MySoundEvent.TILE_COMBO_03);
                    return;
                } else
                {
                    // Every count from 4 upward plays the same sound 04.
                    MyApplication.instance.adLoadManager.playSound(MySoundEvent.TILE_COMBO_04);
                    return;
                }
            }

            case ADD_EXTRA_MOVES:
                // Ends the chain without a banner or burst, even if comboCount had reached 4 or
                // more.
                comboCount = 0;
                return;

            case STOP_COMBO:
                // Combos of 4 or more show a banner; 6 or more also fire both particle bursts.
                if (comboCount >= 4)
                {
                    // Count 4 selects I1, 5 selects J1, and any larger count such as 7 selects K1.
                    comboEffect.bitmap = comboCount != 4 ? comboCount != 5 ? l_2.K1 : l_2.J1 : l_2.I1;
                    comboEffect.showAt(1380F, 1280F);
                    MyApplication.instance.adLoadManager.playSound(MySoundEvent.ADD_COMBO);
                }
                if (comboCount >= 6)
                {
                    firstEmitter.start();
                    secondEmitter.start();
                }
                // Cleared after the checks so the next ADD_COMBO starts a new chain at 1.
                comboCount = 0;
                return;

            case GAME_WIN:
            case GAME_OVER:
                // Detaches on either end of the game, so no later combo events reach this handler.
                detach();
                return;

            default:
                return;
        }
    }

    public final void reset()
    {
        comboCount = 0;
    }
}
