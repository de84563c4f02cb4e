package app.game;

import dialog3.LevelPassDialog;

/**
 * Holds the state machine and adds no behaviour of its own.
 */
public final class ScoreListener implements LevelPassDialog.Listener {
  public final GameStateMachine controller;

  public ScoreListener(GameStateMachine controller) {
    this.controller = controller;
  }

}
