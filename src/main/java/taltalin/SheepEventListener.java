/*
 * Holds the activity as a callback for the game-failed dialog. It declares no methods of its own.
 */
package taltalin;

import com.cyrenex.animal.game.sheep.TaltaLinActivity;
import sheep.dialog.GameFailedDialog;

public final class SheepEventListener implements GameFailedDialog.FailedCallback {
	public final TaltaLinActivity activity;

	public SheepEventListener(TaltaLinActivity activity) {
		this.activity = activity;
	}
}
