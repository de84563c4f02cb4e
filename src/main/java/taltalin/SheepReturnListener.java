/*
 * Interstitial ad callback that leaves the current game screen. On dismissal it first logs the
 * analytics event. On both dismissal and failure it starts SheepStartGameActivity and then
 * finishes this activity.
 */
package taltalin;

import android.content.Intent;

import app.ads2.InterstitialAdManager;
import app.analytics.AnalyticsLogger;
import com.cyrenex.animal.game.sheep.TaltaLinActivity;
import com.cyrenex.animal.game.sheep.SheepStartGameActivity;

public final class SheepReturnListener implements InterstitialAdManager.InterstitialCallback {
	public final TaltaLinActivity activity;

	public SheepReturnListener(TaltaLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismissed() {
		AnalyticsLogger.logShowBlockInter();
		activity.startActivity(new Intent(activity, SheepStartGameActivity.class));
		// Finishing after startActivity removes this activity, so going back does not return to
		// it.
		activity.finish();
	}

	@Override
	public void onFailed() {
		activity.startActivity(new Intent(activity, SheepStartGameActivity.class));
		activity.finish();
	}
}
