/*
 * Counts score at 10 points per BUBBLE_POP, mirrors it into LevelConfig.reserved1 and prints it in
 * a text view on redraw; onActivated resets it to zero.
 */
package game.hud2;

import android.widget.TextView;

import app.level.LevelConfig;
import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.puzzle.lucky.match.R;
import app.game.context.GameContext;
import event.GameEvent;
import ui.render.TimedRenderer;

public final class ScoreHud extends TimedRenderer 
{
   public final LevelConfig state;
   public final TextView scoreText;
   public int score;

   public ScoreHud(GameContext ctx) 
   {
      super(ctx);
      this.state = ctx.getLevelConfig();
      this.scoreText = (TextView) ctx.host.findViewById(R.id.txt_to_score);
   }

   @Override
   public final void onChange(GameEvent event) 
   {
      if (event == MyGameEvent.BUBBLE_POP) 
      {
         this.score += 10;
         // Written on each pop, so after three pops from a reset reserved1 holds 30.
         this.state.reserved1 = this.score;
         this.visible = true;
      }
   }

   @Override
   public final void onRedraw() 
   {
      // findViewById returns null when the layout has no such view, and redraw then skips the
      // text.
      if (this.scoreText != null) 
      {
         this.scoreText.setText(String.valueOf(this.score));
      }
   }

   @Override
   public final void onUpdate(long time) 
	{
	   
   }

   @Override
	public final void onActivated() 
	{
	      this.score = 0;
	      this.visible = true;
	}
   
}
