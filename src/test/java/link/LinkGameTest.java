/*
 * Robolectric tests that build the link game's main activity through LinkPlay and check the map
 * screen, the first level's board and how tapping tiles links them. Each test starts a fresh
 * LinkPlay. The first test writes a coin count to PrefsStore before the activity is built, so
 * setup can read it. The other two read the board only after startLevel, which clicks the level
 * button and walks the first-play guide when it shows.
 */
package link;

import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.puzzle.lucky.match.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import prefs.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LinkGameTest {
    /**
     * Casts the found view to TextView, so an id naming another view type throws
     * ClassCastException here.
     */
    private static String text(LinkPlay p, int id) {
        return ((TextView) p.activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mapShowsCoinsLivesAndLevelOne() {
        // Written before LinkPlay builds the activity, so the map can show 120 once setup runs.
        PrefsStore.Holder.instance.putInt("coin_count", 120, true);
        LinkPlay p = new LinkPlay();
        assertEquals(View.VISIBLE, p.activity.mapMenuView.getVisibility());
        assertEquals(View.GONE, p.activity.gameMainView.getVisibility());
        assertEquals("120", text(p, R.id.txt_coin));
        // With no lives saved from an earlier session, the map shows a stock of five.
        assertEquals("5", text(p, R.id.txt_lives_count));
        assertEquals("Level 1", text(p, R.id.btn_level_txt));
        assertEquals("1", text(p, R.id.box_1_tv));
    }

    @Test
    public void levelOneStartsWithItsBoardOfPairs() {
        LinkPlay p = new LinkPlay();
        p.startLevel();
        assertEquals(View.VISIBLE, p.activity.gameMainView.getVisibility());
        assertEquals("Level 1", text(p, R.id.game_time_level));
        // Tallies how often each tile kind appears on the inner cells.
        Map<Integer, Integer> counts = new HashMap<>();
        int[][] board = p.board().board;
        for (int x = 0; x < board.length; x++)
            for (int y = 0; y < board[x].length; y++) {
                // The outer ring of cells must stay empty (0), so link paths can run around the
                // tiles through it.
                boolean border = x == 0 || y == 0 || x == board.length - 1 || y == board[x].length - 1;
                if (border) assertEquals(0, board[x][y]);
                else counts.merge(board[x][y], 1, Integer::sum);
            }
        assertTrue(counts.size() >= 2);
        // Each kind must appear an even number of times, so every tile has a partner; for example,
        // three kind-4 tiles would fail here.
        for (int n : counts.values()) assertEquals(0, n % 2);
    }

    @Test
    public void tappingAJoinablePairClearsItAndAnOtherPairStays() {
        LinkPlay p = new LinkPlay();
        p.startLevel();
        int[][] b = p.board().board;
        // two different tiles never join
        Point a = null, c = null;
        // a is always the first inner cell (1,1). c is the first cell after it, scanning column by
        // column, whose kind differs from a's.
        for (int x = 1; x < b.length - 1 && c == null; x++)
            for (int y = 1; y < b[x].length - 1 && c == null; y++)
                if (a == null) a = new Point(x, y);
                else if (b[x][y] != b[a.x][a.y]) c = new Point(x, y);
        int before = p.tilesLeft();
        p.tap(a.x, a.y);
        p.tap(c.x, c.y);
        // A failed pair leaves both tiles in place, so the count is unchanged.
        assertEquals(before, p.tilesLeft());
        Point[] pair = p.joinablePair();
        assertNotNull(pair);
        p.tap(pair[0].x, pair[0].y);
        p.tap(pair[1].x, pair[1].y);
        // b is the array the view holds, so these checks rely on a link zeroing cells in place
        // rather than replacing the board.
        assertEquals(0, b[pair[0].x][pair[0].y]);
        assertEquals(0, b[pair[1].x][pair[1].y]);
        assertEquals(before - 2, p.tilesLeft());
    }
}
