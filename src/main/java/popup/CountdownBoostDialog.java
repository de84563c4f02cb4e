/*
 * Popup that counts down from 5 before showing a rewarded interstitial. The constructor shows the
 * number 5 and posts a runnable 800 ms later. From then on, countdownHandler works as a small
 * message-driven state machine: it steps countdown down, swaps the number image and, at zero,
 * hands the ad to RewardedInterstitialManager with a BoostAdCallback. Cancel dismisses the popup
 * and posts a controller runnable on the UI thread.
 */
package popup;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads2.RewardedInterstitialManager;
import app.game.session.GameController;
import app.game.session.HostHolder;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import app.anim.ViewEffects;

public class CountdownBoostDialog extends OverlayPopup implements View.OnClickListener {

    /**
     * The number still to show. It starts at 5, and only message 0 changes it, by one per message.
     */
    public int countdown = 5;
    public ImageView countdownImage;

    public CountdownBoostDialog(GameActivity activity) {
        super(activity);

        inflateContent(R.layout.dialog_ad_need_boost);
        layoutRes = R.layout.dialog_container;
        showAnimRes = R.anim.enter_from_center;
        hideAnimRes = R.anim.exit_to_center;

        ImageView image_leaf01 = (ImageView) findContentView(R.id.image_leaf_01);
        ImageView image_leaf02 = (ImageView) findContentView(R.id.image_leaf_02);
        ImageView image_leaf03 = (ImageView) findContentView(R.id.image_leaf_03);
        ImageView image_fox = (ImageView) findContentView(R.id.image_fox);
        countdownImage = (ImageView) findContentView(R.id.image_time);
        TextView target = (TextView) findContentView(R.id.txt_target);
        ImageButton cancel_button = (ImageButton) findContentView(R.id.btn_cancel);

        cancel_button.setOnClickListener(this);
        ViewEffects.attachPressListener(cancel_button);

        ViewEffects.popIn(countdownImage);
        ViewEffects.popIn(image_leaf01);
        ViewEffects.popIn(image_fox);
        ViewEffects.popIn(image_leaf02);
        ViewEffects.popIn(target);
        ViewEffects.popIn(image_leaf03);

        countdownImage.setImageResource(R.mipmap.need_number_5);
        countdown = 5;
        // This 800 ms delay sets the pace between numbers, and the handler repeats the same delay
        // for each later step.
        new Handler().postDelayed(new androidx.appcompat.widget.q0_2(this, 24), 800);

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
            // this dialog is only ever shown as a HostHolder
            GameController controller = ((HostHolder) this).host.controller;
            controller.activity.runOnUiThread(new androidx.activity.k_2(controller, 22));

        }
    }

    // 0: tick the countdown, 1: show the current number, 2: countdown over, show the ad
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is a field initializer, so it exists before the constructor body runs
            // and is tied to the Looper of the thread that built the popup.
            switch (msg.what) {

                case 0: {

                    // Trace: the value goes from 5 to 4, 3, 2 and 1, and each of these ticks sends
                    // message 1 to show the number and posts a follow-up after 800 ms. The fifth
                    // tick reaches 0 and sends message 2 instead.
                    countdown--;
                    if (countdown == 0) {

                        countdownHandler.sendEmptyMessage(2);

                    } else {

                        countdownHandler.sendEmptyMessage(1);
                        // Inside the anonymous Handler, this refers to the Handler itself, not the
                        // popup.
                        new Handler().postDelayed(new androidx.appcompat.widget.r0_2(this, 25), 800);

                    }

                    break;
                }

                case 1: {

                    // A value outside 1 to 5 matches no branch and leaves the image as it is.
                    if (countdown == 5) {

                        countdownImage.setImageResource(R.mipmap.need_number_5);

                    } else if (countdown == 4) {

                        countdownImage.setImageResource(R.mipmap.need_number_4);

                    } else if (countdown == 3) {

                        countdownImage.setImageResource(R.mipmap.need_number_3);

                    } else if (countdown == 2) {

                        countdownImage.setImageResource(R.mipmap.need_number_2);

                    } else if (countdown == 1) {

                        countdownImage.setImageResource(R.mipmap.need_number_1);

                    }

                    break;
                }

                case 2: {

                    // If the popup is no longer shown when the countdown ends, no ad is requested
                    // and no callback is set.
                    if (shown) {
                        // The listener is set before showAd so that it is in place for whatever
                        // the ad reports.
                        RewardedInterstitialManager.getInstance().listener = new BoostAdCallback(CountdownBoostDialog.this);
                        RewardedInterstitialManager.getInstance().showAd(activity);
                    }

                    break;
                }

            }
        }
    };

}
