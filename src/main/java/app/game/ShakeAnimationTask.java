/*
 * Posted to the UI thread by GameStateMachine for SHAKE_GAME, it loads the game_view_shake
 * animation and starts it on the activity's game_view view.
 */
package app.game;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.puzzle.lucky.match.R;

public final class ShakeAnimationTask implements Runnable {
  public final GameStateMachine controller;

  public ShakeAnimationTask(GameStateMachine controller) {
    this.controller = controller;
  }

  @Override public void run() {
    Animation animation = AnimationUtils.loadAnimation(controller.activity, R.anim.game_view_shake);
    View view = controller.activity.findViewById(R.id.game_view);
    view.startAnimation(animation);
  }
}
