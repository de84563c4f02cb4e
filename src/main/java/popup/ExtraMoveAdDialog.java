/*
 * Popup that offers a rewarded ad for an extra move, or a way to quit. Quit resumes the game
 * controller and schedules GAME_OVER. Watch starts a rewarded-ad load and shows a progress bar
 * meanwhile. On success it dismisses and shows the ad with an ExtraMoveAdCallback, which schedules
 * the extra move. On load failure it restores the button so the user can try again.
 */
package popup;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads2.RewardedAdManager;
import app.game.session.ControllerPanel;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import app.anim.ViewEffects;
import ui.render.TimedElement;

public class ExtraMoveAdDialog extends OverlayPopup implements View.OnClickListener {

    /**
     * The progress bar doubles as the loading flag: it is visible while a load is pending and GONE
     * when a tap may start one.
     */
    public ProgressBar progressBar;
    public ImageView videoImage;
    public TextView watchAdButton;

    public ExtraMoveAdDialog(GameActivity activity) {
        super(activity);

        inflateContent(R.layout.dialog_ad_extra_move);
        layoutRes = R.layout.dialog_container;
        showAnimRes = R.anim.enter_from_center;
        hideAnimRes = R.anim.exit_to_center;

        progressBar = (ProgressBar) findContentView(R.id.progressBar);
        watchAdButton = (TextView) findContentView(R.id.btn_watch_ad);
        ImageButton quitButton = (ImageButton) findContentView(R.id.btn_quit);
        videoImage = (ImageView) findContentView(R.id.image_video);

        watchAdButton.setOnClickListener(this);
        quitButton.setOnClickListener(this);
        ViewEffects.attachPressListener(watchAdButton);
        ViewEffects.attachPressListener(quitButton);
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

        // Quit resumes the game before GAME_OVER is queued, then closes the dialog.
        if (viewId == R.id.btn_quit) {
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
            // this dialog is only ever shown as a ControllerPanel
            TimedElement controller = ((ControllerPanel) this).controller;
            controller.host.resume();
            controller.schedule(MyGameEvent.GAME_OVER);
            dismiss();

        } else if (viewId == R.id.btn_watch_ad) {
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
            // Taps are ignored while a load is pending, so this popup starts no second load before
            // the first one reports back.
            if (progressBar.getVisibility() == View.GONE) {

                RewardedAdManager.getInstance().loadAd(activity, new RewardedAdManager.RewardedLoadListener() {

                    @Override
                    public void onAdLoadSuccess() {
                        // The popup is dismissed before the ad is shown, and the ad is then shown
                        // only if shown still holds.
                        dismiss();

                        if (shown) {
                            // Set before showAd so that completion reaches this popup's controller
                            // through ExtraMoveAdCallback.
                            RewardedAdManager.getInstance().interstitialListener = new ExtraMoveAdCallback(ExtraMoveAdDialog.this);
                            RewardedAdManager.getInstance().showAd(activity);
                        }
                    }

                    @Override
                    public void onAdLoadFailed() {
                        // Hiding the bar and showing the video icon returns the button to its idle
                        // state, which re-enables the tap guard above.
                        progressBar.setVisibility(View.GONE);
                        videoImage.setVisibility(View.VISIBLE);
                        watchAdButton.setBackgroundResource(R.mipmap.btn_play);
                        watchAdButton.setText(R.string.dialog_txt_watch);
                    }
                });

                // These run right after loadAd is called and switch the button to its loading
                // look: icon hidden, bar shown, label cleared.
                videoImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                watchAdButton.setText("");
            }
        }
    }
}
