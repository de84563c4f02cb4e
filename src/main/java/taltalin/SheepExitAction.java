/*
 * An action that, when performed, asks its activity to show the exit dialog.
 */
package taltalin;

import com.cyrenex.animal.game.sheep.TaltaLinActivity;

import actions.SheepAction;

public final class SheepExitAction extends SheepAction {
	public final TaltaLinActivity activity;

	public SheepExitAction(TaltaLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		activity.showExitDialog();
	}
}
