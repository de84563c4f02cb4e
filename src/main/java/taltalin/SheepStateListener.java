/*
 * Holds the activity as a callback for the pass dialog. It declares no methods of its own.
 */
package taltalin;

import com.cyrenex.animal.game.sheep.TaltaLinActivity;
import sheep.dialog.GamePassDialog;

public final class SheepStateListener implements GamePassDialog.PassCallback {
	public final TaltaLinActivity activity;

	public SheepStateListener(TaltaLinActivity activity) {
		this.activity = activity;
	}
}
