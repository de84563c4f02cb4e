/*
 * Level intro popup that shows the target type, image and count and the level's animal, then posts
 * a DismissRunnable 1.5 seconds after construction. Its removal hands control to the game: the
 * bubble field starts, boosters are enabled, and a level with a tutorial runs a TutorialTask the
 * first time it is played.
 */
package popup;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.session.BoosterPanel;
import app.game.session.GameController;
import app.level.LevelConfig;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import app.game.session.TutorialTask;
import app.anim.ViewEffects;

public class StartDialog extends OverlayPopup 
{
   public StartDialog(final GameActivity game, LevelConfig level) 
   {
      super(game);
      this.inflateContent(R.layout.dialog_start);
      this.layoutRes = R.layout.dialog_game_container;
      this.showAnimRes = R.anim.enter_from_top;
      this.hideAnimRes = R.anim.exit_to_bottom;

      TextView text = (TextView)this.findContentView(R.id.txt_target);
      text.setText(level.type.getTargetStringId());
      ImageView targetImage = (ImageView)this.findContentView(R.id.image_start_target);
      targetImage.setImageResource(level.type.getTargetDrawableId());
      text = (TextView)this.findContentView(R.id.txt_start_target);
      text.setText(String.valueOf(level.targetCount));
      ImageView foxImage = (ImageView)this.findContentView(R.id.image_fox);
      foxImage.setImageResource(level.type.getAnimalDrawableId());
      ViewEffects.popIn(foxImage);
      ViewEffects.popInDelayed(this.findContentView(R.id.image_fox_bg), 2L);
      
      // Posted on the target image view, so it runs on the UI thread 1500 ms later.
      targetImage.postDelayed(new DismissRunnable(this), 1500L);
   }

   @Override
   public final void onDismissed() 
   {
      MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_OUT);
   }

   @Override
   public final void onRemoved() 
   {
	   BoosterPanel panel = (BoosterPanel) this;
	      GameController controller = panel.controller;
	      // Once the dialog is removed, the bubble field is started and boosters are enabled.
	      controller.bubbleField.started = true;
	      controller.boosterManager.setEnabled(true);
	      
	      if (panel.controller.host.getLevelConfig().tutorial != null) 
	      {
	         GameController tutorialController = panel.controller;
	         // A missing key reads as true, so a level never seen before still
	         // gets its tutorial.
	         SharedPreferences prefs = tutorialController.activity.getSharedPreferences("prefs_tutorial", Context.MODE_PRIVATE);
	         // For levelId 12 the key is "level12", one entry per level in the prefs_tutorial
	         // file.
	         String key = "level" + tutorialController.host.getLevelConfig().levelId;
	         // The tutorial of a level is shown only the first time
	         if (prefs.getBoolean(key, true)) 
	         {
	            // The false flag is written before the task is queued, so a later removal for the
	            // same level skips the tutorial; apply updates memory at once and saves to disk in
	            // the background.
	            prefs.edit().putBoolean(key, false).apply();
	            // runOnUiThread runs the task at once when already on the UI thread and queues it
	            // otherwise.
	            tutorialController.activity.runOnUiThread(new TutorialTask(tutorialController));
	         }
	      }
   }

   @Override
   public final void onShown() 
   {
      // Plays START_GAME rather than the sweep-in sound the other popups here use.
      MyApplication.instance.adLoadManager.play(MySoundEvent.START_GAME);
   }
}
