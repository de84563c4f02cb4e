/*
 * Shows a level's number, goal text, stored star rating and animal art before play, with play and
 * cancel buttons. Play checks the owner's lives. With at least one life it starts the
 * TransitionOverlay, which has this dialog registered as its listener. Its onHidden callback then
 * dismisses the popup, opens a GameScreen for the level and shows an interstitial ad. With no
 * lives, or no life state at all, the dialog is dismissed and the map screen's lives popup is
 * shown instead. Cancel only plays a click and dismisses.
 */
package popup;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads2.InterstitialAdManager;
import app.level.LevelConfig;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import state.GameState;
import screens.GameScreen;
import screens.LevelPopup;
import screens.MapScreen;
import app.anim.TransitionOverlay;
import app.anim.ViewEffects;

public class LevelDialog extends OverlayPopup implements View.OnClickListener, TransitionOverlay.TransitionListener {

	public final TransitionOverlay effects;

	public LevelDialog(GameActivity activity, int levelId) {
		super(activity);

		inflateContent(R.layout.dialog_level);
		layoutRes = R.layout.dialog_container;
		showAnimRes = R.anim.enter_from_center;
		hideAnimRes = R.anim.exit_to_center;

		effects = new TransitionOverlay(activity);
		effects.listener = this;

		// The level is loaded through the activity's content fragment, and its levelId and type
		// drive all the text and images set below.
		final LevelConfig level = activity.contentFragment.loadLevel(levelId);

		final TextView txt_level_count = (TextView) findContentView(R.id.txt_level_count);
		txt_level_count.setText(activity.getResources()
				.getString(R.string.txt_level_count, level.levelId));

		final TextView txt_target = (TextView) findContentView(R.id.txt_target);
		// Only the two listed level types set a goal text; any other type leaves txt_target as
		// laid out.
		switch (level.type) {
			case POP_BUBBLE:
				txt_target.setText(activity.getResources()
						.getString(R.string.txt_level_count_type_pop_get));
				break;
			case COLLECT_ITEM:
				txt_target.setText(activity.getResources()
						.getString(R.string.txt_level_count_type_collect_get));
				break;
		}

		final ImageView image_star = (ImageView) findContentView(R.id.image_star);
		int starAmount = MyApplication.instance.adCacheManager.getStars(level.levelId);

		// A star count of 1 to 3 picks the matching star set image. Any other value leaves the
		// image unchanged, such as 0 or the -1 that WinDialog treats as no stored row.
		switch (starAmount) {
			case 1:
				image_star.setImageResource(R.mipmap.star_set_01);
				break;
			case 2:
				image_star.setImageResource(R.mipmap.star_set_02);
				break;
			case 3:
				image_star.setImageResource(R.mipmap.star_set_03);
				break;
		}

		final TextView btn_play = (TextView) findContentView(R.id.btn_play);
		btn_play.setText(R.string.dialog_txt_play);
		final View btn_cancel = (ImageButton) findContentView(R.id.btn_cancel);

		btn_play.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);

		ViewEffects.attachPressListener(btn_play);
		ViewEffects.attachPressListener(btn_cancel);

		// The animal image depends on the level type, and the delay steps 2 to 4 make the
		// background, goal and play button appear after the animal.
		final ImageView image_fox = (ImageView) findContentView(R.id.image_fox);
		image_fox.setImageResource(level.type.getAnimalDrawableId());
		ViewEffects.popIn(image_fox);
		ViewEffects.popInDelayed(findContentView(R.id.image_fox_bg), 2);
		ViewEffects.popInDelayed(txt_target, 3);
		ViewEffects.popInDelayed(btn_play, 4);
	}

	@Override
	public final void onShown() {
		MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_IN);
	}

	@Override
	public final void onClick(View view) {
		final int id = view.getId();
		if (id == R.id.btn_play) {
			{
				MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
				// this dialog is always shown as a LevelPopup
				final LevelPopup popup = (LevelPopup) this;
				final MapScreen owner = popup.owner;
				final GameState state = owner.lives;
				boolean present = state != null;
				// A null GameState counts the same as zero lives, so the lives popup path is also
				// taken when the map screen has no state.
				if (present && state.lives > 0) {
					effects.show();
				} else {
					// Closed first: the lives popup does not show over a level popup.
					dismiss();
					owner.showLivesPopup();
				}
			}
		} else if (id == R.id.btn_cancel) {
			{
				MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
				dismiss();
			}
		}
	}

	@Override
	public final void onHidden() {
		{
			dismiss();
			final LevelPopup popup = (LevelPopup) this;
			// The game screen is built from the LevelPopup's level field. The interstitial
			// callback is cleared before showAd, so a callback set earlier is not kept for this
			// ad.
			popup.owner.getGameActivity().showContentFragment(GameScreen.newInstance(popup.level));
			InterstitialAdManager.getInstance().callback = null;
			InterstitialAdManager.getInstance().showAd(activity);
		}
	}
}
