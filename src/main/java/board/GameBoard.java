/*
 * Decides whether the board still has a legal move, and drives the hint pulse and the shuffle
 * countdown from that result. checkPossibleMoves asks each finder in matchFinders in turn and
 * keeps the first non-empty result in hintMatches. If hints are on, a found move restarts
 * hintTimer; otherwise, with no move, it reveals hidden tiles and restarts shuffleTimer and
 * idleTimer. Timer completions come back through onComplete: the hint timer hands hintMatches to
 * pulseAnimator, the idle timer repeats the check, and the shuffle timer plays a sound. Game
 * events choose between rechecking, cancelling the pending hint after a swap or booster, and
 * detaching the board when the game ends.
 */
package board;

import app.board.TileGrid;
import app.match2.MatchFinder;
import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.level.TutorialTypeEnum;
import engine.GameContext;
import effect.ComboEffect;
import events.GameEvent;
import events.GameEventListener;
import fx.particle.ParticleSystemGroup;
import game.entity.AbstractEntity;
import game.timer2.SequenceStep;
import game.timer2.TimedSequence;
import tile.Tile;

import java.util.List;

public final class GameBoard extends AbstractEntity implements GameEventListener, TimedSequence.StepListener, SequenceStep.StepOwner {

    public final int cols;
    public final int rows;
    public final ParticleSystemGroup matchFinders;
    public final ComboEffect effectPlayer;
    /**
     * Three countdowns that report back through onComplete: hintTimer starts the hint pulse,
     * idleTimer triggers another move check, and shuffleTimer plays the shuffle sound.
     */
    public final TimedSequence hintTimer;
    public final TimedSequence idleTimer;
    public final TimedSequence shuffleTimer;
    public final Tile[][] tiles;
    public final PulseAnimator pulseAnimator;
    public final boolean hintEnabled;

    public GameBoard(GameContext context, TileGrid grid) {
        super(context);

        tiles = (Tile[][]) grid.tiles;
        rows = grid.rows;
        cols = grid.columns;
        matchFinders = new ParticleSystemGroup(2);
        pulseAnimator = new PulseAnimator(context);
        effectPlayer = new ComboEffect(context, l_2.L1);
        hintTimer = new TimedSequence(context, this, 4000L);
        idleTimer = new TimedSequence(context, this, 2000L);
        shuffleTimer = new TimedSequence(context, this, 1000L);
        SequenceStep step = new SequenceStep(this);
        // Only shuffleTimer gets a step here, and that step is owned by this board.
        shuffleTimer.steps.add(step);

        // Read once at construction; when false, finding a move never restarts the hint timer, so
        // no pulse is shown.
        hintEnabled = MyApplication.instance.adLoadManager.prefs.getBoolean("hint_switch", true);
    }

    @Override
    public final void onGameEvent(GameEvent event) {

        switch ((GamePlayerEvent) event) {
            case START_GAME:
                // During a tutorial the opening check is skipped, so no hint or shuffle countdown
                // starts with the game.
                if (l_2.r2.tutorial == TutorialTypeEnum.NONE) {
                    checkPossibleMoves();
                }
                break;

            case ADD_BOOSTER:
            case PLAYER_SWAP:
                if (hintTimer.running) {
                    hintTimer.detach();
                }

                // Zeroing elapsed even when the timer was not running clears any progress toward
                // the hint after the player acts.
                hintTimer.elapsed = 0L;
                if (pulseAnimator.running) {
                    pulseAnimator.detach();
                }
                return;

            case GAME_OVER:
            case GAME_WIN:
                detach();
                return;

            // These events can change which moves exist, so the board is searched again.
            case ADD_EXTRA_MOVES:
            case REMOVE_BOOSTER:
            case STOP_COMBO:
                checkPossibleMoves();
                return;

            default:
                break;
        }
    }

    @Override
    public final void onComplete(TimedSequence task) {

        // All three timers report to this one listener, so they are told apart by reference.
        if (hintTimer == task) {
            // Hands the tiles of the last found move to the animator, which pulses their alpha.
            pulseAnimator.tiles = hintMatches;
            pulseAnimator.start();
        } else if (idleTimer == task) {
            checkPossibleMoves();
        } else if (shuffleTimer == task) {

            MyApplication.instance.adLoadManager.playSound(MySoundEvent.TILE_SHUFFLE);
        }
    }

    public List<Tile> hintMatches;

    public final void checkPossibleMoves() {

        final ParticleSystemGroup matchFinders = this.matchFinders;
        final Tile[][] board = tiles;
        final int rows = this.rows;
        final int cols = this.cols;
        final int size = matchFinders.systems.size();

        // First finder that reports a possible move wins.
        List<Tile> matches = null;
        // Example: if finder 0 returns an empty list and finder 1 returns three tiles, those three
        // tiles become matches and later finders are not asked. Each element of systems must be a
        // MatchFinder for the cast.
        for (int i = 0; i < size; i++) {

            final List<Tile> found = ((MatchFinder) matchFinders.systems.get(i)).findMatches(board, rows, cols);
            if (!found.isEmpty()) {

                matches = found;
                break;
            }
        }

        // Stored before branching, so when no finder reports a move hintMatches becomes null
        // instead of keeping an older move.
        hintMatches = matches;

        if (matches == null) {

            // Every cell must hold a tile; hidden ones are revealed before the shuffle countdown
            // begins.
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < cols; j++) {

                    Tile tile = board[i][j];
                    if (tile.isHidden()) {
                        tile.reveal();
                    }
                }
            }

            // No move is left: on completion, the shuffle timer leads to the shuffle sound and the
            // idle timer leads to a fresh check.
            shuffleTimer.reset();
            idleTimer.reset();
            effectPlayer.showAt(1380.0F, 1280.0F);
        } else if (hintEnabled) {
            hintTimer.reset();
        }
    }

    @Override
    public final void onStarted() {
        shuffleTimer.reset();
    }
}
