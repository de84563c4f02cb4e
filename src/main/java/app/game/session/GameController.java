/*
 * Runs one game session as a timed element: onActivated resets it to SHIFT_BUBBLE, onUpdate
 * advances a small state machine by elapsed time, and onChange reacts to game events. Both paths
 * share the state and stateTimer fields. The normal opening goes SHIFT_BUBBLE, START_INTRO, then
 * WAITING. Win and loss events switch to PLAYER_WIN or PLAYER_LOSS, and a win passes through
 * BONUS_TIME before WAITING. UI work, such as pushing the retry dialog, is posted to the
 * activity's UI thread instead of being run inside the update.
 */
package app.game.session;

import androidx.appcompat.widget.r0_2;

import app.booster.BoosterRefreshTask;
import app.bubble.sprite.ResultAnimator;
import app.game.board.BoardBubble;
import app.game.board.BubbleBoard;
import app.game.context.GameContext;
import event.GameEvent;
import app.game.field.BubbleField;
import app.game.queue.ColorQueue;
import app.gift.callback.DeferredTask;
import app.solver.SolverRunnable;
import bubble.Bubble;
import bubble.BubbleLauncher;
import effect.FireworkAnimation;
import particle.initializer.WRandomInit;
import app.anim.NetworkUtils;
import ui.render.TimedElement;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.game.GameControllerState;
import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.cyrenex.animal.game.popnew.game.bubble.BubbleColor;
import com.cyrenex.animal.game.popnew.game.player.booster.BoosterManager;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;

import java.util.ArrayList;
import java.util.List;

public final class GameController extends TimedElement {
    public final GameActivity         activity;
    /**
     * onActivated must set this before the first onUpdate, because switching on a null state
     * throws NullPointerException. States with no case in onUpdate, such as WAITING, do nothing
     * there.
     */
    public GameControllerState state;
    /**
     * Time accumulated in the current timed state. Transitions made in onUpdate reset it to zero,
     * but the state switches in onChange leave it as it is.
     */
    public long               stateTimer;
    public final BubbleBoard          board;
    public final BubbleLauncher bubbleQueue;
    public final BubbleField           bubbleField;
    public final BoosterManager        boosterManager;
    public final ResultAnimator wallBubbles;
    /**
     * Both emitters use the same drawables, lifetime, origin and fade. They differ in horizontal
     * direction, acceleration and starting scale. Every launch in this class fires both together,
     * including on a win.
     */
    public final FireworkAnimation     winConfetti;
    public final FireworkAnimation     loseConfetti;
    /**
     * Cleared by the first loss that shows the retry dialog, and onActivated does not set it back.
     * A later loss therefore takes the other branch.
     */
    public boolean retryAvailable;

    /**
     * The board is built first because the field and the booster manager are constructed with it.
     */
    public GameController(GameContext context) {
        super(context);
        retryAvailable = true;
        activity = context.host;
        board = new BubbleBoard(context);
        bubbleQueue = new BubbleLauncher(context);
        bubbleField = new BubbleField(board, context);
        boosterManager = new BoosterManager(board, context);
        wallBubbles = new ResultAnimator(context);
        int[] drawableId = {
                R.mipmap.confetti_blue, R.mipmap.confetti_green, R.mipmap.confetti_pink,
                R.mipmap.confetti_yellow
        };
        winConfetti = new FireworkAnimation(context, drawableId, 50);
        winConfetti.setLifetime(1500L);
        winConfetti.setParticleCount(30);
        winConfetti.scale = 0.0F;
        // For example, a screen height of 1920 puts the origin at (640, 1440).
        winConfetti.originX = context.screenHeight / 3.0F;
        winConfetti.originY = context.screenHeight * 3 / 4.0F;
        // Horizontal speed is 1000 to 1500 to one side, with a negative vertical speed of 3000 to
        // 4000. loseConfetti mirrors the horizontal range.
        winConfetti.setVelocityXRange(1000.0F, 1500.0F);
        winConfetti.setVelocityYRange(-4000.0F, -3000.0F);
        winConfetti.setAcceleration(-2.0F, 0.0F);
        winConfetti.initializers.add(new WRandomInit(winConfetti.baseSize * 5.0F, winConfetti.baseSize * 10.0F));
        winConfetti.enableFade();
        winConfetti.enableRotation();
        winConfetti.setFadeDelay(500L);
        winConfetti.setScaleCurve(0.75F, 0.0F, 1000L);
        winConfetti.burstCount = 3;
        loseConfetti = new FireworkAnimation(context, drawableId, 50);
        loseConfetti.setLifetime(1500L);
        loseConfetti.setParticleCount(30);
        // winConfetti starts at scale zero, while this emitter starts at the display density.
        loseConfetti.scale = context.density;
        loseConfetti.originX = context.screenHeight / 3.0F;
        loseConfetti.originY = context.screenHeight * 3 / 4.0F;
        loseConfetti.setVelocityXRange(-1500.0F, -1000.0F);
        loseConfetti.setVelocityYRange(-4000.0F, -3000.0F);
        loseConfetti.setAcceleration(0.0F, 2.0F);
        loseConfetti.initializers.add(new WRandomInit(loseConfetti.baseSize * 5.0F, loseConfetti.baseSize * 10.0F));
        loseConfetti.enableFade();
        loseConfetti.enableRotation();
        loseConfetti.setFadeDelay(500L);
        loseConfetti.setScaleCurve(0.75F, 0.0F, 1000L);
        loseConfetti.burstCount = 3;
    }

    /**
     * Every event delivered here must be a MyGameEvent, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final void onChange(GameEvent event) {
        switch ((MyGameEvent) event) {
            // Both end events lock shooting and boosters and leave the timer alone. onUpdate then
            // waits for the board to go idle before acting on the new state.
            case GAME_OVER:
                bubbleField.canShoot = false;
                boosterManager.setEnabled(false);
                state = GameControllerState.PLAYER_LOSS;
                break;
            case GAME_WIN:
                bubbleField.canShoot = false;
                boosterManager.setEnabled(false);
                state = GameControllerState.PLAYER_WIN;
                break;
            case SHOW_WIN_DIALOG:
                activity.runOnUiThread(new androidx.activity.d_2(this, 26));
                activity.runOnUiThread(new SolverRunnable(this, 11));
                break;
            case EMIT_CONFETTI:
                // The delay here is 800, shorter than the 2000 used when the win sequence in
                // onUpdate launches the same emitters.
                winConfetti.delay = 800;
                winConfetti.launch();
                loseConfetti.delay = 800;
                loseConfetti.launch();
                break;
            case BOOSTER_CONSUMED:
                // Pre-decrements the selected booster's in-memory count and saves the new value
                // under its key. For example, a fireball count of 3 becomes 2 and 2 is stored. Any
                // other selection changes no count, but the refresh below still runs.
                switch (boosterManager.selectedBooster) {
                    case COLOR_BUBBLE:
                        boosterManager.storage.setCount("Color_ball", --boosterManager.colorBallCount);
                        break;
                    case FIRE_BUBBLE:
                        boosterManager.storage.setCount("Fireball", --boosterManager.fireballCount);
                        break;
                    case BOMB_BUBBLE:
                        boosterManager.storage.setCount("Bomb", --boosterManager.bombCount);
                        break;
                    default:
                        break;
                }
                boosterManager.activity.runOnUiThread(new BoosterRefreshTask(boosterManager));
                break;
            case LOAD_AD:
                activity.runOnUiThread(new androidx.activity.i_2(this, 20));
                break;
            // Undoes the input lock from GAME_OVER so shooting and boosters work again. The state
            // is not changed here.
            case ADD_EXTRA_MOVE:
                bubbleField.canShoot = true;
                boosterManager.setEnabled(true);
                break;
        }
    }

    /**
     * Sets the application's isLoaded flag to true exactly when the network type string equals "no
     * network", and to false otherwise.
     */
    @Override
    public final void onActivated() {
        state = GameControllerState.SHIFT_BUBBLE;
        stateTimer = 0;
        winConfetti.activate();
        loseConfetti.activate();
        if (NetworkUtils.getNetworkType(activity)
                       .equals("no network")) {
            MyApplication.instance.isLoaded = true;
        } else {
            MyApplication.instance.isLoaded = false;
        }
    }

    /**
     * The busy checks return early, so the timer does not advance while the board is still
     * animating.
     */
    @Override
    public final void onUpdate(long elapsedTime) {
        switch (state) {
            // After 1200 of bonus time, the remaining colors move into the launcher, the launcher
            // is activated and the machine parks in WAITING.
            case BONUS_TIME:
                stateTimer += elapsedTime;
                if (stateTimer >= 1200) {
                    try {
                        // Move the colors left in the queue over to the launcher
                        ColorQueue queue = bubbleField.queue;
                        // Each color is removed from the front of the queue and appended as a new
                        // bubble, so queue order is kept. A null color gets drawable id 0. If the
                        // launcher's list is null, the color is still removed but no bubble is
                        // added.
                        while (queue != null && queue.hasNext()) {
                            BubbleColor color;
                            if (queue.hasNext()) {
                                color = (BubbleColor) ((List) queue.colors).remove(0);
                            } else {
                                color = null;
                            }
                            ArrayList bubbles = bubbleQueue.bubbles;
                            if (bubbles != null) {
                                if (color != null) {
                                    bubbles.add(new Bubble(bubbleQueue.host, color, color.getDrawableId()));
                                    continue;
                                }
                                bubbles.add(new Bubble(bubbleQueue.host, color, 0));
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // This runs even if the loop above threw, because the exception is swallowed.
                    bubbleQueue.activate();
                    state = GameControllerState.WAITING;
                    stateTimer = 0;
                }
                break;
            // Waits until the board is idle, then 500 more. The first loss posts ShowDialogTask
            // and clears retryAvailable, and later losses post the other task. Both branches end
            // in WAITING with the timer reset.
            case PLAYER_LOSS:
                if (board.isBusy()) {
                    return;
                }
                stateTimer += elapsedTime;
                if (stateTimer >= 500) {
                    if (retryAvailable) {
                        activity.runOnUiThread(new ShowDialogTask(this));
                        retryAvailable = false;
                        state = GameControllerState.WAITING;
                        stateTimer = 0;
                    } else {
                        activity.runOnUiThread(new r0_2(this, 24));
                        state = GameControllerState.WAITING;
                        stateTimer = 0;
                    }
                }
                break;
            case PLAYER_WIN:
                if (this.board.isBusy()) {
                    return;
                }
                stateTimer += elapsedTime;

                if (stateTimer >= 1000L) {
                    bubbleField.finishWin();
                    // index counts only non-blank bubbles, in row-major order. For example,
                    // bubbles at row 0 columns 0 and 3 and at row 1 column 5 get win indexes 0, 1
                    // and 2.
                    int index = 0;
                    for (int row = 0; row < board.rowCount; row++) {
                        // each board row holds 11 bubbles
                        for (int column = 0; column < 11; column++) {
                            // A row list shorter than the loop bound throws
                            // IndexOutOfBoundsException here, and nothing in onUpdate catches it.
                            BoardBubble bubble = (BoardBubble) ((List) board.rows.get(row)).get(column);
                            if (bubble.color != BubbleColor.BLANK) {
                                bubble.winIndex = index;
                                bubble.startWinEffect();
                                index++;
                            }
                        }
                    }
                    activity.runOnUiThread(new ShowResultTask(this, 0));
                    wallBubbles.lightSprite.activate();
                    wallBubbles.textYouSprite.activate();
                    wallBubbles.textWinSprite.activate();
                    winConfetti.delay = 2000L;
                    winConfetti.launch();
                    loseConfetti.delay = 2000L;
                    loseConfetti.launch();
                    MyApplication.instance.adLoadManager.playSound(MySoundEvent.PLAYER_WIN);
                    state = GameControllerState.BONUS_TIME;
                    stateTimer = 0L;
                }
                break;
            // Opening pause of 1000 before a single board shift. START_INTRO then waits until the
            // board is no longer busy.
            case SHIFT_BUBBLE:
                stateTimer += elapsedTime;
                if (stateTimer >= 1000) {
                    board.shiftDown();
                    state = GameControllerState.START_INTRO;
                    stateTimer = 0;
                }
                break;
            case START_INTRO:
                if (board.isBusy()) {
                    return;
                }
                // This state never touches the timer, which SHIFT_BUBBLE has already reset to
                // zero.
                bubbleField.start();
                activity.runOnUiThread(new DeferredTask(this, 1));
                state = GameControllerState.WAITING;
                break;
        }
    }
}
