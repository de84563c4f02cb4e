/*
 * Implements a fruitless tile that carries a starfish: its first match plays a collect animation
 * and sound instead of the normal match effects, and until then activateSpecial does nothing.
 */
package app.game.fruit;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;

import asset.ImageSource;
import app.board.TileGrid;
import engine.GameContext;
import fx.StarfishEffect;
import animation.tween.FloatValueTween;

public final class StarfishTile extends FruitTile {

    /**
     * True until the first playMatchEffects call; while true it also blocks activateSpecial.
     */
    public boolean starfishPending = true;
    public final StarfishEffect starfishEffect;


    public StarfishTile(TileGrid grid, GameContext gameContext, ImageSource resource) {
        // Built with fruit type NONE, so isMatchable and isMovableNow report false.
        super(grid, gameContext, resource, FruitTypeEnum.NONE);

        starfishEffect = new StarfishEffect(gameContext, l_2.S1);
    }

    @Override
    public final void playMatchEffects() {
        // the first match only collects the starfish
        if (this.starfishPending) {
            StarfishEffect effect = this.starfishEffect;
            effect.setCenterX(this.centerX());
            effect.setCenterY(this.centerY());
            effect.showTween.start(effect);
            FloatValueTween dropTween = effect.dropTween;
            float startY = effect.y;
            // The range adds 300 to y, so the effect drops 300 pixels down the screen.
            dropTween.setRange(startY, 300.0F + startY);
            effect.dropTween.start(effect);
            effect.start();
            MyApplication.instance.adLoadManager.play(MySoundEvent.COLLECT_STARFISH);
            this.starfishPending = false;
        } else {
            super.playMatchEffects();
        }
    }

    @Override
    public final void activateSpecial() {
        // Before collection the tile neither turns MATCH nor applies any strategy.
        if (this.starfishPending) return;

        super.activateSpecial();
    }
}
