/*
 * Daily-special dialog opened from the map with its coin store; MapScreen keeps it in livesPopup
 * so its guards can see when it is open.
 */
package screens;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

import popup.DailySpecialDialog;
import state.CoinStore;

public final class LivesPopup extends DailySpecialDialog {

    public final MapScreen owner;

    public LivesPopup(final MapScreen owner, final GameActivity activity, final CoinStore coinStore) {
        super(activity, coinStore);
        this.owner = owner;
    }
}
