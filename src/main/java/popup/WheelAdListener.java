package popup;

import android.view.View;

import app.ads2.RewardedAdManager;
import app.analytics.AnalyticsLogger;

/**
 * Spins the wheel once the rewarded ad completes. A failed show, or a dismissal before the spin,
 * sets the play button back to idle.
 */
public final class WheelAdListener implements RewardedAdManager.RewardedListener 
{
   public final WheelDialog dialog;

   public WheelAdListener(WheelDialog dialog) 
   {
      this.dialog = dialog;
   }

   @Override
   public final void onCompleted() 
   {
      AnalyticsLogger.logShowBubbleReward();
      dialog.spinWheel();
   }

   @Override
   public final void onDismissed() 
   {
      // The spin hides the spinner; still showing, it means the ad closed without a reward.
      if (dialog.progressBar.getVisibility() == View.VISIBLE) onFailed();
   }

   @Override
   public final void onFailed() 
   {
      // The video was not shown: the play button goes back to its idle state, so the player can
      // tap it again.
      dialog.showPlayIdle();
   }
}
