/*
 * Two-stage candy tile driven by the countdown in TimedEffect: the first match runs step 1 and the
 * second runs step 0, each with its own particles and sound.
 */
package app.game.fruit;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import app.board.TileGrid;
import asset.ImageSource;
import fx.particle.ParticleSystem;
import burst.BurstEmitter;
import engine.GameContext;

/**
 * A two stage candy: the wrapper comes off first, then the candy bursts.
 */
public final class CandyEffect extends TimedEffect {

  public final ParticleSystem wrapper;
  public final BurstEmitter candies;
  public final BurstEmitter sparks;

  /** @param image the image for this tile */
  public CandyEffect(TileGrid grid, GameContext context, ImageSource image) {
    super(grid, context, image, 2);

    // The wrapper system emits a single particle on the final step, drawn on layer 10 with the
    // delay, fade and velocity set up here.
    this.wrapper = new ParticleSystem(context, l_2.a2, 1);
    wrapper.addDelay(500);
    wrapper.addFadeOverTime(0, 350);
    wrapper.addVelocity(0, 3);
    wrapper.layer = 10;

    this.candies = new BurstEmitter(context, l_2.L0, 10);
    this.sparks = new BurstEmitter(context, l_2.M0, 8);
  }

  @Override
  public void onBlastStep(int step) {
    switch (step) {
      case 0:
        wrapper.emitMany(centerX(), centerY(), 1);

        candies.burst(centerX(), centerY(), 10);
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.CANDY_EXPLODE);
        break;
      case 1:
        // First match, when remaining goes from 2 to 1: swaps the bitmap, bursts eight sparks and
        // plays the wrapper sound.
        this.bitmap = l_2.J0;
        sparks.burst(centerX(), centerY(), 8);
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.CANDY_WRAPPER_EXPLODE);
        break;
    }
  }
}
