package app.game;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;

import dialog3.LevelFailedDialog;

/**
 * Holds the state machine and adds no behaviour of its own.
 */
public final class StatusListener implements LevelFailedDialog.Listener {
  public final GameStateMachine controller;

  /** The level's screen, whose board the failed dialog's retry restarts. */
  public final GameEngineBaseActivity activity;

  public StatusListener(GameStateMachine controller) {
    this.controller = controller;
    this.activity = controller.activity;
  }

}
