/*
 * Extends the win dialog for a level with a public reference to a game controller, stored when the
 * dialog is constructed.
 */
package app.game.session;

import app.level.LevelConfig;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import popup.WinDialog;

public final class ControllerOverlay extends WinDialog {
    public final GameController controller;

    public ControllerOverlay(GameController controller, GameActivity g, LevelConfig level) {
        super(g, level);
        this.controller = controller;
    }
}
