/*
 * Checks the sliding puzzle's rules in two ways. PuzzleSolver.shuffle is tested on its own for
 * every size from 3 to 8. The other tests place chosen numbers on a real SyberenGameView inside a
 * Robolectric activity and click its blocks. Those tests then check the move counter, the
 * positions of the blocks and how often the view reports the puzzle as finished.
 */
package syberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyrenex.animal.game.syberen.customview.syberen.SyberenBlockView;
import com.cyrenex.animal.game.syberen.customview.syberen.SyberenGameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.syberen.model.PuzzleSolver;

/** The shuffle gives solvable boards; the board counts as solved only when every block is home. */
@RunWith(RobolectricTestRunner.class)
// The rules need no app start, so a bare Application hosts them.
@Config(application = android.app.Application.class)
public class PuzzleRulesTest {

    /**
     * Runs 20 shuffles for each size. The argument 10 is passed as it stands.
     */
    @Test
    public void shuffledBoardsAreShuffledPermutationsWithEvenParity() {
        for (int size = 3; size <= 8; size++) {
            for (int round = 0; round < 20; round++) {
                List<Integer> numbers = new PuzzleSolver(size, size).shuffle(10);
                // The blank has no number, so a board of size n holds n*n-1 numbers; for example,
                // 3 gives 8.
                int count = size * size - 1;
                assertEquals(count, numbers.size());
                List<Integer> sorted = new ArrayList<>(numbers);
                sorted.sort(null);
                boolean inOrder = true;
                int inversions = 0;
                for (int i = 0; i < count; i++) {
                    // Sorted, the list must read 1..count exactly, so the shuffle has no
                    // duplicates and no gaps.
                    assertEquals(i + 1, (int) sorted.get(i));
                    inOrder &= numbers.get(i) == i + 1;
                    // Counts the pairs i<j in which the earlier number is larger; for example,
                    // [2,1,3] has 1.
                    for (int j = i + 1; j < count; j++) if (numbers.get(i) > numbers.get(j)) inversions++;
                }
                // A shuffle that comes back already solved fails the test.
                assertFalse(inOrder);
                // With the blank in the last cell, a board can be solved exactly when its
                // inversion count is even.
                assertEquals(0, inversions % 2);
            }
        }
    }

    /**
     * Counts onFinished calls. JUnit makes a new instance for each test, so the count starts at 0
     * each time.
     */
    private int finished;

    /**
     * Numbers are placed in row-major order with the blank after them. The listener is set after
     * setNumbers, so only finishes caused by clicks are counted.
     */
    private SyberenGameView board(Integer... numbers) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SyberenGameView view = new SyberenGameView(activity);
        activity.setContentView(view);
        view.buildBoard();
        view.setNumbers(Arrays.asList(numbers), false);
        view.onFinishedListener = new SyberenGameView.OnFinishedListener() {
            public void onMoved() { }
            public void onFinished() { finished++; }
        };
        return view;
    }

    /**
     * Fails the test with the number if no block carries it.
     */
    private SyberenBlockView block(SyberenGameView view, int number) {
        for (SyberenBlockView b : view.blocks) if (b.getNumber() == number) return b;
        throw new AssertionError(number);
    }

    @Test
    public void onlyBlocksBesideTheGapMoveAndOrderFinishes() {
        // This is the solved order, with the blank at (2,2) and 8 beside it at (1,2).
        SyberenGameView view = board(1, 2, 3, 4, 5, 6, 7, 8);
        block(view, 8).performClick();
        assertEquals(1, view.model.moves);
        // The 8 has slid right into the gap.
        assertEquals(2, block(view, 8).getPosition().x);
        // Block 1 at (0,0) does not touch the gap at (1,2), so the move count stays at 1.
        block(view, 1).performClick();
        assertEquals(1, view.model.moves);
        assertEquals(0, finished);
        // Sliding 8 back restores the solved order, which must finish the puzzle once and lock the
        // blocks.
        block(view, 8).performClick();
        assertEquals(1, finished);
        assertFalse(block(view, 8).isClickable());
    }

    @Test
    public void blankHomeWithBlocksOutOfOrderIsNotSolved() {
        // Here 7 and 8 are swapped. Two clicks send 7 into the gap and back again, so the blank is
        // home but the order is wrong.
        SyberenGameView view = board(1, 2, 3, 4, 5, 6, 8, 7);
        block(view, 7).performClick();
        block(view, 7).performClick();
        assertEquals(2, view.model.moves);
        assertEquals(0, finished);
        assertTrue(block(view, 7).isClickable());
    }
}
