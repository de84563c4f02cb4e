package link;

import android.graphics.Point;

import com.cyrenex.animal.game.lianlian.view.BoardView;
import com.cyrenex.animal.game.lianlian.view.GameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The board's own link rules: a line of at most two turns over empty cells, and the deadlock reshuffle. */
@RunWith(RobolectricTestRunner.class)
public class LinkRulesTest {
    /** A board from rows of inner cells ('.' empty), with the empty border ring around them. */
    private static GameView board(String... rows) {
        BoardView.xCount = rows[0].length() + 2;
        BoardView.yCount = rows.length + 2;
        GameView v = new GameView(RuntimeEnvironment.getApplication(), null);
        v.board = new int[BoardView.xCount][BoardView.yCount];
        for (int y = 0; y < rows.length; y++)
            for (int x = 0; x < rows[y].length(); x++)
                v.board[x + 1][y + 1] = rows[y].charAt(x) == '.' ? 0 : rows[y].charAt(x) - 'A' + 1;
        return v;
    }

    private static boolean joins(GameView v, int x1, int y1, int x2, int y2) {
        return v.canConnect(new Point(x1, y1), new Point(x2, y2));
    }

    @Test
    public void pairsJoinByAStraightLineOneTurnOrTwoTurnsOverEmptyCells() {
        GameView v = board(
                "ABA",
                "C.D",
                "ECD",
                "FEF");
        assertTrue(joins(v, 3, 2, 3, 3));   // straight, neighbours
        assertEquals(2, v.getLinkPath().size());
        assertTrue(joins(v, 1, 2, 2, 3));   // one turn, at the empty cell
        assertEquals(3, v.getLinkPath().size());
        assertTrue(joins(v, 1, 1, 3, 1));   // two turns, around the B through the empty border
        assertEquals(4, v.getLinkPath().size());
        assertFalse(joins(v, 1, 3, 2, 4));  // the E's would need three turns
        assertFalse(joins(v, 1, 1, 2, 1));  // different tiles never join
        assertFalse(joins(v, 1, 1, 1, 1));  // nor a tile with itself
    }

    @Test
    public void eachOfTheFifteenTileKindsGetsAPicture() {
        GameView v = board("A");
        v.tileSize = v.tileDrawSize = 10;
        v.loadThemeBitmaps();
        for (int kind = 1; kind <= 15; kind++) assertNotNull(v.tileBitmaps[kind]);
    }

    @Test
    public void aDeadlockedBoardIsReshuffledIntoOneWithAPairToJoin() {
        GameView v = board(
                "ABC",
                "DAE",
                "FGH");
        assertTrue(v.isDeadlock());
        // the check that follows every link finds the deadlock and reshuffles
        v.getRefreshHandler().scheduleCheck(0);
        LinkPlay.idle(10);
        assertFalse(v.isDeadlock());
        assertEquals(2, count(v, 1));
    }

    private static int count(GameView v, int tile) {
        int n = 0;
        for (int[] col : v.board) for (int c : col) if (c == tile) n++;
        return n;
    }
}
