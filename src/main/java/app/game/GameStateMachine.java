/*
 * Drives one level's flow from events and frame updates. Player and game events set playingState.
 * onUpdate advances timed states by adding each frame's delta to elapsedMillis, acting when a
 * state's delay passes and resetting the timer. onStarted must run before onUpdate, since it sets
 * the first state, SHIFT_TILE. Work that touches views is posted to the activity's UI thread,
 * while sounds and state changes happen on the calling thread.
 */
package app.game;

import app.util.ActionRunnable;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayingState;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.level.TutorialTypeEnum;

import controller.GameController;

import engine.GameContext;

import events.GameEvent;
import events.GameEventListener;

import game.entity.AbstractEntity;

import solver.SolverRunnable;

import tasks.GameStateTask;

import tutorial.TutorialRunnable;

public final class GameStateMachine extends AbstractEntity implements GameEventListener {
  public final GameEngineBaseActivity activity;
  public GamePlayingState playingState;
  public GamePlayController.GamePlayListener listener;
  /**
   * Timer for the current state. Transitions set it back to 0 rather than subtracting the delay,
   * so any overshoot is dropped: with 16 ms frames, a 500 ms wait ends on the 32nd frame at 512
   * ms.
   */
  public long elapsedMillis;

  /**
   * Starts true, so the first PLAYER_OUT_OF_MOVE posts SolverRunnable(this, 13) instead of ending
   * the game; MovesState.update sets it true again after that reward.
   */
  public boolean outOfMoveWarned = true;

  /**
   * scoreController handles player swaps, booster use, the win and board preparation;
   * boardController acts only once the win delay ends.
   */
  public final GameController scoreController;

  public final GameController boardController;

  /** The level as the result dialogs act on it: play again after a loss, or leave after a win. */
  public final Play game = new Play();

  /** The sound of coins won in the pass dialog. */
  public final CoinEffect coinEffect = new CoinEffect();

  /** The out-of-moves state, which the reward of more moves arms again. */
  public final MovesState state = new MovesState();

  public GameStateMachine(GameEngineBaseActivity activity, GameContext context,
      GameController scoreController, GameController boardController,
      GamePlayController.GamePlayListener listener) {
    super(context);
    this.activity = activity;
    this.listener = listener;
    this.boardController = boardController;
    this.scoreController = scoreController;
  }

  @Override
  public void onGameEvent(GameEvent event) {
    // Events reaching here must be GamePlayerEvent values, or the cast throws ClassCastException;
    // unlisted values change nothing.
    switch ((GamePlayerEvent) event) {
      case PLAYER_SWAP:
      case PLAYER_USE_BOOSTER: scoreController.onPlayerAction(); break;

      case PULSE_GAME: activity.runOnUiThread(new PulseAnimationTask(this)); break;
      case SHAKE_GAME: activity.runOnUiThread(new ShakeAnimationTask(this)); break;

      case GAME_WIN:
        scoreController.onGameWin();
        activity.runOnUiThread(NoOpRunnable.INSTANCE);
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.GAME_WIN);
        playingState = GamePlayingState.SHOW_WIN_DIALOG;
        break;

      case GAME_OVER:
        activity.runOnUiThread(new androidx.activity.d_2(this, 28));
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.GAME_OVER);
        playingState = GamePlayingState.SHOW_LOSS_DIALOG;
        break;

      // With the flag already cleared, running out of moves again posts GAME_OVER instead of
      // offering anything.
      case PLAYER_OUT_OF_MOVE: {
        if (outOfMoveWarned) {
          activity.runOnUiThread(new SolverRunnable(this, 13));
          outOfMoveWarned = false;
        } else {
          postEvent(GamePlayerEvent.GAME_OVER);
        }
        break;
      }

      case BONUS_TIME_END:
        activity.runOnUiThread(ActionRunnable.CLEANUP);
        playingState = GamePlayingState.SHOW_SCORE_DIALOG;
        break;
    }
  }

  @Override
  public void onUpdate(long delta) {
    // Start timeline: SHIFT_TILE waits 500 ms and plays the start sound. SHOW_START_DIALOG then
    // waits 500 ms more and posts START_GAME, about one second after onStarted. WAITING and any
    // state without a case do nothing here.
    switch (playingState) {
      case SHIFT_TILE: {
        elapsedMillis += delta;
        if (elapsedMillis >= 500) {
          activity.runOnUiThread(new EmptyRunnable());
          MyApplication.instance.adLoadManager.playSound(MySoundEvent.GAME_START);
          playingState = GamePlayingState.SHOW_START_DIALOG;
          elapsedMillis = 0;
        }
        break;
      }

      case SHOW_START_DIALOG: {
        elapsedMillis += delta;
        if (elapsedMillis >= 500) {
          // When l_2.r2.tutorial is not NONE, the tutorial is shown here, and the next frame's
          // SHOW_TUTORIAL step activates it once before moving to WAITING.
          if (l_2.r2.tutorial != TutorialTypeEnum.NONE) {
            activity.runOnUiThread(TutorialRunnable.SHOW);
          }
          postEvent(GamePlayerEvent.START_GAME);
          playingState = l_2.r2.tutorial != TutorialTypeEnum.NONE ? GamePlayingState.SHOW_TUTORIAL : GamePlayingState.WAITING;
          elapsedMillis = 0;
        }
        break;
      }

      case SHOW_TUTORIAL: {
        l_2.r2.tutorial.getTutorial(engine).activate(activity);
        playingState = GamePlayingState.WAITING;
        break;
      }

      case SHOW_WIN_DIALOG: {
        elapsedMillis += delta;
        if (elapsedMillis >= 500) {
          boardController.onPlayerAction();
          playingState = GamePlayingState.WAITING;
          elapsedMillis = 0;
        }
        break;
      }

      // A loss waits 2500 ms here, then 1200 ms in NAVIGATE_BACK before finishLevel, 3700 ms in
      // all.
      case SHOW_LOSS_DIALOG: {

        elapsedMillis += delta;
        if (elapsedMillis >= 2500) {
          activity.runOnUiThread(ActionRunnable.CLEANUP);
          playingState = GamePlayingState.NAVIGATE_BACK;
          elapsedMillis = 0;
        }
        break;
      }

      case SHOW_SCORE_DIALOG: {
        elapsedMillis += delta;
        if (elapsedMillis >= 1200) {
          engine.finishLevel();
          activity.runOnUiThread(new GameStateTask(this));
          playingState = GamePlayingState.WAITING;
          elapsedMillis = 0;
        }
        break;
      }

      case NAVIGATE_BACK: {
        elapsedMillis += delta;
        if (elapsedMillis >= 1200) {
          engine.finishLevel();
          playingState = GamePlayingState.WAITING;
          elapsedMillis = 0;
        }
        break;
      }
    }
  }

  public final class Play {
    /** The pass dialog's way on: the board closes for the map, where the next level waits. */
    public void resume() {
      activity.finish();
    }

    /** The failed dialog's reward: the lost level starts again. */
    public void revive() {
      activity.recreate();
    }
  }

  public static final class CoinEffect {
    public void play() {
      MyApplication.instance.adLoadManager.playSound(MySoundEvent.ADD_SCORE);
    }
  }

  public final class MovesState {
    /** Running out of the new moves gives the offer again. */
    public void update() {
      outOfMoveWarned = true;
    }
  }

  /**
   * Prepares the board through scoreController, then starts the timeline at SHIFT_TILE with a
   * zeroed timer; calling it again restarts that timeline.
   */
  @Override
  public void onStarted() {
    activity.runOnUiThread(new androidx.activity.k_2(this, 23));
    scoreController.prepareBoard();
    playingState = GamePlayingState.SHIFT_TILE;
    elapsedMillis = 0;
  }
}
