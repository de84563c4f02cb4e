/*
 * Interstitial callback that logs the dismiss event on dismissal. Dismissal and failure alike then
 * post SessionTask(controller, 1) to the UI thread, so the same step follows whether the ad closed
 * or failed.
 */
package app.game;

import app.ads2.InterstitialAdManager;
import app.analytics.AnalyticsLogger;
import app.game.session.SessionTask;

public final class QuitCallback implements InterstitialAdManager.InterstitialCallback {
  public final GameStateMachine controller;

  public QuitCallback(GameStateMachine controller) {
    this.controller = controller;
  }

  @Override public void onDismissed() {
    AnalyticsLogger.logDismissInter();
    // Run on UI thread.
    controller.activity.runOnUiThread(new SessionTask(controller, 1));

  }

  @Override public void onFailed() {
    // Run on UI thread.
    controller.activity.runOnUiThread(new SessionTask(controller, 1));
  }
}
