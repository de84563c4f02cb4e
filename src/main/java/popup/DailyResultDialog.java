/*
 * Reward display shown after the daily special ad; dismissing it opens the map level at
 * MapScreen.unlockedLevels through the owner of the daily dialog it came from.
 */
package popup;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import screens.LivesPopup;
import screens.MapScreen;

public final class DailyResultDialog extends BoosterDialog 
{
   public final DailySpecialDialog dialog;

   public DailyResultDialog(DailySpecialDialog dialog, GameActivity game, int count) 
   {
      super(game, count);
      this.dialog = dialog;
   }

   @Override
   public final void onDismissed2() 
   {
      MapScreen.openLevel(((LivesPopup) dialog).owner, MapScreen.unlockedLevels);
   }
}
