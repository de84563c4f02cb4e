/*
 * Popup that offers a rewarded ad for an extra life. Cancel closes it. Watch starts a rewarded-ad
 * load and shows a progress bar in place of the video icon. On success it shows the ad with a
 * LivesAdCallback, which adds the life and closes this popup. On failure the button returns to its
 * idle look.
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
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import app.anim.ViewEffects;

public class LivesAdDialog extends OverlayPopup implements View.OnClickListener {

    /**
     * Visible only while a load is pending; its GONE state is what lets a tap start a new load.
     */
    public ProgressBar progressBar;
    public TextView watchAdButton;
    public ImageView videoImage;

    public LivesAdDialog(GameActivity activity) {
        super(activity);

        inflateContent(R.layout.dialog_ad_lives);
        layoutRes = R.layout.dialog_container;
        showAnimRes = R.anim.enter_from_center;
        hideAnimRes = R.anim.exit_to_center;

        progressBar = (ProgressBar) findContentView(R.id.progressBar);
        ImageButton cancelButton = (ImageButton) findContentView(R.id.btn_cancel);
        watchAdButton = (TextView) findContentView(R.id.btn_watch_ad);
        videoImage = (ImageView) findContentView(R.id.image_video);

        cancelButton.setOnClickListener(this);
        watchAdButton.setOnClickListener(this);
        ViewEffects.attachPressListener(cancelButton);
        ViewEffects.attachPressListener(watchAdButton);
        ViewEffects.popIn(watchAdButton);
        ViewEffects.popIn(videoImage);
    }

    @Override
    public final void onRemoved() {

    }

    @Override
    public final void onDismissed() {
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_OUT);
    }

    @Override
    public final void onShown() {
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_IN);
    }

    @Override
    public final void onClick(View clicked_view) {
        int viewId = clicked_view.getId();

        if (viewId == R.id.btn_cancel) {
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
            dismiss();
        } else if (viewId == R.id.btn_watch_ad) {
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
            // Taps are ignored while a load is pending, so this popup starts no second load before
            // the first one answers.
            if (progressBar.getVisibility() == View.GONE) {
                RewardedAdManager.getInstance().loadAd(activity, new RewardedAdManager.RewardedLoadListener() {

                    @Override
                    public void onAdLoadSuccess() {
                        // Unlike the extra-move popup, success does not dismiss here;
                        // LivesAdCallback does that later. The ad shows only while this popup is
                        // still shown.
                        if (shown) {
                            // The listener is set before showAd so that the ad's result reaches
                            // LivesAdCallback.
                            RewardedAdManager.getInstance().interstitialListener = new LivesAdCallback(LivesAdDialog.this);
                            RewardedAdManager.getInstance().showAd(activity);
                        }
                    }

                    @Override
                    public void onAdLoadFailed() {
                        // Restores the idle look and sets the bar to GONE, so the next tap can
                        // retry the load.
                        progressBar.setVisibility(View.GONE);
                        videoImage.setVisibility(View.VISIBLE);
                        watchAdButton.setBackgroundResource(R.mipmap.btn_play);
                        watchAdButton.setText(R.string.dialog_txt_watch);
                    }
                });

                // Runs right after loadAd is called: hides the icon, shows the bar and clears the
                // label.
                videoImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                watchAdButton.setText("");
            }
        }
    }

}
