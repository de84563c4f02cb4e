/*
 * Wheel dialog opened from the map's wheel button. Unlike RetryPopup, it only refreshes the coin
 * label when its result shows and opens nothing afterwards.
 */
package screens;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

import popup.WheelDialog;
import state.WheelState;

public final class WheelPopup extends WheelDialog {

    public final MapScreen owner;

    public WheelPopup(final MapScreen owner, final GameActivity activity, final WheelState state) {
        super(activity, state);
        this.owner = owner;
    }


    @Override
    public final void showResult() {
        owner.updateCoinText();
    }
}
