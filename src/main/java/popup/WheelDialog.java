/*
 * Lucky-wheel popup that grants a random booster. The play button either spins at once, when
 * WheelState reported availability at construction, recording the play time, or loads a rewarded
 * ad whose WheelAdListener spins on completion. spinWheel rotates the wheel image by a random
 * angle, then dismisses the dialog, maps the final angle to a prize, adds it to the ItemStore and
 * pushes a WheelResultDialog, whose dismissal calls the onRewardClaimed hook. The spinner's
 * visibility marks an ad load in progress.
 */
package popup;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads2.RewardedAdManager;
import app.inventory.ItemSlot;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import game.prize.PrizeCatalog;
import state.WheelState;
import storage.ItemStore;
import app.anim.ViewEffects;

import java.util.Random;

public class WheelDialog extends OverlayPopup implements View.OnClickListener 
{
	public final PrizeCatalog prizes;
	public final WheelState wheelState;
	public final boolean videoAvailable;
	public ProgressBar progressBar;
	public TextView    playButton;
	public ImageView   videoIcon;
	public int         wheelAngle;

	public WheelDialog(GameActivity game, WheelState status) 
	{
		super(game);
		this.inflateContent(R.layout.dialog_wheel);
		this.layoutRes = R.layout.dialog_container;
		this.showAnimRes = R.anim.enter_from_center;
		this.prizes = new PrizeCatalog(1);
		this.wheelState = status;
		// Read once; the button look below and the click path both follow this value for the
		// dialog's lifetime.
		boolean available = status.isAvailable();
		this.videoAvailable = available;
		this.progressBar = (ProgressBar) this.findContentView(R.id.progressBar);
		ImageButton cancelButton = (ImageButton) this.findContentView(R.id.btn_cancel);
		this.playButton = (TextView) this.findContentView(R.id.btn_play);
		this.videoIcon = (ImageView) this.findContentView(R.id.image_video);
		cancelButton.setOnClickListener(this);
		this.playButton.setOnClickListener(this);
		ViewEffects.attachPressListener(cancelButton);
		ViewEffects.attachPressListener(this.playButton);
		// Not available: the button shows the watch label and video icon; available: the play
		// label with the icon hidden.
		if (!available) 
		{
			this.playButton.setBackgroundResource(R.mipmap.btn_play);
			this.playButton.setText(R.string.dialog_txt_watch);
			ViewEffects.popIn(this.videoIcon);
		} else 
		{
			this.playButton.setText(R.string.dialog_txt_play);
			this.videoIcon.setVisibility(View.GONE);
		}

		ViewEffects.popIn(cancelButton);
		View bonusText = this.findContentView(R.id.txt_bonus_dialog);
		ViewEffects.popInDelayed(bonusText, 2L);
		ViewEffects.popInDelayed(this.playButton, 4L);
	}

	@Override
	public final void onShown() 
	{
		MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_IN);
	}

	public void showResult() 
	{
		throw null;
	}

	/** Restores the play button's idle state so the player can tap it again. */
	public final void showPlayIdle() 
	{
		// Reverses what the loading branch of onClick hides: icon back, spinner off, watch
		// background and label restored.
		this.videoIcon.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.GONE);
		this.playButton.setBackgroundResource(R.mipmap.btn_play);
		this.playButton.setText(R.string.dialog_txt_watch);
	}

	public final void spinWheel() 
	{
		// Hiding the play button stops a second spin while the wheel turns.
		this.progressBar.setVisibility(View.GONE);
		this.playButton.setVisibility(View.GONE);
		// At least two full turns plus a random angle that picks the prize
		this.wheelAngle = (new Random()).nextInt(360) + 720;
		// The 1 arguments are Animation.RELATIVE_TO_SELF, so the pivot is the center of the wheel
		// image; with nextInt giving 100 the wheel turns 820 degrees.
		RotateAnimation animation = new RotateAnimation(0.0F, (float) this.wheelAngle, 1, 0.5F, 1, 0.5F);
		animation.setDuration(4000L);
		// Fill-after keeps the wheel at its final angle instead of snapping back when the 4 second
		// animation ends.
		animation.setFillAfter(true);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setAnimationListener(new Animation.AnimationListener() 
		{
			@Override
			public final void onAnimationEnd(Animation endedAnimation) 
			{
				WheelDialog.this.dismiss();
				WheelDialog dialog = WheelDialog.this;
				// Reducing modulo 360 gives the stop position, e.g. 820 becomes 100, which falls
				// in the 90 to 150 range and gives a bomb.
				int angle = dialog.wheelAngle % 360;
				dialog.wheelAngle = angle;
				
				ItemSlot prize;
				// The ranges form six 60 degree sectors, with 330 to 360 and 0 to 30 sharing one
				// fireball sector, so each of the three prizes covers 120 degrees and has one
				// chance in three.
				if (angle < 30) 
				{
					prize = dialog.prizes.getProduct("prize_fireball");
				} else if (angle < 90) 
				{
					prize = dialog.prizes.getProduct("prize_color_ball");
				} else if (angle < 150) 
				{
					prize = dialog.prizes.getProduct("prize_bomb");
				} else if (angle < 210) 
				{
					prize = dialog.prizes.getProduct("prize_fireball");
				} else if (angle < 270) 
				{
					prize = dialog.prizes.getProduct("prize_bomb");
				} else if (angle < 330) 
				{
					prize = dialog.prizes.getProduct("prize_color_ball");
				} else 
				{
					prize = dialog.prizes.getProduct("prize_fireball");
				}

				String key = prize.label;
				// amount is added to the stored count; the result dialog shows imageId.
				int amount = prize.amount;
				ItemStore store = MyApplication.instance.adCacheManager;
				store.setCount(key, store.getCount(key) + amount);
				final WheelDialog wheel = WheelDialog.this;
				wheel.showResult();
				// The result dialog gets the prize's imageId and keeps this dialog to call
				// onRewardClaimed when dismissed.
				WheelResultDialog resultDialog = new WheelResultDialog(wheel, wheel.activity, prize.imageId);
				wheel.activity.pushScreen(resultDialog);
			}

			@Override
			public final void onAnimationRepeat(Animation repeatedAnimation) 
			{
			}

			@Override
			public final void onAnimationStart(Animation startedAnimation) 
			{
			}
		});
		this.findContentView(R.id.image_wheel).startAnimation(animation);
		MyApplication.instance.adLoadManager.play(MySoundEvent.WHEEL_SPIN);
	}

	@Override
	public final void onClick(View view) 
	{
		int id = view.getId();
		if (id == R.id.btn_cancel) 
		{
			MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
			this.dismiss();
		} else if (id == R.id.btn_play) 
		{
			MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
			if (this.videoAvailable) 
			{
				WheelState status = this.wheelState;
				long now = System.currentTimeMillis();
				// The free spin is recorded in the WheelState preferences before spinning.
				status.prefs.edit().putLong("last_play_time", now).apply();
				this.spinWheel();
			} else if (this.progressBar.getVisibility() == View.GONE) 
			{
				RewardedAdManager manager = RewardedAdManager.getInstance();
				GameActivity game = this.activity;
				manager.loadAd(game, new RewardedAdManager.RewardedLoadListener() 
				{
					@Override
					public final void onAdLoadSuccess() 
					{
						WheelDialog dialog = WheelDialog.this;
						// An ad that finishes loading after the dialog is gone is not shown.
						if (dialog.shown) 
						{
							RewardedAdManager.getInstance().interstitialListener = new WheelAdListener(dialog);
							
							      RewardedAdManager.getInstance().showAd(dialog.activity);
						}

					}

					@Override
					public final void onAdLoadFailed() 
					{
						WheelDialog.this.showPlayIdle();
					}
				});
				// Loading look: the visible spinner makes further play taps do nothing until a
				// failed load or the ad path hides it.
				this.progressBar.setVisibility(View.VISIBLE);
				this.videoIcon.setVisibility(View.GONE);
				this.playButton.setText("");
			}
		}

	}

	/**
	 * Empty, non-final hook called by WheelResultDialog after the result is dismissed.
	 */
	public void onRewardClaimed() 
	{
	}
}
