/*
 * Robolectric tests that drive the 2048 MainActivity only through its views. Menu buttons choose
 * the mode and size. Hand-built touch sequences on GameView2048 act as swipes, and the board,
 * score, timer and dialogs are read back afterwards. setBoard makes each tile spawn predictable by
 * replacing the view's Random. It then writes the given rows into the view's board list and
 * rebuilds the tile views, so every test starts from a known grid. LevelProgressStore is read
 * directly to check the score and high score the game saves.
 */
package num2048;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.animal.game.num2048.activity.MainActivity;
import com.cyrenex.animal.game.num2048.view.GameView2048;
import com.puzzle.lucky.match.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

import app.dialog2.RateUsDialog;
import dialog.Game2048FailDialog;
import dialog.GameRemoveDialog;
import dialog.GameReviveDialog;
import prefs.LevelProgressStore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 2048 game driven through its own screen: menu taps, swipes on the board, its buttons and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class Game2048Test {
    private ActivityController<MainActivity> controller;
    private MainActivity act;
    private GameView2048 view;

    @Before
    public void open() {
        // Every MediaPlayer the activity creates is given a duration of 1000 ms and no preparation
        // delay. Without this, Robolectric has no media info for the sound sources.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        act = controller.get();
        view = act.gameView;
    }

    private void idle(long ms) {
        // idleFor moves the clock forward and runs every posted or delayed task that falls due
        // within ms. The game timer and the tile animations rely on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void tap(View v) {
        v.performClick();
        // The 50 ms idle lets work posted by the click finish before the next assertion.
        idle(50);
    }

    private void tap(int id) {
        tap(act.findViewById(id));
    }

    /** Plays, then lays out the given board; each new tile goes to the first free cell, as a 2 (or a 4 with four). */
    private void play(int[][] rows, boolean four) {
        tap(R.id.splash_play_btn);
        setBoard(rows, four);
    }

    private void setBoard(int[][] rows, boolean four) {
        // Every nextInt(n) call returns 0, or n − 1 when four is set, so spawn choices repeat from
        // run to run.
        view.random = new Random() {
            @Override
            public int nextInt(int n) {
                return four ? n - 1 : 0;
            }
        };
        view.board.clear();
        // Each row is cloned so that moves made by the view never write into ROWS, COLS or FULL,
        // which later tests and assertions reuse.
        for (int[] row : rows) view.board.add(row.clone());
        // Both scores are cleared so the score after one swipe counts only that swipe, and undo
        // returns to 0.
        view.score = view.lastScore = 0;
        view.rebuildBoardViews();
        idle(50);
    }

    /**
     * This sends down, move and up events 20 ms apart, starting at (200, 200). A negative dx is a
     * swipe left and a negative dy is a swipe up. The 500 ms idle afterwards covers the move
     * animation and the spawn of the new tile.
     */
    private void swipe(float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200 + dx, 200 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200 + dx, 200 + dy, 0));
        idle(500);
    }

    private int[][] board() {
        // The returned rows are the view's own arrays, so the assertions compare the live board.
        return view.board.toArray(new int[0][]);
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * COLS is ROWS transposed, so a vertical swipe on COLS should give the transpose of the
     * matching horizontal result. Example for a left swipe on ROWS: 2 2 2 2 becomes 4 4, 4 0 4 0
     * becomes 8, and 8 0 0 8 becomes 16. The new 2 then lands in the first free cell, (0,2).
     */
    private static final int[][] ROWS = {{2, 2, 2, 2}, {4, 0, 4, 0}, {0, 0, 0, 0}, {8, 0, 0, 8}};
    private static final int[][] COLS = {{2, 4, 0, 8}, {2, 0, 0, 0}, {2, 4, 0, 0}, {2, 0, 0, 8}};

    @Test
    public void menuPicksModeAndSizeForPlayAndRestart() {
        // Here right_state_bt picks the mode and level_3_bt picks the 5x8 size. The board is then
        // 5 rows of 8, with one child view per cell, 40 in all.
        tap(R.id.right_state_bt);
        tap(R.id.level_3_bt);
        assertEquals("5x8", text(R.id.level_3_tv));
        tap(R.id.splash_play_btn);
        assertEquals(View.VISIBLE, act.gameLayout.getVisibility());
        assertEquals(View.GONE, act.splashLayout.getVisibility());
        assertEquals("5x8", text(R.id.game_score_level_tx));
        assertEquals(5, view.board.size());
        assertEquals(8, view.board.get(0).length);
        assertEquals(40, view.getChildCount());
        tap(R.id.game_exit_bt);
        tap(R.id.left_state_bt);
        tap(R.id.level_4_bt);
        tap(R.id.splash_play_btn);
        assertEquals("8x8", text(R.id.game_score_level_tx));
        // After the rush button the 8x8 board has 64 cell views, of which exactly two hold a 2.
        tap(R.id.game_rush_bt);
        assertEquals(64, view.getChildCount());
        int tiles = 0;
        for (int[] row : view.board) for (int v : row) tiles += v == 2 ? 1 : 0;
        assertEquals(2, tiles);
    }

    @Test
    public void swipesMergeEachWayScoreAndAddATile() {
        play(ROWS, false);
        swipe(-200, 0);
        assertArrayEquals(new int[][]{{4, 4, 2, 0}, {8, 0, 0, 0}, {0, 0, 0, 0}, {16, 0, 0, 0}}, board());
        assertEquals("110", text(R.id.game_score));
        setBoard(ROWS, false);
        swipe(200, 0);
        assertArrayEquals(new int[][]{{2, 0, 4, 4}, {0, 0, 0, 8}, {0, 0, 0, 0}, {0, 0, 0, 16}}, board());
        setBoard(COLS, false);
        swipe(0, -200);
        assertArrayEquals(new int[][]{{4, 8, 2, 16}, {4, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}}, board());
        setBoard(COLS, false);
        swipe(0, 200);
        assertArrayEquals(new int[][]{{2, 0, 0, 0}, {0, 0, 0, 0}, {4, 0, 0, 0}, {4, 8, 0, 16}}, board());
        assertEquals(110, view.score);
        // setBoard reset the score before each swipe, so 110 is the score of the last swipe alone,
        // and the high score matches it.
        assertEquals(110, LevelProgressStore.getInt(act, "highScore"));
        // A short drag is no swipe.
        swipe(-10, 0);
        assertArrayEquals(new int[][]{{2, 0, 0, 0}, {0, 0, 0, 0}, {4, 0, 0, 0}, {4, 8, 0, 16}}, board());
    }

    @Test
    public void aSwipeThatMovesNoTileAddsNone() {
        // Every tile is already packed to the left and no neighbours are equal. A left swipe
        // therefore moves nothing, and no tile is spawned.
        int[][] left = {{2, 4, 0, 0}, {8, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}};
        play(left, false);
        swipe(-200, 0);
        assertArrayEquals(left, board());
    }

    @Test
    public void undoGoesBackOneStep() {
        play(ROWS, false);
        swipe(-200, 0);
        // Undo restores ROWS exactly, including the spawned 2 being gone, and sets the score back
        // to 0. Only one step is kept, so a second undo is refused with a toast.
        tap(R.id.game_up_bt);
        assertArrayEquals(ROWS, board());
        assertEquals("0", text(R.id.game_score));
        tap(R.id.game_up_bt);
        assertEquals("You can only undo one step", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void undoAfterASwipeThatMovesNothingTakesBackNothing() {
        play(new int[][]{{2, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}}, false);
        // The first swipe merges 2 2 into 4 and spawns a 2 at (0,1). The second swipe cannot move
        // 4 2 at all. Undo must then leave the board as it was after the first swipe.
        swipe(-200, 0);
        int[][] after = board();
        String score = text(R.id.game_score);
        swipe(-200, 0);
        tap(R.id.game_up_bt);
        assertArrayEquals(after, board());
        assertEquals(score, text(R.id.game_score));
    }

    /**
     * The only free cell is (3,0). A left swipe shifts row 3 to 4 2 4 and frees (3,3). If a 2
     * fills that cell, every row and column alternates 2 and 4, so no move is left. If a 4 fills
     * it, row 3 ends 4 4.
     */
    private static final int[][] FULL = {{2, 4, 2, 4}, {4, 2, 4, 2}, {2, 4, 2, 4}, {0, 4, 2, 4}};

    @Test
    public void aBoardWithNoMoveEndsTheGame() {
        // The last cell filled with a 4 still has a pair: play goes on.
        play(FULL, true);
        swipe(-200, 0);
        assertFalse(view.gameOver);
        setBoard(FULL, false);
        swipe(-200, 0);
        assertTrue(view.gameOver);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GameReviveDialog);
        // A locked board takes no swipe.
        swipe(0, 200);
        // The game is locked, so a swipe down changes nothing, and (3,3) keeps the 2 that ended
        // the game.
        assertEquals(2, board()[3][3]);
    }

    @Test
    public void reviveSkipAndRemoveDialogs() {
        play(FULL, false);
        swipe(-200, 0);
        Dialog revive = ShadowDialog.getLatestDialog();
        tap(revive.findViewById(R.id.text_revive));
        assertFalse(view.gameOver);
        // After a revive, the board holds no 2 at all.
        for (int[] row : view.board) for (int v : row) assertTrue(v != 2);

        setBoard(FULL, false);
        swipe(-200, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_skip));
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail instanceof Game2048FailDialog);
        assertEquals(act.savedScore + "", ((TextView) fail.findViewById(R.id.text_score)).getText().toString());
        // A real Random is restored so the new game spawns tiles normally instead of always in the
        // first free cell.
        view.random = new Random();
        tap(fail.findViewById(R.id.text_challenge));
        assertFalse(fail.isShowing());
        assertFalse(view.gameOver);

        // At most two free cells with a 64 on the board: the offer to remove the 2s, once.
        setBoard(new int[][]{{64, 4, 2, 4}, {4, 2, 4, 2}, {2, 4, 2, 4}, {0, 0, 4, 2}}, false);
        swipe(-200, 0);
        Dialog remove = ShadowDialog.getLatestDialog();
        assertTrue(remove instanceof GameRemoveDialog);
        tap(remove.findViewById(R.id.text_ok));
        assertArrayEquals(new int[][]{{64, 4, 0, 4}, {4, 0, 4, 0}, {0, 4, 0, 4}, {4, 0, 0, 0}}, board());
    }

    @Test
    public void timerRunsAndTheFirstBackAsksForARating() {
        tap(R.id.splash_play_btn);
        // After 3000 ms the clock reads 00:03. The 2 s spent paused are not counted, so 3 + 2 = 5
        // s shows as 00:05.
        idle(3000);
        assertEquals("00:03", text(R.id.game_times));
        // A pause stops the clock, and the clock goes on from there after resume.
        controller.pause();
        idle(2000);
        controller.resume();
        idle(2000);
        assertEquals("00:05", text(R.id.game_times));
        // The first back press shows the rating dialog and does not finish. The second back press
        // finishes the activity.
        act.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateUsDialog);
        assertFalse(act.isFinishing());
        act.onBackPressed();
        assertTrue(act.isFinishing());
    }

    @Test
    public void leavingSavesTheScoreAndComingBackStartsAfresh() {
        play(ROWS, false);
        swipe(-200, 0);
        tap(R.id.game_exit_bt);
        assertEquals(View.VISIBLE, act.splashLayout.getVisibility());
        // After one left swipe on ROWS, leaving saves the 110 earned.
        assertEquals(110, LevelProgressStore.getInt(act, "score"));
        // The board written on exit is cleared with the rest of sp_2048, so nothing is restored.
        assertEquals(null, LevelProgressStore.loadBoard(act));
        view.random = new Random();
        tap(R.id.splash_play_btn);
        assertEquals("0", text(R.id.game_score));
        int tiles = 0;
        for (int[] row : view.board) for (int v : row) tiles += v;
        // The two starting tiles of a fresh game sum to 4, and the high score from the earlier
        // game is still 110.
        assertEquals(4, tiles);
        assertEquals(110, LevelProgressStore.getInt(act, "highScore"));
    }
}
