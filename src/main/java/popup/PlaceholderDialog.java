/*
 * AdCoinDialog with an empty onRewardClaimed, so a claimed reward triggers nothing extra here.
 */
package popup;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

public final class PlaceholderDialog extends AdCoinDialog {

    public PlaceholderDialog(GameActivity activity) {
        super(activity);
    }

    @Override
    public final void onRewardClaimed() {
    }

}
