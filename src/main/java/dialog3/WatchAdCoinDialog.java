/*
 * Offers coins for watching a rewarded ad. A tap on the watch button starts a load through
 * RewardedAdManager and switches the dialog to a loading look. If the load succeeds while the
 * dialog is still shown, a CoinRewardCallback is installed and the ad plays; that callback grants
 * the coins and dismisses this dialog. A failed load restores the button so the player can try
 * again.
 */
package dialog3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads2.RewardedAdManager;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import app.anim.ViewEffects;

public class WatchAdCoinDialog extends OverlayPopup implements View.OnClickListener {

    /**
     * Its visibility doubles as the loading flag: GONE means no load is pending.
     */
    public ProgressBar progressBar;
    public TextView watchAdButton;
    public ImageView coverImage;

    public WatchAdCoinDialog(GameActivity ctx) {
        super(ctx);

        inflateContent(R.layout.dialog_ad_coin);

        this.layoutRes = R.layout.dialog_container;
        this.showAnimRes = R.anim.enter_from_center;
        this.hideAnimRes = R.anim.exit_to_center;

        progressBar = (ProgressBar) findContentView(R.id.progressBar);
        ImageButton mCloseBtn = (ImageButton) findContentView(R.id.btn_cancel);
        coverImage = (ImageView) findContentView(R.id.image_video);
        watchAdButton = (TextView) findContentView(R.id.btn_watch_ad);
        //2.设置Dialog监听
        mCloseBtn.setOnClickListener(this);
        watchAdButton.setOnClickListener(this);
        ViewEffects.attachPressListener(mCloseBtn);
        ViewEffects.attachPressListener(watchAdButton);

        ViewEffects.popIn(watchAdButton);
        ViewEffects.popIn(coverImage);
    }

    @Override
    public final void onShown() {
        // Plays the same sweep and click sounds as the shop dialog.
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_IN);
    }

    @Override
    public final void onDismissed() {
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_OUT);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
            dismiss();
        } else if (id == R.id.btn_watch_ad) {
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
            if (progressBar.getVisibility() == View.GONE) {
                //加载广告
                RewardedAdManager.getInstance().loadAd(activity, new RewardedAdManager.RewardedLoadListener() {
                    @Override
                    public void onAdLoadSuccess() {
                        // 在这里执行广告加载成功后的操作。
                        if (shown) {
                            // The listener is set before showAd so the callback receives the ad's
                            // result. A load that succeeds while shown is false plays nothing.
                            RewardedAdManager.getInstance().interstitialListener = new CoinRewardCallback(WatchAdCoinDialog.this);
                            RewardedAdManager.getInstance().showAd(activity);
                        }
                    }

                    @Override
                    public void onAdLoadFailed() {

                        // Undoes the loading look set below. It hides the bar, which lets the next
                        // tap load again, brings back the cover image, and restores the play
                        // background and the watch text.
                        progressBar.setVisibility(View.GONE);
                        coverImage.setVisibility(View.VISIBLE);
                        watchAdButton.setBackgroundResource(R.mipmap.btn_play);
                        watchAdButton.setText(R.string.dialog_txt_watch);


                    }
                });


                // Switches to the loading look, which blocks further loads until onAdLoadFailed()
                // hides the bar again.
                progressBar.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.GONE);
                // Clearing the text leaves the button blank while the progress bar spins.
                watchAdButton.setText("");
            }
        }

    }


    @Override
    public final void onRemoved() {

    }
}
