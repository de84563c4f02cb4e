/*
 * Turns the failed-video dialog's give-up choice into a GAME_OVER event, which the state machine
 * answers with the loss sound and its loss dialog state.
 */
package app.game;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;

import dialog3.FailedVideoDialog;

public final class GameOverListener implements FailedVideoDialog.DialogListener {
  public final GameStateMachine controller;

  public GameOverListener(GameStateMachine controller) {
    this.controller = controller;
  }

  @Override
  public void onGiveUp() {
    controller.postEvent(GamePlayerEvent.GAME_OVER);
  }
}
