/*
 * Interstitial callback that posts ShowLossTask for the controller on the UI thread after the ad
 * is dismissed or fails. Only a dismissal is logged.
 */
package app.game.session;

import app.ads2.InterstitialAdManager;
import app.analytics.AnalyticsLogger;

public final class RetryListener implements InterstitialAdManager.InterstitialCallback {
    public final GameController controller;

    public RetryListener(GameController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismissed() {
        AnalyticsLogger.logShowBubbleInter();
        controller.activity.runOnUiThread(new ShowLossTask(controller));
    }

    @Override
    public final void onFailed() {
        controller.activity.runOnUiThread(new ShowLossTask(controller));
    }
}
