/*
 * Extends the extra-move ad dialog with a public reference to a game controller, stored at
 * construction time.
 */
package app.game.session;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import popup.ExtraMoveAdDialog;

public final class ControllerPanel extends ExtraMoveAdDialog {
    public final GameController controller;

    public ControllerPanel(GameController controller, GameActivity g) {
        super(g);
        this.controller = controller;
    }
}
