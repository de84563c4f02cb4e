/*
 * Builds one level's play scene and fixes a square virtual screen for the coordinate mapper. It
 * starts the HUD components, both board scenes and the booster counter on the shared context.
 * GameStateMachine is started last, with both game controllers and the listener. Music resumes on
 * entering the scene and pauses on leaving it.
 */
package app.game;

import app.board.TileGrid;
import app.game.board.BoardScene;
import app.location.FilterChainCall;
import app.render.CoordinateMapper;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget.GameEngineView;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.BonusMomentAlgorithm;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.RegularMomentAlgorithm;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.counter.BoosterNumCounter;

import controller.GameController;

import game.hud.ComboHandler;
import game.hud.MovesCounter;
import game.hud.ScoreCounter;
import game.hud.StarProgress;
import game.hud.TargetPanel;
import game.rule.LevelGoalTracker;

import board.GameBoard;

import scene.AdFlags;

import tracker.LevelTracker;

public final class GamePlayController extends AdFlags {
  public GamePlayController(GameEngineBaseActivity activity, GameEngineView engineView,
      GamePlayListener listener) {
    super(activity, engineView);

    // determine the virtual screen size based on what we're given
    int screenSize = engineView.getHeight() / engineView.getWidth() < 2
        ? engineView.getHeight() / 2 : engineView.getWidth();

    // The integer ratio above picks the square's side. A 1080x1920 view gives 1920/1080 = 1, so
    // the side is half the height, 960. A 1080x2400 view gives 2, so the side is the width, 1080.
    context.mapper = new CoordinateMapper(engineView,
        screenSize, screenSize, 2760, 2560);

    // create components
    new ComboHandler(context).start();
    new ScoreCounter(activity, context).start();
    new StarProgress(activity, context).start();
    new MovesCounter(activity, context).start();
    new TargetPanel(activity, context).start();
    new LevelTracker(context, 0);
    // One TileGrid is shared by both controllers, both board scenes and the booster counter, so
    // they all act on the same board.
    TileGrid gameBoard = new TileGrid(context, 1);

    // The state machine calls scoreController on swaps, booster use and a win, and calls
    // boardController once the win dialog's delay ends.
    GameController scoreController = new RegularMomentAlgorithm(context, gameBoard,
        new FilterChainCall(context, 1), new LevelGoalTracker());
    GameController boardController = new BonusMomentAlgorithm(context, gameBoard);

    new BoardScene(context, gameBoard).start();
    new GameBoard(context, gameBoard).start();
    new BoosterNumCounter(activity, context, gameBoard).start();

    // start state machine
    new GameStateMachine(activity, context, scoreController, boardController, listener).start();
  }

  @Override
  public void onEnter() {
    // The music plays only while this scene is entered.
    MyApplication.instance.adLoadManager.resumeMusic();
  }

  @Override
  public void onExit() {
    MyApplication.instance.adLoadManager.pauseMusic();
  }

  /**
   * Play and bonus start and end callbacks, handed to GameStateMachine along with the controllers.
   */
  public interface GamePlayListener {
    void onPlayStart();

    void onPlayEnd();

    void onBonusStart();

    void onBonusEnd();
  }
}
