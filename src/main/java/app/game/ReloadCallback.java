/*
 * Interstitial callback that logs a dismissal. On dismissal or failure alike it posts new
 * r0_2(controller, 26) to the UI thread, so the same step follows either way.
 */
package app.game;

import androidx.appcompat.widget.r0_2;

import app.ads2.InterstitialAdManager;
import app.analytics.AnalyticsLogger;

public final class ReloadCallback implements InterstitialAdManager.InterstitialCallback {
  public final GameStateMachine controller;

  public ReloadCallback(GameStateMachine controller) {
    this.controller = controller;
  }

  @Override public void onDismissed() {
    AnalyticsLogger.logDismissInter();
    controller.activity.runOnUiThread(new r0_2(controller, 26));

  }

  @Override public void onFailed() {
    // Run on UI thread.
    controller.activity.runOnUiThread(new r0_2(controller, 26));
  }
}
