/*
 * Shows the player's remaining moves in a text view and keeps LevelConfig.playerLength in step
 * with it. onActivated sets the starting count, onChange takes one move per shot and adds five per
 * extra-move event, writing each new count back into playerLength, and onRedraw prints it.
 */
package game.hud2;

import android.widget.TextView;

import app.level.LevelConfig;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.puzzle.lucky.match.R;
import app.game.context.GameContext;
import event.GameEvent;
import ui.render.TimedRenderer;

public final class MoveCounterHud extends TimedRenderer 
{
   public final LevelConfig state;
   public final TextView moveText;
   public int moveCount;

   public MoveCounterHud(GameContext ctx) 
   {
      super(ctx);
      this.state = ctx.getLevelConfig();
      this.moveText = (TextView) ctx.host.findViewById(R.id.txt_move);
   }

   @Override
   public final void onActivated() 
   {
      // playerLength is overwritten by onChange, so activating again starts from the moves left,
      // not from the level's first count.
      if (MyApplication.instance.isLoaded) 
      {
         // Two thirds of the move count, with odd counts rounded up first and the result rounded up
         float moves = (float) this.state.playerLength;
         
         if (this.state.playerLength % 2 == 1) 
         {
            moves = 1.0F + (float) this.state.playerLength;
         }

         // For playerLength 7 the value became 8 above, so 8 / 3 * 2 = 5.33, wholeMoves is 5 and
         // the count is 6; for 6 the result is exactly 4.0 and the count stays 4.
         moves = moves / 3.0F * 2.0F;
         int wholeMoves = (int) moves;
         
         if (moves > (float) wholeMoves) 
         {
            this.moveCount = wholeMoves + 1;
         } else 
         {
            this.moveCount = wholeMoves;
         }
      } else 
      {
         this.moveCount = this.state.playerLength;
      }

      this.visible = true;
   }

   @Override
   public final void onChange(GameEvent event) 
   {
      // Every event reaching this HUD must be a MyGameEvent, or this cast throws
      // ClassCastException.
      switch ((MyGameEvent) event) 
      {
         case BUBBLE_SHOT:
            --this.moveCount;
            this.state.playerLength = this.moveCount;
            this.visible = true;
            return;
         case ADD_EXTRA_MOVE:
            this.moveCount += 5;
            this.state.playerLength = this.moveCount;
            this.visible = true;
         default:
      }
   }

   @Override
   public final void onRedraw() 
   {
      // A negative count leaves the number shown before in place.
      if (this.moveCount >= 0) 
      {
         this.moveText.setText(String.valueOf(this.moveCount));
      }
   }

   @Override
   public final void onUpdate(long time) 
   {
	   
   }
}
