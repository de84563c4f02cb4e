/*
 * Rewards a completed daily special ad: it dismisses the dialog, adds a randomly chosen booster
 * and 30 coins, stamps the play time and pushes a DailyResultDialog, whose dismissal then opens
 * the level. A failed ad dismisses the dialog and opens the level directly.
 */
package popup;

import app.ads2.RewardedInterstitialManager;
import app.inventory.ItemSlot;
import com.cyrenex.animal.game.MyApplication;
import prefs.PrefsStore;
import storage.ItemStore;
import screens.LivesPopup;
import screens.MapScreen;

import java.util.Random;

public final class DailySpecialListener implements RewardedInterstitialManager.RewardedInterstitialListener 
{
   public final DailySpecialDialog dialog;

   public DailySpecialListener(DailySpecialDialog dialog) 
   {
      this.dialog = dialog;
   }

   @Override
   public final void onCompleted() 
   {
      dialog.dismiss();
      // nextInt(3) gives 0 to 2, so slotId is 1, 2 or 3, each with one chance in three.
      int slotId = (new Random()).nextInt(3) + 1;
      ItemSlot slot;
      
      if (slotId == 1) 
      {
         slot = dialog.prizes.getProduct("prize_fireball");
      } else if (slotId == 2) 
      {
         slot = dialog.prizes.getProduct("prize_color_ball");
      } else 
      {
         slot = dialog.prizes.getProduct("prize_bomb");
      }

      String slotKey = slot.label;
      int slotCount = slot.amount;
      ItemStore store = MyApplication.instance.adCacheManager;
      
      // The prize amount is added to the count already stored under its label.
      store.setCount(slotKey, store.getCount(slotKey) + slotCount);
      PrefsStore prefsStore = PrefsStore.Holder.instance;
      prefsStore.putInt("coin_count", prefsStore.getInt("coin_count", 0) + 30, false);
      ((LivesPopup) dialog).owner.updateCoinText();
      long now = System.currentTimeMillis();
      // The timestamp goes into the CoinStore's preferences, and only after a completed ad.
      dialog.dailyState.prefs.edit().putLong("last_plays_time", now).apply();
      DailyResultDialog resultDialog = new DailyResultDialog(dialog, dialog.activity, slot.imageId);
      dialog.activity.pushScreen(resultDialog);
   }

   @Override
   public final void onDismissed() 
   {
   }

   @Override
   public final void onFailed() 
   {
      dialog.dismiss();
      MapScreen.openLevel(((LivesPopup) dialog).owner, MapScreen.unlockedLevels);
   }
}
