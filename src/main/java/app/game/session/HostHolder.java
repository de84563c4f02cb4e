package app.game.session;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

import popup.CountdownBoostDialog;

/**
 * The extra-moves countdown that ShowDialogTask shows; its callbacks reach the controller through
 * the task.
 */
public final class HostHolder extends CountdownBoostDialog {
    public final ShowDialogTask host;

    public HostHolder(ShowDialogTask host, GameActivity activity) {
        super(activity);
        this.host = host;
    }
}
