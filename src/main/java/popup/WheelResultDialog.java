/*
 * Result popup of a wheel spin; dismissing it calls the wheel dialog's onRewardClaimed hook.
 */
package popup;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

public final class WheelResultDialog extends BoosterDialog 
{
   public final WheelDialog wheelDialog;

   public WheelResultDialog(WheelDialog wheelDialog, GameActivity game, int count) 
   {
      super(game, count);
      this.wheelDialog = wheelDialog;
   }

   @Override
   public final void onDismissed2() 
   {
      wheelDialog.onRewardClaimed();
   }
}
