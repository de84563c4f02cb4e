/*
 * Interstitial callback for the game screen. Whether the ad is dismissed or fails, the current
 * content fragment is popped, but only a dismissal logs the analytics event. The null check skips
 * the pop when the screen has no activity.
 */
package screens;

import app.ads2.InterstitialAdManager;
import app.analytics.AnalyticsLogger;

public final class GameListener implements InterstitialAdManager.InterstitialCallback {

    public final GameScreen owner;

    public GameListener(final GameScreen owner) {
        this.owner = owner;
    }


    @Override
    public final void onDismissed() {
        AnalyticsLogger.logShowBubbleInter();
        if (owner.getGameActivity() != null)
            owner.getGameActivity().popContentFragment();
    }

    @Override
    public final void onFailed() {
        if (owner.getGameActivity() != null)
            owner.getGameActivity().popContentFragment();
    }
}
