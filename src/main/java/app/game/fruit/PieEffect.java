/*
 * Pie tile that covers itself and the three LinkedTileEffect tiles to its left, above and
 * above-left. onTick places and shows the pie body sprite and links those tiles back to this one,
 * so activating any of them activates the pie. Each match counts down through TimedEffect; middle
 * steps swap the body texture and pulse it, and step 0 hides the body and turns the three linked
 * tiles into matched, movable ordinary tiles.
 */
package app.game.fruit;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import app.board.TileGrid;
import app.easing.OvershootEasing;
import app.sprite.BitmapSprite;
import asset.ImageSource;
import animation.tween.SizeTween;
import flash.FlashSprite;
import burst.BurstEmitter;
import texture.TileTexture;
import engine.GameContext;

import java.util.ArrayList;

/**
 * A pie covering a two by two block of tiles.
 * <p/>
 * Every stage but the last swaps the pie texture and bursts some crumbs.
 * The last stage blows the pie up and releases the three linked tiles.
 */
public final class PieEffect extends TimedEffect {

  public final ArrayList pieTiles = new ArrayList(3);

  public final BurstEmitter crumbs;
  public final BurstEmitter filling;
  public final BurstEmitter steam;
  public final FlashSprite splash;
  public final PieFlash pieBody;

  /** @param image the image for this tile */
  public PieEffect(TileGrid grid, GameContext context, ImageSource image, int maximum) {
    super(grid, context, image, maximum);
    final TileTexture pieTextureForStage;
    // The starting texture depends on how many stages remain; a maximum outside 1 to 4 is rejected
    // here.
    switch (maximum) {
      case 1:
        pieTextureForStage = l_2.C0;
        break;
      case 2:
        pieTextureForStage = l_2.D0;
        break;
      case 3:
        pieTextureForStage = l_2.E0;
        break;
      case 4:
        pieTextureForStage = l_2.F0;
        break;
      default:
        throw new IllegalArgumentException("Pie texture not found!");
    }
    this.pieBody = new PieFlash(context, pieTextureForStage);
    this.crumbs = new BurstEmitter(context, l_2.H0, 20);
    this.filling = new BurstEmitter(context, l_2.G0, 20);
    this.steam = new BurstEmitter(context, l_2.I0, 10);
    this.splash = new FlashSprite(context, l_2.q2);
    splash.scaleX = 1.5F;
    splash.scaleY = 1.5F;
  }

  @Override
  public boolean isActive() {
    if (pending) {
      return false;
    }
    return super.isActive();
  }

  @Override
  public void onBlastStep(int step) {
    // Step 0 is the final stage, reached once remaining drops to 0.
    if (step == 0) {
      this.pieBody.hide();

      // Release the linked tiles
      final int count = pieTiles.size();
      for (int i = 0; i < count; i++) {
        LinkedTileEffect tile = (LinkedTileEffect) pieTiles.get(i);
        // Clearing pending and turning movement and effects back on undoes what the
        // LinkedTileEffect constructor switched off, so these tiles now behave like normal tiles.
        tile.state = TileStateEnum.MATCH;
        tile.pending = false;
        tile.movable = true;
        tile.effectsOn = true;
      }

      splash.showAt(x, y);
      steam.burst(x, y, 10);
      crumbs.burst(x, y, 20);
      filling.burst(x, y, 20);
      MyApplication.instance.adLoadManager.playSound(MySoundEvent.PIE_EXPLODE);
      MyApplication.instance.adLoadManager.playSound(MySoundEvent.PIE_PAN_EXPLODE);
    } else {
      // Make the pie explode!
      switch (step) {
        // Each step shows the texture a pie with that many remaining stages starts with: with
        // maximum 4 the matches give steps 3, 2, 1 and 0, stepping the body down through the
        // maximum 3, 2 and 1 textures before it is hidden.
        case 3:
          pieBody.bitmap = l_2.E0;
          break;
        case 2:
          pieBody.bitmap = l_2.D0;
          break;
        case 1:
          pieBody.bitmap = l_2.C0;
          break;
      }
      // Animate the pie flash
      this.pieBody.rise.start(pieBody);
      this.pieBody.spin.start(pieBody);

      // Flash the pie
      splash.showAt(x, y);
      crumbs.burst(x, y, 5);
      filling.burst(x, y, 5);
      MyApplication.instance.adLoadManager.playSound(MySoundEvent.PIE_EXPLODE);
    }
  }

  @Override
  public void onTick() {
    pieBody.setX(x);
    pieBody.setY(y);
    pieBody.show();

    // Set up the other pies
    final LinkedTileEffect one = (LinkedTileEffect) grid.getTile(gridY, gridX - 1);
    final LinkedTileEffect two = (LinkedTileEffect) grid.getTile(gridY - 1, gridX);
    final LinkedTileEffect three = (LinkedTileEffect) grid.getTile(gridY - 1, gridX - 1);

    one.linkedTile = this;
    two.linkedTile = this;
    three.linkedTile = this;

    pieTiles.add(one);
    pieTiles.add(two);
    pieTiles.add(three);
  }

  /** a pie blowing up */
  public static final class PieFlash extends BitmapSprite {

    public final SizeTween rise = new SizeTween(1, 1.2f, 200);
    public final SizeTween spin = new SizeTween(1.2f, 300, 200, OvershootEasing.getInstance());

    public PieFlash(GameContext context, ImageSource image) {
      super(context, 0, 0, image);
      spin.fireLead = false;
      layer = 6;
    }

    @Override
    public void onUpdate(long dt) {
      // Both tweens advance by the same dt every update, so restarting them in onBlastStep replays
      // the pulse.
      rise.update(this, dt);
      spin.update(this, dt);
    }
  }
}
