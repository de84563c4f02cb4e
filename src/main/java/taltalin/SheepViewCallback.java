/*
 * Holds the activity as the view's listener. It declares no methods of its own.
 */
package taltalin;

import com.cyrenex.animal.game.sheep.TaltaLinActivity;
import com.cyrenex.animal.game.sheep.view.TaltaLinView;

public final class SheepViewCallback implements TaltaLinView.SheepViewListener {
	public final TaltaLinActivity activity;

	public SheepViewCallback(TaltaLinActivity activity) {
		this.activity = activity;
	}
}
