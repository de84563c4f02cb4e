/*
 * Robolectric tests of the Sudoku flow. The difficulty screen starts the level list, the list
 * starts the game activity, and the game's cells are read through getGame().getBoard(). open
 * builds the game activity straight from an intent with fixed extras. tap turns a row and column
 * into a touch at the centre of that cell. started walks the queue of activities the screen asked
 * to start and returns the first one of the wanted class. The database is shared, so tests that
 * save progress use levels 61 and 31, which no other test changes.
 */
package sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog2.FailedDialog;
import app.dialog2.SuccessDialog;
import belnenix.LevelCatalog;
import com.cyrenex.animal.game.suduku.activity.SudokuDifficultLevelActivity;
import com.cyrenex.animal.game.suduku.activity.SudokuGameActivity;
import com.cyrenex.animal.game.suduku.activity.SudokuLevelActivity;
import com.cyrenex.animal.game.suduku.view.suduku.SudokuGameView;
import com.puzzle.lucky.match.R;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sudoku from the difficulty screen to a solved grid, on levels as the app seeds them. The database
 * outlives a test, so each test that saves plays a level of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class SudokuPlayTest {
    // Level 1: row 0 reads . 5 2 . . 6 . . . ; its solution starts 3 5 2 4.
    private static ActivityController<SudokuGameActivity> open(long level) {
        // difficult_level is always 1 here. The level number travels as a long extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SudokuGameActivity.class)
                .putExtra("difficult_level", 1).putExtra("play_game_level", level);
        return Robolectric.buildActivity(SudokuGameActivity.class, intent).setup();
    }

    private static void tap(SudokuGameActivity a, int row, int col) {
        SudokuGameView view = a.findViewById(R.id.game_view);
        // The grid is taken to be square, so one step serves both axes. Example: a width of 900
        // gives a step of 100, and cell (0,3) is touched at (350, 50).
        float step = view.getWidth() / 9f;
        // Only a down event is sent, and the tests below rely on it to select the cell.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (col + .5f) * step, (row + .5f) * step, 0));
    }

    private static void click(SudokuGameActivity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The next screen of the given kind the activity started (the app may start others too). */
    private static Intent started(android.app.Activity from, Class<?> kind) {
        // Each call removes one intent from the queue, so intents of other kinds are dropped for
        // good. The method returns null once the queue is empty.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(kind.getName())) return i;
        }
        return null;
    }

    private static Cell cell(SudokuGameActivity a, int row, int col) {
        return a.getGame().getBoard().getCell(row, col);
    }

    @Test
    public void pickDifficultyThenAnOpenLevel() {
        SudokuDifficultLevelActivity difficulty = Robolectric.setupActivity(SudokuDifficultLevelActivity.class);
        difficulty.findViewById(R.id.medium_tv).performClick();
        Intent toList = started(difficulty, SudokuLevelActivity.class);
        SudokuLevelActivity list = Robolectric.buildActivity(SudokuLevelActivity.class, toList).setup().get();
        RecyclerView levels = list.findViewById(R.id.level_rv);
        // The list is measured and laid out by hand so it creates child rows that can be clicked.
        levels.measure(0, 0);
        levels.layout(0, 0, 1000, 2000);
        // Each difficulty list has 30 rows. On the medium list, the first row starts level 31.
        assertEquals(30, levels.getAdapter().getItemCount());
        View second = levels.getChildAt(1);
        assertEquals("Locked", ((TextView) second.findViewById(R.id.level_state_tv)).getText().toString());
        second.performClick();
        // A locked row starts no game.
        assertNull(started(list, SudokuGameActivity.class));
        levels.getChildAt(0).performClick();
        assertEquals(31L, started(list, SudokuGameActivity.class).getLongExtra("play_game_level", 0));
    }

    @Test
    public void level27IsNumbered27InTheEasyListAndItsTitle() {
        SudokuDifficultLevelActivity difficulty = Robolectric.setupActivity(SudokuDifficultLevelActivity.class);
        difficulty.findViewById(R.id.easy_tv).performClick();
        SudokuLevelActivity list = Robolectric.buildActivity(SudokuLevelActivity.class, started(difficulty, SudokuLevelActivity.class)).setup().get();
        RecyclerView levels = list.findViewById(R.id.level_rv);
        levels.measure(0, 0);
        // The layout is 20000 pixels tall so that row 26 is bound without scrolling.
        levels.layout(0, 0, 1000, 20000);
        TextView number = levels.findViewHolderForAdapterPosition(26).itemView.findViewById(R.id.level_tv);
        assertEquals("27", number.getText().toString());
        // The easy list and the game title both number this level 27.
        assertEquals("Level 27", ((TextView) open(27).get().findViewById(R.id.game_title_tv)).getText().toString());
    }

    @Test
    public void rightDigitStandsWrongOneCostsAHeartUndoAndTheLimitFails() {
        ActivityController<SudokuGameActivity> controller = open(1);
        SudokuGameActivity a = controller.get();
        tap(a, 0, 0);
        click(a, R.id.number_3_tv);
        // 3 is the solution at (0,0), so the digit stays and the second heart still shows.
        assertEquals(3, cell(a, 0, 0).getValue());
        assertEquals(View.VISIBLE, a.findViewById(R.id.hear_two_img).getVisibility());
        tap(a, 0, 3);
        click(a, R.id.number_5_tv);                       // 5 is already in row 0
        assertEquals(View.GONE, a.findViewById(R.id.hear_two_img).getVisibility());
        // Undo removes the wrong 5 and leaves (0,3) empty.
        click(a, R.id.undo_tv);
        assertEquals(0, cell(a, 0, 3).getValue());
        click(a, R.id.number_4_tv);
        click(a, R.id.number_4_tv);                       // the same digit again clears it
        assertEquals(0, cell(a, 0, 3).getValue());
        long before = a.getElapsedTime();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Three seconds of idling add exactly 3000 ms, and the time text shows the same value
        // through formatTime.
        assertEquals(3000, a.getElapsedTime() - before);
        assertEquals(a.formatTime(a.getElapsedTime()), ((TextView) a.findViewById(R.id.time_tv)).getText().toString());
        // The selected cell is still (0,3), whose solution is 4, so a 2 there is a second mistake
        // and the level is failed.
        click(a, R.id.number_2_tv);                       // second mistake
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FailedDialog && dialog.isShowing());
        dialog.findViewById(R.id.try_again_tv).performClick();     // the level starts over
        ShadowLooper.idleMainLooper();
        // Try again recreates the activity, which comes back with (0,0) empty.
        assertTrue(controller.get() != a);
        assertEquals(0, cell(controller.get(), 0, 0).getValue());
    }

    @Test
    public void notesAutoNotesAndHint() {
        SudokuGameActivity a = open(1).get();
        tap(a, 0, 0);
        click(a, R.id.notes_tv);
        click(a, R.id.number_1_tv);
        // In notes mode a digit becomes a note and the cell value stays 0.
        assertTrue(cell(a, 0, 0).getNote().contains(1));
        assertEquals(0, cell(a, 0, 0).getValue());
        click(a, R.id.auto_notes_tv);                     // candidates of (0,0): 3, 7, 8
        assertTrue(cell(a, 0, 0).getNote().contains(7));
        // Auto notes replaces the hand-written 1 with the cell's computed candidates.
        assertFalse(cell(a, 0, 0).getNote().contains(1));
        click(a, R.id.hint_tv);
        // A hint fills in the solution, 3.
        assertEquals(3, cell(a, 0, 0).getValue());
    }

    @Test
    public void solvingSavesTheLevelOpensTheNextAndShowsSuccess() {
        SudokuGameActivity a = open(61).get();
        // Each empty cell is filled by a hint in row-major order, and the last one completes the
        // grid.
        for (int r = 0; r < 9; r++) for (int c = 0; c < 9; c++) {
            if (cell(a, r, c).getValue() == 0) {
                tap(a, r, c);
                click(a, R.id.hint_tv);
            }
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof SuccessDialog);
        // Solving writes the state of level 61 and the state of the next level to the database.
        assertEquals(2, LevelCatalog.getDatabase().levelDao().getLevel(61).state);
        assertEquals(0, LevelCatalog.getDatabase().levelDao().getLevel(62).state);
        ShadowDialog.getLatestDialog().findViewById(R.id.next_level_tv).performClick();
        assertEquals(62L, started(a, SudokuGameActivity.class).getLongExtra("play_game_level", 0));
    }

    @Test
    public void aLevelLeftInPlayComesBackAsItWas() {
        ActivityController<SudokuGameActivity> first = open(31);    // row 0: 9 1 6 . . 4 . 7 2
        SudokuGameActivity a = first.get();
        tap(a, 0, 3);
        click(a, R.id.number_3_tv);
        tap(a, 0, 4);
        click(a, R.id.notes_tv);
        click(a, R.id.number_5_tv);
        // Taking the activity through pause, stop and destroy is what saves the partly played
        // level.
        first.pause().stop().destroy();

        SudokuGameActivity b = open(31).get();
        assertEquals(3, cell(b, 0, 3).getValue());
        assertTrue(cell(b, 0, 4).getNote().contains(5));
        // Undo works last in, first out: first the note at (0,4) goes, then the 3 at (0,3).
        click(b, R.id.undo_tv);
        assertTrue(cell(b, 0, 4).getNote().isEmpty());
        click(b, R.id.undo_tv);
        assertEquals(0, cell(b, 0, 3).getValue());
    }
}
