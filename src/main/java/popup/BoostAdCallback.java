/*
 * Listener for the rewarded interstitial that CountdownBoostDialog shows when its countdown ends.
 * Failure and completion both close that dialog first. Failure then posts the same UI-thread
 * runnable as the dialog's cancel button, and completion grants an extra move.
 */
package popup;

import app.ads2.RewardedInterstitialManager;
import app.game.session.GameController;
import app.game.session.HostHolder;
import com.cyrenex.animal.game.popnew.game.MyGameEvent;

public final class BoostAdCallback implements RewardedInterstitialManager.RewardedInterstitialListener {
    public final CountdownBoostDialog dialog;

    public BoostAdCallback(CountdownBoostDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFailed() {
        dialog.dismiss();
        // the dialog is only ever shown as a HostHolder
        GameController controller = ((HostHolder) dialog).host.controller;
        controller.activity.runOnUiThread(new androidx.activity.k_2(controller, 22));
    }

    @Override
    public final void onDismissed() {

    }

    @Override
    public final void onCompleted() {
        dialog.dismiss();
        HostHolder holder = (HostHolder) dialog;

        // Any exception while resuming or scheduling is swallowed, so a failed grant passes
        // silently.
        try {
            GameController controller = holder.host.controller;
            controller.retryAvailable = true;
            controller.host.resume();
            controller.schedule(MyGameEvent.ADD_EXTRA_MOVE);
        } catch (Exception e) {
        }
    }
}
