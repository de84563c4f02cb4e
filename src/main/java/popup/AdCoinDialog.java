/*
 * Popup offering coins for watching a rewarded video. A tap on the watch button starts an ad load
 * and swaps the button to a spinner; a successful load shows the ad with an AdCoinDialogListener
 * installed, which grants the reward and dismisses the dialog, while a failed load restores the
 * button. The progress bar's visibility doubles as the flag for a load in progress.
 */
package popup;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads2.RewardedAdManager;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.PopMainActivity;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import app.anim.ViewEffects;

public class AdCoinDialog extends OverlayPopup implements View.OnClickListener 
{
	public ProgressBar progressBar;
	public ImageView   videoIcon;
	public TextView    watchAdButton;

	public AdCoinDialog(GameActivity game) 
	{
		super(game);
		// The content is inflated before its views are looked up below; the container layout and
		// the enter and exit animations are stored for the popup to use.
		this.inflateContent(R.layout.dialog_ad_coin);
		this.layoutRes    = R.layout.dialog_container;
		this.showAnimRes  = R.anim.enter_from_center;
		this.hideAnimRes  = R.anim.exit_to_center;
		this.progressBar  = (ProgressBar) this.findContentView(R.id.progressBar);
		
		ImageButton cancelButton  = (ImageButton) this.findContentView(R.id.btn_cancel);
		this.videoIcon    = (ImageView) this.findContentView(R.id.image_video);
		this.watchAdButton = (TextView) this.findContentView(R.id.btn_watch_ad);
		cancelButton.setOnClickListener(this);
		this.watchAdButton.setOnClickListener(this);
		ViewEffects.attachPressListener(cancelButton);
		ViewEffects.attachPressListener(this.watchAdButton);
		
		ViewEffects.popIn(this.watchAdButton);
		ViewEffects.popIn(this.videoIcon);
	}

	@Override
	public final void onDismissed() 
	{
		MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_OUT);
	}

	@Override
	public final void onRemoved() 
	{
	}

	@Override
	public final void onShown() 
	{
		MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_IN);
	}

	@Override
	public final void onClick(View view) 
	{
		int id = view.getId();
		if (id == R.id.btn_cancel) 
		{
			MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
			this.dismiss();
		} else if (id == R.id.btn_watch_ad) 
		{
			MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
			// Ignore clicks while an ad is already loading
			if (this.progressBar.getVisibility() == View.GONE) 
			{
				RewardedAdManager manager = RewardedAdManager.getInstance();
				GameActivity game = this.activity;
				manager.loadAd(game, new RewardedAdManager.RewardedLoadListener() 
				{
					@Override
					public final void onAdLoadSuccess() 
					{
						AdCoinDialog dialog = AdCoinDialog.this;
						// The dialog may have been dismissed while the ad loaded; in that case the
						// loaded ad is not shown.
						if (dialog.shown) 
						{
							// The listener is set before showAd so the completion and failure
							// callbacks of this show reach this dialog.
							RewardedAdManager.getInstance().interstitialListener = new AdCoinDialogListener(dialog);
							RewardedAdManager.getInstance().showAd((PopMainActivity) dialog.activity);
						}

					}

					@Override
					public final void onAdLoadFailed() 
					{
						// Back to the idle look the button had before the tap, so the player can
						// tap again.
						AdCoinDialog.this.progressBar.setVisibility(View.GONE);
						AdCoinDialog.this.videoIcon.setVisibility(View.VISIBLE);
						AdCoinDialog.this.watchAdButton.setBackgroundResource(R.mipmap.btn_play);
						AdCoinDialog.this.watchAdButton.setText(R.string.dialog_txt_watch);
					}
				});
				// Switches to the loading look: spinner on, video icon and label hidden; a visible
				// spinner makes later taps do nothing.
				this.progressBar.setVisibility(View.VISIBLE);
				this.videoIcon.setVisibility(View.GONE);
				this.watchAdButton.setText("");
			}
		}

	}

	/**
	 * Empty hook that AdCoinDialogListener calls after a completed ad and the dismissal; it is not
	 * final, so a subclass can override it.
	 */
	public void onRewardClaimed() 
	{
	}
}
