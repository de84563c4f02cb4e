/*
 * Shows the result of a beaten level: the level number, a score that counts up, up to three stars
 * revealed in turn, and buttons for next, home, replay and an external link. Construction also
 * saves the star rating. A row is inserted into STAR_TABLE when getStars returns -1, and it is
 * updated only when the new count is higher. Each earned star gets a delayed runnable, and
 * flyStarBurst scales a star and throws flash bars and sparkles into winLayout. Listeners remove
 * each effect view again. Dismissal destroys the controller host, pops the content fragment and
 * starts the transition.
 */
package popup;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.game.session.ControllerOverlay;
import app.level.LevelConfig;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.UrlMainActivity;
import com.cyrenex.animal.game.popnew.PopMainActivity;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import storage.ItemStore;
import storage.PrefsManager;
import app.anim.TransitionOverlay;
import app.anim.ViewEffects;

/**
 * Dialog that is shown on beating a game level successfully.
 */
public class WinDialog extends OverlayPopup implements View.OnClickListener, TransitionOverlay.TransitionListener {

	/**
	 * The three star slots are filled in order; the constructor posts a runnable on each slot that
	 * the level's star count reaches.
	 */
	public final ImageView starImage01;
	public final ImageView starImage02;
	public final ImageView starImage03;
	/**
	 * flyStarBurst adds its effect views to this container, and the flash and removal listeners
	 * take them out again.
	 */
	public final ConstraintLayout winLayout;
	/**
	 * The transition is started from onDismissed. This dialog is its listener, but onHidden does
	 * nothing.
	 */
	public final TransitionOverlay effects;

	/**
	 * Creates a new instance of the win dialog.
	 *
	 * @param activity the hosting game activity.
	 * @param level the finished level with its score and stars.
	 */
	public WinDialog(GameActivity activity, LevelConfig level) {
		super(activity);

		inflateContent(R.layout.dialog_win);
		// Uses the game container layout, and the popup fades out with the platform fade_out
		// animation rather than a custom exit.
		layoutRes = R.layout.dialog_game_container;
		showAnimRes = R.anim.enter_from_center;
		hideAnimRes = android.R.anim.fade_out;

		winLayout = (ConstraintLayout) findContentView(R.id.layout_win_dialog);

		final View btn_home = (ImageView) findContentView(R.id.imageViewHome);
		final View btn_play = (ImageView) findContentView(R.id.imageViewRush);
		final View btn_game = (ImageView) findContentView(R.id.imageViewGame);

		starImage01 = (ImageView) findContentView(R.id.image_win_star_01);
		starImage02 = (ImageView) findContentView(R.id.image_win_star_02);
		starImage03 = (ImageView) findContentView(R.id.image_win_star_03);

		final int levelNumber = level.levelId;
		// As read here, reserved1 holds the final score and reserved2 the star count.
		final int score = level.reserved1;
		final int star = level.reserved2;

		effects = new TransitionOverlay(activity);
		effects.listener = this;

		boolean firstRun = PopMainActivity.firstRun;

		final TextView txt_level_count = (TextView) findContentView(R.id.txt_level_count);
		txt_level_count.setText(activity.getResources()
				.getString(R.string.txt_level_count, levelNumber));

		final TextView btn_win_next = (TextView) findContentView(R.id.btn_win_next);

		btn_home.setOnClickListener(this);
		btn_play.setOnClickListener(this);
		btn_game.setOnClickListener(this);
		btn_win_next.setOnClickListener(this);

		// The next button pops in last with delay step 10, after the other buttons and the fox.
		ViewEffects.popInDelayed(btn_win_next, 10);
		ViewEffects.popIn(btn_home);
		ViewEffects.popIn(btn_play);
		ViewEffects.popIn(btn_game);

		ViewEffects.attachPressListener(btn_win_next);
		ViewEffects.attachPressListener(btn_home);
		ViewEffects.attachPressListener(btn_play);
		ViewEffects.attachPressListener(btn_game);

		final ImageView bg = (ImageView) findContentView(R.id.image_fox_bg);
		// The light background keeps rotating while the fox pops in, and its own pop-in is delayed
		// by step 2.
		bg.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.light_rotate));

		ViewEffects.popIn(findContentView(R.id.image_fox));
		ViewEffects.popInDelayed(bg, 2);

		// The item store serves both the star lookup through getStars and the writes through its
		// writable SQLite database.
		final ItemStore linked = MyApplication.instance.adCacheManager;
		int prior = linked.getStars(levelNumber);

		// A prior of -1 means no stored row, so one is inserted; otherwise the row changes only if
		// the new count beats it. Example: prior 2 and star 3 updates the row to 3, while prior 3
		// and star 1 keeps 3.
		if (prior == -1) {
			SQLiteDatabase db = linked.getWritableDatabase();
			ContentValues adders = new ContentValues();
			adders.put("LEVEL", levelNumber);
			adders.put("STAR", star);
			db.insert("STAR_TABLE", null, adders);
		} else if (star > prior) {
			SQLiteDatabase db = linked.getWritableDatabase();
			ContentValues adders = new ContentValues();
			adders.put("STAR", star);
			db.update("STAR_TABLE", adders, "LEVEL = ? ", new String[]{String.valueOf(levelNumber)});
		}

		final TextView txt_score = (TextView) findContentView(R.id.txt_win_score);
		// The counter runs from 150 below the score up to the score over 1.5 seconds, starting 500
		// ms after construction. For a score of 1000 it shows 850 rising to 1000, and a score
		// under 150 starts from a negative value.
		final ValueAnimator animator = ValueAnimator.ofFloat(score - 150, score);
		animator.setDuration(1500);
		animator.addUpdateListener(new ValueTextUpdater(txt_score));

		txt_score.postDelayed(new AnimatorStarter(animator), 500);

		// Stars are posted at 700, 1000 and 1300 ms, each only if star reaches its position. A
		// two-star win posts two runnables and star 0 posts none.
		if (star >= 1) {
			starImage01.postDelayed(new HostRunnableOne(this), 700);
		}

		if (star >= 2) {
			starImage02.postDelayed(new HostRunnableTwo(this), 1000);
		}

		if (star >= 3) {
			starImage03.postDelayed(new HostRunnableThree(this), 1300);
		}
	}

	@Override
	public final void onShown() {
		MyApplication.instance.adLoadManager.play(MySoundEvent.GAME_COMPLETE);
	}

	/**
	 * The cast and teardown run before effects.show, so the game host is destroyed and the
	 * fragment popped before the transition starts.
	 */
	@Override
	public final void onDismissed() {
		{
			// this dialog is always shown as a ControllerOverlay
			final ControllerOverlay part = (ControllerOverlay) this;
			part.controller.host.destroy();
			part.activity.popContentFragment();
		}
		effects.show();
	}

	@Override
	public final void onClick(View view) {
		final int id = view.getId();
		if (id == R.id.btn_win_next) {
			{
				MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
				// Next sets PopMainActivity.muted to true and then relies on dismiss, which leads
				// to the teardown in onDismissed.
				PopMainActivity.muted = true;
				dismiss();
			}
		} else if (id == R.id.imageViewHome) {
			{
				MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
				// Home destroys the host and pops the fragment itself, then finishes the activity
				// before dismissing.
				final ControllerOverlay part = (ControllerOverlay) this;
				part.controller.host.destroy();
				part.activity.popContentFragment();
				part.activity.finish();
				dismiss();
			}
		} else if (id == R.id.imageViewRush) {
			{
				MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
				// Replay only sets PopMainActivity.paused to true before dismissing.
				PopMainActivity.paused = true;
				dismiss();
			}
		} else if (id == R.id.imageViewGame) {
			{
				MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
				final ControllerOverlay hold = (ControllerOverlay) this;
				final GameActivity activity = hold.activity;
				// The link button opens UrlMainActivity with the value stored under the
				// FUn_Game_Message_link preference key as its URL_LINK extra; the dialog stays
				// open.
				Intent intent = new Intent(activity, UrlMainActivity.class);
				intent.putExtra("URL_LINK", PrefsManager.getString("FUn_Game_Message_link"));
				activity.startActivity(intent);
			}
		}
	}

	@Override
	public final void onHidden() {}

	/**
	 * Pops the given star and bursts flash bars and sparkles out of it.
	 *
	 * @param owner dialog whose layout receives the effect views.
	 * @param target star ImageView the effect starts from.
	 */
	public static void flyStarBurst(
			final WinDialog owner,
			final ImageView target) {

		final GameActivity activity = owner.activity;
		final ConstraintLayout layout = owner.winLayout;

		// The star grows to twice its size and full opacity in 300 ms, and ScaleOvershootListener
		// then brings it back to scale 1 with an overshoot.
		target.animate()
				.setDuration(300)
				.scaleX(2f)
				.scaleY(2f)
				.alpha(1f)
				.setListener(new ScaleOvershootListener(target));

		// The star's position and width are captured once, and every bar is placed relative to
		// them. Example: for x 100, y 200 and width 80, the first bar starts at 140, 220 and ends
		// at 220, 140.
		final int targetXFixed = (int) target.getX();
		final int targetYFixed = (int) target.getY();
		final int targetWidth = target.getWidth();

		final ImageView flash = new ImageView(activity);
		flash.setImageResource(R.mipmap.flash_bar);

		flash.setX(targetXFixed + targetWidth * 0.5f);
		flash.setY(targetYFixed + targetWidth * 0.25f);

		// Each bar is a square a quarter of the star's width on each side, so a zero-width star
		// gives zero-size bars.
		flash.setLayoutParams(new ViewGroup.LayoutParams(targetWidth / 4, targetWidth / 4));
		flash.setRotation(45f);

		// Each bar grows sixfold, fades out in 250 ms and slides one star width outward. Its
		// listener removes it from winLayout at the end.
		flash.animate()
				.setDuration(250)
				.scaleX(6)
				.scaleY(6)
				.alpha(0f)
				.x(targetXFixed + targetWidth * 0.5f + targetWidth)
				.y(targetYFixed + targetWidth * 0.25f - targetWidth)
				.setListener(new FlashRemoveListener(owner, flash));

		layout.addView(flash);

		// The eight bars are rotated 45, 135, 225, 315, 0, 90, 180 and 270 degrees, so the burst
		// points in eight directions.
		final ImageView flash2 = new ImageView(activity);
		flash2.setImageResource(R.mipmap.flash_bar);

		flash2.setX(targetXFixed + targetWidth * 0.5f);
		flash2.setY(targetYFixed + targetWidth * 0.5f);

		flash2.setLayoutParams(new ViewGroup.LayoutParams(targetWidth / 4, targetWidth / 4));
		flash2.setRotation(135);

		flash2.animate()
				.setDuration(250)
				.scaleX(6)
				.scaleY(6)
				.alpha(0f)
				.x(targetXFixed + targetWidth * 0.5f + targetWidth)
				.y(targetYFixed + targetWidth * 0.5f + targetWidth)
				.setListener(new FlashRemoveListenerSecond(owner, flash2));

		layout.addView(flash2);

		final ImageView flash3 = new ImageView(activity);
		flash3.setImageResource(R.mipmap.flash_bar);

		flash3.setX(targetXFixed + targetWidth * 0.25f);
		flash3.setY(targetYFixed + targetWidth * 0.5f);

		flash3.setLayoutParams(new ViewGroup.LayoutParams(targetWidth / 4, targetWidth / 4));
		flash3.setRotation(225);

		flash3.animate()
				.setDuration(250)
				.scaleX(6)
				.scaleY(6)
				.alpha(0f)
				.x(targetXFixed + targetWidth * 0.25f - targetWidth)
				.y(targetYFixed + targetWidth * 0.5f + targetWidth)
				.setListener(new FlashRemoveListenerThird(owner, flash3));

		layout.addView(flash3);

		final ImageView flash1 = new ImageView(activity);
		flash1.setImageResource(R.mipmap.flash_bar);

		flash1.setX(targetXFixed + targetWidth * 0.25f);
		flash1.setY(targetYFixed + targetWidth * 0.25f);

		flash1.setLayoutParams(new ViewGroup.LayoutParams(targetWidth / 4, targetWidth / 4));
		flash1.setRotation(315);

		flash1.animate()
				.setDuration(250)
				.scaleX(6)
				.scaleY(6)
				.alpha(0f)
				.x(targetXFixed + targetWidth * 0.25f - targetWidth)
				.y(targetYFixed + targetWidth * 0.25f - targetWidth)
				.setListener(new ViewRemovalListener(owner, flash1));

		layout.addView(flash1);

		final ImageView flash1b = new ImageView(activity);
		flash1b.setImageResource(R.mipmap.flash_bar);

		flash1b.setX(targetXFixed + targetWidth * 0.375f);
		flash1b.setY(targetYFixed + targetWidth * 0.25f);

		flash1b.setLayoutParams(new ViewGroup.LayoutParams(targetWidth / 4, targetWidth / 4));
		flash1b.setRotation(0);

		// This bar and the 180-degree one animate only y, and the 90 and 270 degree bars animate
		// only x, so those four move straight along one axis.
		flash1b.animate()
				.setDuration(250)
				.scaleX(6)
				.scaleY(6)
				.alpha(0f)
				.y(targetYFixed + targetWidth * 0.25f - targetWidth)
				.setListener(new ViewRemovalListenerB(owner, flash1b));

		layout.addView(flash1b);

		final ImageView flash1c = new ImageView(activity);
		flash1c.setImageResource(R.mipmap.flash_bar);

		flash1c.setX(targetXFixed + targetWidth * 0.5f);
		flash1c.setY(targetYFixed + targetWidth * 0.375f);

		flash1c.setLayoutParams(new ViewGroup.LayoutParams(targetWidth / 4, targetWidth / 4));
		flash1c.setRotation(90);

		flash1c.animate()
				.setDuration(250)
				.scaleX(6)
				.scaleY(6)
				.alpha(0f)
				.x(targetXFixed + targetWidth * 0.5f + targetWidth)
				.setListener(new RemoveViewOnEndOne(owner, flash1c));

		layout.addView(flash1c);

		final ImageView flash2b = new ImageView(activity);
		flash2b.setImageResource(R.mipmap.flash_bar);

		flash2b.setX(targetXFixed + targetWidth * 0.375f);
		flash2b.setY(targetYFixed + targetWidth * 0.5f);

		flash2b.setLayoutParams(new ViewGroup.LayoutParams(targetWidth / 4, targetWidth / 4));
		flash2b.setRotation(180);

		flash2b.animate()
				.setDuration(250)
				.scaleX(6)
				.scaleY(6)
				.alpha(0f)
				.y(targetYFixed + targetWidth * 0.5f + targetWidth)
				.setListener(new RemoveViewOnEndTwo(owner, flash2b));

		layout.addView(flash2b);

		final ImageView flash3b = new ImageView(activity);
		flash3b.setImageResource(R.mipmap.flash_bar);

		flash3b.setX(targetXFixed + targetWidth * 0.25f);
		flash3b.setY(targetYFixed + targetWidth * 0.375f);

		flash3b.setLayoutParams(new ViewGroup.LayoutParams(targetWidth / 4, targetWidth / 4));
		flash3b.setRotation(270);

		flash3b.animate()
				.setDuration(250)
				.scaleX(6)
				.scaleY(6)
				.alpha(0f)
				.x(targetXFixed + targetWidth * 0.25f - targetWidth)
				.setListener(new RemoveViewOnEndThree(owner, flash3b));

		layout.addView(flash3b);

		// Sparkles are a ninth of the star's width and height. All of them start at four ninths of
		// the star's width from its top-left corner on both axes.
		final int width = target.getWidth() / 9;
		final int height = target.getHeight() / 9;

		int starX = (int) (target.getX() + target.getWidth() * 4 / 9);
		int starY = (int) (target.getY() + target.getWidth() * 4 / 9);

		// The 4 by 4 loop makes 16 sparkles. Columns 0 and 1 fly left and 2 and 3 right; rows 0
		// and 1 fly up and 2 and 3 down, so each quadrant gets four. Each travels a random
		// distance up to width*9 horizontally and height*9 vertically, in 300 to 600 ms, turning
		// 180 degrees either way at random.
		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 4; x++) {
				final ImageView flash4 = new ImageView(activity);
				flash4.setImageResource(R.mipmap.sparkle);

				flash4.setX(starX);
				flash4.setY(starY);

				flash4.setLayoutParams(new ViewGroup.LayoutParams(width, height));
				flash4.animate()
						.setDuration((long) (300 + (Math.random() * 300)))
						.scaleX(5)
						.scaleY(5)
						.alpha(0f)
						.rotation(Math.random() > 0.5 ? 180 : -180)
						.x((float) (x < 2 ? starX - (Math.random() * (width * 9)) : (Math.random() * (width * 9)) + starX))
						.y((float) (y < 2 ? starY - (Math.random() * (height * 9)) : (Math.random() * (height * 9)) + starY))
						.setListener(new RemoveViewOnEndFour(owner, flash4));

				layout.addView(flash4);
			}
		}

		// The ADD_STAR sound plays once per call, after every effect view has been added.
		MyApplication.instance.adLoadManager.play(MySoundEvent.ADD_STAR);
	}
}
