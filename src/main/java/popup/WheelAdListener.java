package popup;

import app.ads2.RewardedAdManager;
import app.analytics.AnalyticsLogger;

/**
 * Spins the wheel once the rewarded ad completes. Dismissal and failure do nothing.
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
   }

   @Override
   public final void onFailed() 
   {
   }
}
