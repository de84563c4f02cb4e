/*
 * Grants 150 coins when the rewarded ad from AdCoinDialog completes, then dismisses that dialog
 * and calls its onRewardClaimed hook; a failed ad only dismisses it.
 */
package popup;

import app.ads2.RewardedAdManager;
import app.analytics.AnalyticsLogger;
import prefs.PrefsStore;

public final class AdCoinDialogListener implements RewardedAdManager.RewardedListener 
{
   public final AdCoinDialog dialog;

   public AdCoinDialogListener(AdCoinDialog dialog) 
   {
      this.dialog = dialog;
   }

   @Override
   public final void onCompleted() 
   {
      AnalyticsLogger.logShowBubbleReward();
      PrefsStore prefsStore = PrefsStore.Holder.instance;
      // Read, add and write on the stored coin_count, starting from 0 when the key is missing.
      prefsStore.putInt("coin_count", prefsStore.getInt("coin_count", 0) + 150, false);
      dialog.dismiss();
      dialog.onRewardClaimed();
   }

   @Override
   public final void onDismissed() 
   {
   }

   @Override
   public final void onFailed() 
   {
      this.dialog.dismiss();
   }
}
