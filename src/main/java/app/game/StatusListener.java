package app.game;

import dialog3.LevelFailedDialog;

/**
 * Holds the state machine and adds no behaviour of its own.
 */
public final class StatusListener implements LevelFailedDialog.Listener {
  public final GameStateMachine controller;

  public StatusListener(GameStateMachine controller) {
    this.controller = controller;
  }

}
