/*
 * Each perform increments the activity's pendingIndex and then tests the new value against 2.
 */
package taltalin;

import com.cyrenex.animal.game.sheep.TaltaLinActivity;

import actions.SheepAction;

public final class SheepCounterAction extends SheepAction {
	public final TaltaLinActivity activity;

	public SheepCounterAction(TaltaLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		if (++activity.pendingIndex > 2){
			int level = activity.level;
		}
	}
}
