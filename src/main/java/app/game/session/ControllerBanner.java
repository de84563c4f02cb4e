/*
 * Extends the loss dialog with a public reference to a game controller, stored when the dialog is
 * built.
 */
package app.game.session;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import popup.LossDialog;

public final class ControllerBanner extends LossDialog {
    public final GameController controller;

    public ControllerBanner(GameController controller, GameActivity a) {
        super(a);
        this.controller = controller;
    }
}
