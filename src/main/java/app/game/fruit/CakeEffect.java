/*
 * Multi-stage cake tile: each match runs the next stage through the countdown in TimedEffect,
 * swapping the bitmap and flashing text on middle stages and bursting with a sound on the final
 * one.
 */
package app.game.fruit;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import app.board.TileGrid;
import asset.ImageSource;
import flash.FlashSprite;
import burst.BurstEmitter;
import engine.GameContext;

/**
 * A cake that changes its texture on each stage and bursts on the last one.
 */
public final class CakeEffect extends TimedEffect {

  public final BurstEmitter cakeBurst;
  public final FlashSprite cakeText;

  /** @param image the image for this tile */
  public CakeEffect(TileGrid grid, GameContext context, ImageSource image, int maximum) {
    super(grid, context, image, maximum);
    this.cakeBurst = new BurstEmitter(context, l_2.B0, 4);
    this.cakeText = new FlashSprite(context, l_2.q2);
  }

  @Override
  public boolean isActive() {
    // A pending cake reports itself inactive until its last stage has run.
    if (pending) {
      return false;
    }
    return super.isActive();
  }

  @Override
  public void onBlastStep(int step) {
    // Steps count down to 0, so with maximum 3 the first match gives step 2, the second step 1 and
    // the third step 0; steps above 2 change nothing.
    switch (step) {
      case 0:
        cakeBurst.burst(centerX(), centerY(), 4);
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.CAKE_EXPLODE);
        break;
      case 1:
        this.bitmap = l_2.y0;
        cakeText.showAt(centerX(), centerY());
        break;
      case 2:
        this.bitmap = l_2.z0;
        cakeText.showAt(centerX(), centerY());
        break;
    }
  }
}
