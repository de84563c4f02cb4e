/*
 * Cookie tile that breaks on its first match: it emits crumb and sparkle particles and launches
 * six prebuilt pieces outward from its centre, then clears pending so later matches use the normal
 * fruit tile behaviour. Unlike the timed tiles it has a single stage.
 */
package app.game.fruit;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.piece.CookieOnePiece;
import app.board.TileGrid;
import asset.ImageSource;
import fx.particle.ParticleSystem;
import burst.CookiePiece;
import engine.GameContext;

import java.util.ArrayList;

/**
 * A cookie that breaks into pieces the first time it is matched.
 */
public final class CookieEffect extends BaseEffect {

  public final ParticleSystem crumbBurst;
  public final ParticleSystem sparkle;
  public final ArrayList pieces = new ArrayList(6);

  /** @param image the image for this tile */
  public CookieEffect(TileGrid grid, GameContext context, ImageSource image) {
    super(grid, context, image);
    this.crumbBurst = new ParticleSystem(context, l_2.Y1, 1);
    crumbBurst.addDelay(750);
    crumbBurst.addFade(0);
    crumbBurst.layer = 10;

    this.sparkle = new ParticleSystem(context, l_2.c2, 4);
    sparkle.addDelay(600);
    sparkle.addAcceleration(-300, 300);
    sparkle.addScale(-300, 300);
    sparkle.addClearAction();
    sparkle.addTranslate(-360, 360);
    sparkle.addFadeOverTime(0, 400);
    sparkle.addVelocityOverTime(1, 0, 400);
    sparkle.layer = 10;

    // Builds one piece per constant of CookieOnePiece in declaration order, so that enum needs at
    // least six constants.
    for (int i = 0; i < 6; i++) {
      CookieOnePiece onePiece = CookieOnePiece.values()[i];
      pieces.add(
          new CookiePiece(context, onePiece.getTexture(), onePiece));
    }
  }

  @Override
  public void playMatchEffects() {
    if (pending) {
      // Start the explosions
      crumbBurst.emitMany(centerX(), centerY(), 1);
      sparkle.emitMany(centerX(), centerY(), 4);

      for (int i = 0; i < 6; i++) {
        CookiePiece one = (CookiePiece) pieces.get(i);
        float cx = centerX();
        float cy = centerY();
        one.setX(cx);
        one.setY(cy);
        // Fly outwards along the piece's direction
        one.velocityX = one.piece.getDirectionX() * 200.0F / 1000.0F;
        one.velocityY = one.piece.getDirectionY() * 200.0F / 1000.0F;
        one.spinTween.start(one);
        one.fadeTween.start(one);
        one.show();
      }
      // Emptying the list means the pieces are launched only once; the cookie keeps no reference
      // to them afterwards.
      pieces.clear();
      MyApplication.instance.adLoadManager.playSound(MySoundEvent.COOKIE_EXPLODE);
      // Clearing pending routes the next match and activation to the inherited behaviour.
      pending = false;
    } else {
      super.playMatchEffects();
    }
  }
}
