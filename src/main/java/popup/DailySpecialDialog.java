/*
 * Counts down from five and then shows a rewarded interstitial ad for a daily prize. The
 * constructor refreshes the CoinStore state, animates the views in and starts the countdown;
 * CountdownHandler steps it every 730 ms, updates the digit image and finally shows the ad with a
 * DailySpecialListener attached, which grants the prize. Cancelling dismisses the dialog and opens
 * the map's current level instead. The prize catalog and the CoinStore are kept for that listener
 * to use.
 */
package popup;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads2.RewardedInterstitialManager;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import game.prize.PrizeCatalog;
import state.CoinStore;
import screens.LivesPopup;
import screens.MapScreen;
import app.anim.ViewEffects;

public class DailySpecialDialog extends OverlayPopup implements View.OnClickListener 
{
   public final CoinStore dailyState;
   public final PrizeCatalog prizes;
   public int countdown = 5;
   public ImageView   timeIcon;
   /**
    * A Handler built with no arguments binds to the looper of the thread that creates it, so the
    * dialog must be built on a looper thread such as the UI thread; as a field initializer it
    * exists before the constructor body posts the first message.
    */
   public DailySpecialDialog.CountdownHandler countdownHandler = this.new CountdownHandler();

   public DailySpecialDialog(GameActivity game, CoinStore state) 
   {
      super(game);
      this.inflateContent(R.layout.dialog_ad_daily_special);
      this.layoutRes = R.layout.dialog_container;
      this.showAnimRes = R.anim.enter_from_center;
      this.hideAnimRes = R.anim.exit_to_center;
      this.prizes = new PrizeCatalog(1);
      this.dailyState = state;
      state.refresh();

      ImageView leafA = (ImageView)this.findContentView(R.id.image_leaf_01);
      ImageView leafB = (ImageView)this.findContentView(R.id.image_leaf_02);
      ImageView leaf = (ImageView)this.findContentView(R.id.image_leaf_03);
      ImageView foxView = (ImageView)this.findContentView(R.id.image_fox);
      this.timeIcon = (ImageView)this.findContentView(R.id.image_time);
      TextView targetTxt = (TextView)this.findContentView(R.id.txt_target);
      ImageButton cancelBtn = (ImageButton)this.findContentView(R.id.btn_cancel);
      cancelBtn.setOnClickListener(this);
      ViewEffects.attachPressListener(cancelBtn);
      ViewEffects.popIn(this.timeIcon);
      ViewEffects.popIn(leafA);
      ViewEffects.popIn(leaf);
      ViewEffects.popIn(foxView);
      ViewEffects.popIn(leafB);
      ViewEffects.popIn(targetTxt);
      this.timeIcon.setImageResource(R.mipmap.need_number_5);
      // Five is shown up front; each handler step decrements before redrawing, so the next image
      // is four.
      this.countdown = 5;
      // Starts the countdown before the ad is shown
      (new Handler()).postDelayed(() -> this.countdownHandler.sendEmptyMessage(0), 730);
   }

   @Override
   public final void onDismissed() 
   {
      MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_OUT);
   }

   @Override
   public final void onShown() 
   {
      MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_IN);
   }

   @Override
   public final void onRemoved() 
   {
   }

   @Override
   public final void onClick(View view) 
   {
      if (view.getId() == R.id.btn_cancel) 
      {
         MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
         // Cancelling skips the ad and goes straight to the level.
         this.dismiss();
         MapScreen.openLevel(((LivesPopup) this).owner, MapScreen.unlockedLevels);
      }

   }

   // 0: count down one step, 1: update the number image, 2: show the ad
   public final class CountdownHandler extends Handler 
   {
      @Override
      public final void handleMessage(Message message) 
      {
         switch (message.what) 
         {
            case 0:
               --DailySpecialDialog.this.countdown;
               // Timeline: the first message at 730 ms drops the count to 4, later steps at 1460,
               // 2190 and 2920 ms show 3, 2 and 1, and at 3650 ms the count reaches 0 and message
               // 2 is sent instead of a redraw.
               if (DailySpecialDialog.this.countdown == 0) 
               {
                  DailySpecialDialog.this.countdownHandler.sendEmptyMessage(2);
               } else 
               {
                  DailySpecialDialog.this.countdownHandler.sendEmptyMessage(1);
                  (new Handler()).postDelayed(() -> sendEmptyMessage(0), 730L);
               }
               break;
            case 1:
               if (DailySpecialDialog.this.countdown == 5) 
               {
                  DailySpecialDialog.this.timeIcon.setImageResource(R.mipmap.need_number_5);
               } else if (DailySpecialDialog.this.countdown == 4) 
               {
                  DailySpecialDialog.this.timeIcon.setImageResource(R.mipmap.need_number_4);
               } else if (DailySpecialDialog.this.countdown == 3) 
               {
                  DailySpecialDialog.this.timeIcon.setImageResource(R.mipmap.need_number_3);
               } else if (DailySpecialDialog.this.countdown == 2) 
               {
                  DailySpecialDialog.this.timeIcon.setImageResource(R.mipmap.need_number_2);
               } else if (DailySpecialDialog.this.countdown == 1) 
               {
                  DailySpecialDialog.this.timeIcon.setImageResource(R.mipmap.need_number_1);
               }
               break;
            case 2:
               // The countdown keeps running after a cancel; the ad is shown only while the shown
               // flag is still set.
               if (DailySpecialDialog.this.shown) 
               {
                  // The listener is installed before showAd so the callbacks of this show reach
                  // this dialog.
                  RewardedInterstitialManager.getInstance().listener = new DailySpecialListener(DailySpecialDialog.this);
                  RewardedInterstitialManager.getInstance().showAd(DailySpecialDialog.this.activity);
               }
         }

      }
   }
}
