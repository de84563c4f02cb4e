/*
 * Extends the level start dialog with a public reference to a game controller, stored once at
 * construction.
 */
package app.game.session;

import app.level.LevelConfig;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import popup.StartDialog;

public final class BoosterPanel extends StartDialog {
    public final GameController controller;

    public BoosterPanel(GameController controller, GameActivity a, LevelConfig level) {
        super(a, level);
        this.controller = controller;
    }
}
