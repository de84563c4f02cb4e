/*
 * Builds a popup that shows the unlocked booster image over a rotating light background and then
 * pops in the title and a next button. Sounds follow the lifecycle callbacks: a win sound when
 * shown, a sweep-out when dismissed, and a click before the next button dismisses it. onRemoved
 * forwards to the empty onDismissed2 hook, which a subclass can override to act once the popup is
 * removed.
 */
package popup;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import app.anim.ViewEffects;

/**
 * Shows a newly unlocked booster.
 */
public class BoosterDialog extends OverlayPopup implements View.OnClickListener {

	/**
	 * booster is a drawable resource id that is set directly as the image; the container layout is
	 * assigned after the content is inflated.
	 */
	public BoosterDialog(GameActivity activity, int booster) {
		super(activity);

		inflateContent(R.layout.dialog_new_booster);
		layoutRes = R.layout.dialog_container;

		final View btn_next = (TextView) findContentView(R.id.btn_next);
		btn_next.setOnClickListener(this);
		ViewEffects.attachPressListener(btn_next);

		((ImageView) findContentView(R.id.image_booster)).setImageResource(booster);
		((ImageView) findContentView(R.id.image_booster_bg)).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.light_rotate));

		// The second arguments 1 and 2 stagger the pop-ins, so the title appears before the next
		// button.
		ViewEffects.popInDelayed(findContentView(R.id.txt_new_booster), 1);
		ViewEffects.popInDelayed(btn_next, 2);
	}

	@Override
	public final void onShown() {
		MyApplication.instance.adLoadManager.play(MySoundEvent.PLAYER_WIN);
	}

	@Override
	public final void onDismissed() {
		MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_OUT);
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_next) {
			{
				MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
				dismiss();
			}
		}
	}

	@Override
	public final void onRemoved() {
		onDismissed2();
	}

	public void onDismissed2() {}

}
