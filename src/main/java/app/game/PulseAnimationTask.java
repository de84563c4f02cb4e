/*
 * Posted to the UI thread by GameStateMachine for PULSE_GAME, it loads the game_view_pulse
 * animation and starts it on the activity's game_view view.
 */
package app.game;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.puzzle.lucky.match.R;

public final class PulseAnimationTask implements Runnable {
  public final GameStateMachine controller;

  public PulseAnimationTask(GameStateMachine controller) {
    this.controller = controller;
  }

  @Override public void run() {
    Animation animation = AnimationUtils.loadAnimation(controller.activity, R.anim.game_view_pulse);
    View view = controller.activity.findViewById(R.id.game_view);
    view.startAnimation(animation);
  }
}
