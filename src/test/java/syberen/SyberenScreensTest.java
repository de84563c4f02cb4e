/*
 * Drives the sliding-puzzle screens in Robolectric: the size picker, the game board, the pass
 * dialog and the back handling. Activities are loaded by class name and run on the shadowed main
 * looper, so posted work happens only when idle() is called. The helpers read the board back from
 * where its block views sit: each block's x and y become a row-major cell index, and the blank is
 * the cell no block covers. Taps go through performClick on the block whose text matches. A small
 * breadth-first solver finds the taps that finish a 3x3 board.
 */
package syberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.puzzle.lucky.match.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the sliding puzzle through its screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SyberenScreensTest {
    /**
     * Prefix of the activity class names; screen() adds a simple name to it.
     */
    private static final String PKG = "com.cyrenex.animal.game.syberen.activity.";

    /**
     * Looks a screen up by name. A missing class fails the test with an AssertionError instead of
     * a checked exception.
     */
    private static Class<? extends Activity> screen(String name) {
        try {
            return Class.forName(PKG + name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, which clicks and dialogs leave behind.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sizePickerOpensBoardsAndLocksSevenAndEightUntilUnlocked() {
        Activity picker = Robolectric.buildActivity(screen("SyberenLevelActivity")).setup().get();
        // Tile i must open the game with row_count i+3, so the first tile gives 3.
        int[] tiles = {R.id.three_x_three_tv, R.id.four_x_four_tv, R.id.five_x_five_tv, R.id.six_x_six_tv};
        for (int i = 0; i < tiles.length; i++) {
            picker.findViewById(tiles[i]).performClick();
            Intent started = shadowOf(picker).getNextStartedActivity();
            assertEquals(PKG + "SyberenGameActivity", started.getComponent().getClassName());
            assertEquals(i + 3, started.getIntExtra("row_count", 0));
        }
        // Each row holds the lock view, the tile it hides, and the size that tile must open.
        int[][] locks = {{R.id.seven_x_lock_seven_tv, R.id.seven_x_seven_tv, 7}, {R.id.eight_x_eight_lock, R.id.eight_x_eight_tv, 8}};
        for (int[] lock : locks) {
            assertEquals(View.GONE, picker.findViewById(lock[1]).getVisibility());
            picker.findViewById(lock[0]).performClick();
            // Only the splash the cold start opens may have been started, not a board.
            Intent next = shadowOf(picker).getNextStartedActivity();
            assertTrue(next == null || next.getComponent().getClassName().endsWith("SplashActivity"));
            Dialog unlock = ShadowDialog.getLatestDialog();
            assertTrue(unlock.isShowing());
            // Tapping the unlock image and then idling must close the dialog, hide the lock and
            // let the tile open its size.
            unlock.findViewById(R.id.image_unlock).performClick();
            idle();
            assertFalse(unlock.isShowing());
            assertEquals(View.GONE, picker.findViewById(lock[0]).getVisibility());
            picker.findViewById(lock[1]).performClick();
            assertEquals(lock[2], shadowOf(picker).getNextStartedActivity().getIntExtra("row_count", 0));
        }
    }

    /**
     * Starts a game of the given square size. It then polls up to 100 times, sleeping 20 ms and
     * idling each time, until the grid is no longer in solved order.
     */
    private Activity board(int size) {
        Intent intent = new Intent().putExtra("row_count", size).putExtra("column_count", size);
        Activity game = Robolectric.buildActivity(screen("SyberenGameActivity"), intent).setup().get();
        for (int i = 0; i < 100 && inOrder(game); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            idle();
        }
        // A board still in order after the polling fails the test.
        assertFalse(inOrder(game));
        return game;
    }

    private static ViewGroup grid(Activity game) {
        return game.findViewById(R.id.game_kgv);
    }

    /** Cell index (row-major) of each block's number; the blank is 0. */
    private static int[] cells(Activity game) {
        ViewGroup grid = grid(game);
        // The blank has no view, so the block count plus one is size squared; for example, 15
        // blocks give size 4.
        int size = (int) Math.round(Math.sqrt(grid.getChildCount() + 1));
        // Needs a laid-out grid; with a width of 0, every block would round to cell 0.
        float cell = grid.getWidth() / (float) size;
        int[] cells = new int[size * size];
        for (int i = 0; i < grid.getChildCount(); i++) {
            View block = grid.getChildAt(i);
            // Each position is rounded to the nearest cell. With 120 px cells, a block at
            // (240,120) lands at column 2, row 1, which is index 6 on a size-4 board.
            int x = Math.round(block.getX() / cell), y = Math.round(block.getY() / cell);
            cells[y * size + x] = Integer.parseInt(((TextView) block).getText().toString());
        }
        return cells;
    }

    private static boolean inOrder(Activity game) {
        int[] cells = cells(game);
        // Only the last cell is left unchecked; it must hold the blank once the others hold
        // 1..n*n-1.
        for (int i = 0; i < cells.length - 1; i++) if (cells[i] != i + 1) return false;
        return true;
    }

    /**
     * Clicks every block whose text is the number; each number appears once.
     */
    private static void tap(Activity game, int number) {
        ViewGroup grid = grid(game);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView block = (TextView) grid.getChildAt(i);
            if (block.getText().toString().equals(String.valueOf(number))) block.performClick();
        }
    }

    private static int blank(int[] cells) {
        // Returns the first 0. The loop has no bound, so the array must contain a 0, as any result
        // of cells() does.
        for (int i = 0; ; i++) if (cells[i] == 0) return i;
    }

    @Test
    public void onlyBlocksBesideTheGapMoveAndTheTimerRuns() {
        Activity game = board(4);
        assertTrue(grid(game).getWidth() > 0);
        int[] cells = cells(game);
        int gap = blank(cells);
        // Uses the block in cell 0, or the one in cell 15 when the gap is cell 0. The board must
        // then keep its gap where it was.
        int far = cells[gap == 0 ? 15 : 0];
        tap(game, far);
        assertEquals(gap, blank(cells(game)));
        // Picks the block to the left of the gap, or the one to the right when the gap is in
        // column 0; a gap at 8 gives cell 9.
        int near = cells[gap % 4 > 0 ? gap - 1 : gap + 1];
        tap(game, near);
        int[] after = cells(game);
        // The tapped block now fills the old gap, and the gap has moved.
        assertEquals(near, after[gap]);
        assertNotEquals(gap, blank(after));
        // Moves the clock on 3 s so that the timer shows 00:00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00:03", ((TextView) game.findViewById(R.id.countdown_tv)).getText().toString());
    }

    @Test
    public void solvingTheBoardOpensThePassDialogAndNextShufflesAgain() {
        Activity game = board(3);
        // Taps the shortest solution that solution() finds for this board.
        for (int number : solution(cells(game))) tap(game, number);
        assertTrue(inOrder(game));
        Dialog pass = ShadowDialog.getLatestDialog();
        assertTrue(pass.isShowing());
        // The time used is shown as hours, minutes and seconds, and a short solve stays under a
        // minute.
        assertTrue(((TextView) pass.findViewById(R.id.use_time_tv)).getText().toString().startsWith("00:00:"));
        pass.findViewById(R.id.next_level_tv).performClick();
        assertFalse(pass.isShowing());
        // Builds a fresh 3x3 board, which board() again requires to come up shuffled.
        board(3);
    }

    /** Breadth-first search over 3x3 boards: the numbers to tap, in order, to solve cells. */
    private static int[] solution(int[] start) {
        // Maps each board string to the board it was reached from; the start maps to "", which
        // marks the root.
        Map<String, String> from = new HashMap<>();
        ArrayDeque<String> queue = new ArrayDeque<>();
        StringBuilder s = new StringBuilder();
        for (int c : start) s.append(c);
        String goal = "123456780";
        from.put(s.toString(), "");
        queue.add(s.toString());
        // The start must be solvable; otherwise the queue empties and poll returns null.
        while (!from.containsKey(goal)) {
            String board = queue.poll();
            int gap = board.indexOf('0');
            // Gives the gap's neighbours up, down, left and right. Left is barred in column 0 and
            // right in column 2, using -1, which the next line skips; a gap at 3 gives 0, 6, -1
            // and 4.
            for (int next : new int[] {gap - 3, gap + 3, gap % 3 > 0 ? gap - 1 : -1, gap % 3 < 2 ? gap + 1 : -1}) {
                if (next < 0 || next > 8) continue;
                char[] b = board.toCharArray();
                // The neighbour slides into the gap, and its old place becomes the gap.
                b[gap] = b[next];
                b[next] = '0';
                String moved = new String(b);
                // Keeps the first predecessor only, so each board is queued once and the path back
                // is a shortest one.
                if (from.putIfAbsent(moved, board) == null) queue.add(moved);
            }
        }
        StringBuilder taps = new StringBuilder();
        // Walks back from the goal. The tapped number at each step is whatever the current board
        // holds where its predecessor had the blank.
        for (String b = goal; !from.get(b).isEmpty(); b = from.get(b)) {
            // Inserting at the front turns the backward walk into tap order.
            taps.insert(0, b.charAt(from.get(b).indexOf('0')));
        }
        int[] numbers = new int[taps.length()];
        for (int i = 0; i < numbers.length; i++) numbers[i] = taps.charAt(i) - '0';
        return numbers;
    }

    @Test
    public void firstBackShowsRateUsThenBackLeavesAndTheBannerIsPlaced() {
        Activity game = board(3);
        ViewGroup ad = game.findViewById(R.id.fl_ad);
        // The ad container must already hold one view.
        assertEquals(1, ad.getChildCount());
        // The first back press opens RateUsDialog and leaves the screen running; after the dialog
        // is dismissed, the second back press finishes the activity.
        game.onBackPressed();
        assertEquals("RateUsDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
        assertFalse(game.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }
}
