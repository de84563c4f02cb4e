package actions;

import android.view.View;

/**
 * A click action of the sheep screens: each click runs perform.
 */
public abstract class SheepAction implements View.OnClickListener {

	public abstract void perform();

	@Override
	public final void onClick(View view) {
		perform();
	}
}
