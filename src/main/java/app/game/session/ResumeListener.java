/*
 * Interstitial callback that posts the same controller task to the UI thread whether the ad was
 * dismissed or failed. Only a dismissal is logged to analytics.
 */
package app.game.session;

import androidx.appcompat.widget.q0_2;

import app.ads2.InterstitialAdManager;
import app.analytics.AnalyticsLogger;

public final class ResumeListener implements InterstitialAdManager.InterstitialCallback {
    public final GameController controller;

    public ResumeListener(GameController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismissed() {
        AnalyticsLogger.logShowBubbleInter();
        controller.activity.runOnUiThread(new q0_2(controller, 23));
    }

    @Override
    public final void onFailed() {
        controller.activity.runOnUiThread(new q0_2(controller, 23));
    }
}
