/*
 * Interstitial ad callback that shows the activity's game-over dialog when the ad ends, whether it
 * was dismissed or failed. Only a dismissal logs the analytics event first.
 */
package taltalin;

import app.ads2.InterstitialAdManager;
import app.analytics.AnalyticsLogger;
import com.cyrenex.animal.game.sheep.TaltaLinActivity;

public final class SheepRestartListener implements InterstitialAdManager.InterstitialCallback {
	public final TaltaLinActivity activity;

	public SheepRestartListener(TaltaLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismissed() {
		AnalyticsLogger.logShowBlockInter();
		TaltaLinActivity.showGameOverDialog(activity);
	}

	@Override
	public void onFailed() {
		TaltaLinActivity.showGameOverDialog(activity);
	}
}
