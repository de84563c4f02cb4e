/*
 * Tests the bubble board's rules on the emptied board that PopPlay supplies. Each test seeds cells
 * with setColor, then either calls land with a colour, the bubble that was hit and a point, or
 * builds a flying shot and steps it through the game's bubbleField. It then checks cell colours,
 * the falling list, the events the loop heard and the busy flag. Every test ends with p.finish().
 */
package bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.cyrenex.animal.game.popnew.game.bubble.BubbleColor;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.game.board.BoardBubble;
import app.game.board.BubbleBoard;

/** The board's rules of sticking, matching and dropping, on level one's board emptied first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BubbleRulesTest {
    private static final BubbleColor BLANK = BubbleColor.BLANK;

    /**
     * Builds a bubble that is flagged as flying but placed on no cell, so tests can step it
     * through bubbleField.fly instead of calling land.
     */
    private static BoardBubble shot(BubbleBoard board, BubbleColor color, float x, float y) {
        BoardBubble shot = new BoardBubble(board);
        shot.flying = true;
        shot.setColor(color);
        shot.moveTo(x, y);
        return shot;
    }

    @Test
    public void aBubbleSticksBesideWhatItHitAndThreeOfAColourPop() {
        PopPlay p = new PopPlay();
        BubbleBoard b = p.emptyBoard();
        // Seeds a blue in the top row next to the column where the greens will go.
        b.cell(0, 8).setColor(BubbleColor.BLUE);
        // Against the top it takes the top row's nearest cell.
        b.land(BubbleColor.GREEN, null, b.cellX(0, 7) + 5, b.top + 4);
        assertEquals(BubbleColor.GREEN, b.cell(0, 7).color);
        // Beside the bubble it hit it takes the free cell nearest it; two of a colour stay.
        b.land(BubbleColor.GREEN, b.cell(0, 7), b.cellX(0, 7) + 10, b.cellY(0) + 20);
        assertEquals(BubbleColor.GREEN, b.cell(1, 7).color);
        // A point level with row 1, 10 units right of (1,7), gives the blue the free cell (1,8).
        b.land(BubbleColor.BLUE, b.cell(1, 7), b.cellX(1, 7) + 10, b.cellY(1));
        assertEquals(BubbleColor.BLUE, b.cell(1, 8).color);
        // A third of a colour joined pops the three; the other colour, hanging, is left.
        b.land(BubbleColor.GREEN, b.cell(1, 7), b.cellX(1, 7) - 10, b.cellY(1) + 20);
        assertEquals(BLANK, b.cell(0, 7).color);
        assertEquals(BLANK, b.cell(1, 7).color);
        assertEquals(BLANK, b.cell(2, 7).color);
        assertEquals(BubbleColor.BLUE, b.cell(1, 8).color);
        p.finish();
    }

    @Test
    public void bubblesNoLongerHangingFromTheTopFallOffTheBoard() {
        PopPlay p = new PopPlay();
        BubbleBoard b = p.emptyBoard();
        // Hears the events the board posts.
        PopLoopTest.Part heard = new PopLoopTest.Part();
        // The listener joins the game loop before land is called, so it hears the events that land
        // posts.
        p.screen().game.loop.addUpdatable(heard);
        b.cell(0, 0).setColor(BubbleColor.RED);
        b.cell(0, 1).setColor(BubbleColor.RED);
        b.cell(1, 0).setColor(BubbleColor.BLUE);
        b.cell(2, 0).setColor(BubbleColor.NUT);
        b.cell(0, 9).setColor(BubbleColor.YELLOW);
        b.cell(1, 9).setColor(BubbleColor.YELLOW);
        // The red takes (0,2) and makes three reds in the top row. The blue and the nut under
        // (0,0) then lose their hold, while the yellows in column 9 still hang from the top.
        b.land(BubbleColor.RED, b.cell(0, 1), b.cellX(0, 2), b.cellY(0) + 5);
        assertEquals(BLANK, b.cell(0, 0).color);
        assertEquals(BLANK, b.cell(1, 0).color);
        assertEquals(BLANK, b.cell(2, 0).color);
        assertEquals(2, b.falling.size());
        // Three popped and two fell; the nut that fell is collected.
        assertEquals(5, Collections.frequency(heard.events, MyGameEvent.BUBBLE_POP));
        assertEquals(1, Collections.frequency(heard.events, MyGameEvent.COLLECT_ITEM));
        assertTrue(b.isBusy());
        assertEquals(BubbleColor.YELLOW, b.cell(1, 9).color);
        // Advances the play so the falling bubbles finish, which clears the busy flag.
        p.frames(2000);
        assertFalse(b.isBusy());
        p.finish();
    }

    @Test
    public void theBombBlowsUpItsNeighboursTheColourBallPopsWhatItTouchesTheFireballBurnsThrough() {
        PopPlay p = new PopPlay();
        BubbleBoard b = p.emptyBoard();
        // Filling the whole top row shows how far the bomb reaches: (0,3) and (0,6) must survive
        // it.
        for (int c = 0; c < BubbleBoard.COLUMNS; c++) b.cell(0, c).setColor(BubbleColor.PURPLE);
        // Landing 5 units left of (0,5) and 20 below its row puts the bomb in (1,4). The asserts
        // show that it clears its own cell and both top-row cells it touches.
        b.land(BubbleColor.BOMB_BUBBLE, b.cell(0, 5), b.cellX(0, 5) - 5, b.cellY(0) + 20);
        assertEquals(BLANK, b.cell(0, 4).color);
        assertEquals(BLANK, b.cell(0, 5).color);
        assertEquals(BLANK, b.cell(1, 4).color);
        assertEquals(BubbleColor.PURPLE, b.cell(0, 3).color);
        assertEquals(BubbleColor.PURPLE, b.cell(0, 6).color);

        // Two yellows and the ball make three: the ball takes the yellow it touched.
        b.cell(0, 6).setColor(BubbleColor.YELLOW);
        b.cell(0, 7).setColor(BubbleColor.YELLOW);
        b.land(BubbleColor.COLOR_BUBBLE, b.cell(0, 6), b.cellX(0, 6), b.cellY(0) + 20);
        assertEquals(BLANK, b.cell(0, 6).color);
        assertEquals(BLANK, b.cell(0, 7).color);
        assertEquals(BubbleColor.PURPLE, b.cell(0, 8).color);

        // The shot sits at row 1's height under (0,8), with hit already set, so a single fly step
        // of 16 meets that bubble.
        BoardBubble fire = shot(b, BubbleColor.FIRE_BUBBLE, b.cellX(0, 8), b.cellY(1));
        fire.hit = b.cell(0, 8);
        p.game().bubbleField.fly(fire, 16);
        assertEquals(BLANK, b.cell(0, 8).color);
        // Rather than sticking, the fireball burns (0,8) and drops its hit.
        assertNull(fire.hit);
        p.finish();
    }

    @Test
    public void aShotBouncesOffTheSideWalls() {
        PopPlay p = new PopPlay();
        BubbleBoard b = p.emptyBoard();
        // Half a diameter plus 1 from the left edge, moving left, a single step carries the shot
        // past the wall unless it bounces.
        BoardBubble left = shot(b, BubbleColor.RED, b.diameter / 2 + 1, 300);
        left.velocityX = -1;
        left.velocityY = -0.5f;
        p.game().bubbleField.fly(left, 16);
        assertTrue(left.velocityX > 0);
        assertTrue(left.centerX() >= b.diameter / 2);
        // Mirrors the left case, using the host's width as the right wall.
        BoardBubble right = shot(b, BubbleColor.RED, p.game().host.width - b.diameter / 2 - 1, 300);
        right.velocityX = 1;
        right.velocityY = -0.5f;
        p.game().bubbleField.fly(right, 16);
        assertTrue(right.velocityX < 0);
        p.finish();
    }
}
