/*
 * Exit-life dialog created with the game screen that owns it, keeping that screen as a field.
 */
package screens;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

import popup.ExitLifeDialog;

public final class GameOverPopup extends ExitLifeDialog {
    public final GameScreen owner;

    public GameOverPopup(final GameScreen owner, final GameActivity activity) {
        super(activity);
        this.owner = owner;
    }
}
