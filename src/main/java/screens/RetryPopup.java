/*
 * Wheel dialog opened by PopupRunner. It refreshes the map's coin label when its result shows.
 * Once its reward is claimed, it continues the same chain: the daily reward if claimable,
 * otherwise the popup for the highest unlocked level.
 */
package screens;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

import popup.WheelDialog;
import state.WheelState;

public final class RetryPopup extends WheelDialog {

    public final MapScreen owner;

    public RetryPopup(final MapScreen owner, final GameActivity activity, final WheelState state) {
        super(activity, state);
        this.owner = owner;
    }


    @Override
    public final void showResult() {
        owner.updateCoinText();
    }

    @Override
    public final void onRewardClaimed() {
        if (owner.coinStore.canClaim())
            MapScreen.showRewardPopup(owner);
        else
            MapScreen.openLevel(owner, MapScreen.unlockedLevels);
    }
}
