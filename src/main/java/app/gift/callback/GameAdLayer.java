/*
 * An AbstractGameAd subclass that passes the activity, game view, ad data and int to its parent.
 * It also keeps the GameMainView it was created for.
 */
package app.gift.callback;

import com.cyrenex.animal.game.http.bean.LPAdTypeData;
import com.cyrenex.animal.game.lianlian.view.GameMainView;
import com.cyrenex.animal.game.lianlian.view.GameView;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

import app.dialog.AbstractGameAd;

public final class GameAdLayer extends AbstractGameAd {
    private final GameMainView gameView;

    public GameAdLayer(GameMainView gameMainView, GameActivity gameActivity, GameView gameView, LPAdTypeData lPAdTypeData, int n) {
        super(gameActivity, gameView, lPAdTypeData, n);
        this.gameView = gameMainView;
    }
}
