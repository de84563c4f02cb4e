/*
 * Gives LevelPassHandler users the GameStateMachine's activity through getHost, the only member it
 * overrides.
 */
package app.game;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;

import gameplay.LevelPassHandler;

public final class ScoreListener implements LevelPassHandler {
  public final GameStateMachine controller;

  public ScoreListener(GameStateMachine controller) {
    this.controller = controller;
  }

  @Override
  public GameEngineBaseActivity getHost() {
    return controller.activity;
  }

}
