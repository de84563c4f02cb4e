/*
 * Settings dialog used by the map screen; its home action finishes the hosting activity.
 */
package screens;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

import popup.SettingDialog;

public final class ExitScreen extends SettingDialog {

    public final MapScreen owner;

    public ExitScreen(final MapScreen owner, final GameActivity activity) {
        super(activity);
        this.owner = owner;
    }


    @Override
    public final void onHomeClicked() {
        owner.getGameActivity().finish();
    }
}
