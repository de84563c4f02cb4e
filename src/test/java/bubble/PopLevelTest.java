/*
 * Plays bubble levels end to end through PopPlay, which starts the main activity, steps the
 * level's frames, taps views and shoots. Each test checks what a player would see: the move and
 * target counters, board cells, the popup on top of the screen stack, and the stars, lives, coins
 * and boosters kept afterwards. Some tests first store earlier wins with PopPlay.won, so the game
 * opens at level 2 instead of level 1. Every test ends with finish, which destroys the activity
 * and drains the main looper.
 */
package bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.PopMainActivity;
import com.cyrenex.animal.game.popnew.game.bubble.BubbleColor;
import com.puzzle.lucky.match.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.game.board.BoardBubble;
import app.game.board.BubbleBoard;
import bubble.combo.ComboTracker;
import app.game.field.BubbleField;
import app.game.session.ControllerBanner;
import app.game.session.ControllerOverlay;
import app.game.session.ControllerPanel;
import app.game.session.HostHolder;
import popup.ShopItemDialog;
import screens.GameOverPopup;
import screens.GameScreen;
import screens.MapScreen;

/** A bubble level as a player plays it, from the game's launcher entry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopLevelTest {
    @Test
    public void levelOneFromTheLauncherIsWonAndTheNextLevelFollows() {
        // PopPlay starts the game with a launcher intent, so the pop activity must be among the
        // launcher activities; listed is ORed over every entry, so the order of the entries makes
        // no difference.
        boolean listed = false;
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            listed |= entry.activityInfo.name.equals(PopMainActivity.class.getName());
        }
        assertTrue(listed);
        PopPlay p = new PopPlay();
        // With no stars stored, the game opens at level 1.
        assertEquals(1, p.screen().level);
        // The counters are read only after untilReady, which waits up to 10 s of frames for the
        // start card to clear.
        p.untilReady();
        assertEquals("19", p.text(R.id.txt_target));
        assertEquals("10", p.text(R.id.txt_move));

        // Red through the gap: it lands under the red top row, which pops, and the rest falls.
        p.shootUp();
        // One shot costs one move, so the counter goes from 10 to 9.
        assertEquals("9", p.text(R.id.txt_move));
        assertEquals(BubbleColor.BLANK, p.game().board.cell(0, 5).color);
        // reserved2 is the value that is compared with the stored stars for level 1 further down.
        assertTrue(p.game().host.getLevelConfig().reserved2 >= 1);

        // until polls for up to 20 s for a ControllerOverlay on top, and the 2.5 s that follow let
        // it finish showing before its score is read.
        ControllerOverlay win = p.until(ControllerOverlay.class);
        p.frames(2500);
        // The win score must match reserved1 of the same level config.
        assertEquals(String.valueOf(p.game().host.getLevelConfig().reserved1), p.text(R.id.txt_win_score));
        assertEquals(p.game().host.getLevelConfig().reserved2, MyApplication.instance.adCacheManager.getStars(1));
        // The win popup's next button must lead, 1.5 s later, to a GameScreen at level 2.
        p.click(R.id.btn_win_next);
        p.frames(1500);
        assertEquals(2, p.screen().level);
        p.finish();
    }

    @Test
    public void outOfBubblesTheFreeMovesAndThenTheAdOfferAreTurnedDownAndTheLevelIsLost() {
        // This stores one row for level 1 with 3 stars, so the game opens at level 2, as the next
        // line checks.
        PopPlay.won(1, 3);
        PopPlay p = new PopPlay();
        assertEquals(2, p.screen().level);
        // shootUp waits for the field to be ready before each shot and then for the shot to end,
        // so these shots run through every move.
        for (int i = 0; i < 12; i++) p.shootUp();
        assertEquals("0", p.text(R.id.txt_move));
        // With no moves left a HostHolder popup appears. Cancelling it brings up a
        // ControllerPanel, and quitting that brings up a ControllerBanner.
        p.until(HostHolder.class);
        p.click(R.id.btn_cancel);
        p.until(ControllerPanel.class);
        p.click(R.id.btn_quit);
        p.until(ControllerBanner.class);
        // A lost level costs a life: the full count of 5 drops to 4.
        assertEquals(4, p.activity.gameHelper.lives);
        // The map can open some time after the banner, so this allows up to 30 steps of 100 ms.
        for (int i = 0; i < 30 && p.map() == null; i++) p.frames(100);
        assertTrue(p.map() != null);
        p.finish();
    }

    @Test
    public void theFreeMovesCountdownEndsInAnAdThatGivesFiveMoreMoves() {
        PopPlay.won(1, 3);
        PopPlay p = new PopPlay();
        for (int i = 0; i < 12; i++) p.shootUp();
        // The start matches the lost-level test, but here the HostHolder countdown runs on
        // untouched.
        HostHolder countdown = p.until(HostHolder.class);
        // After 5 s the countdown is gone, and the ad it ends in has set the counter to 5 and
        // readied the field to shoot.
        p.frames(5000);
        assertFalse(countdown.shown);
        assertEquals("5", p.text(R.id.txt_move));
        assertTrue(p.game().bubbleField.ready());
        p.finish();
    }

    @Test
    public void aShotThatPopsFifteenOrMoreShowsTheComboBanner() {
        PopPlay p = new PopPlay();
        // emptyBoard waits for the field to be ready and blanks every cell, so the cells set below
        // make up the whole board.
        BubbleBoard b = p.emptyBoard();
        // Fifteen reds and three blues that stay; the red shot goes up through the gap at 4 and 5.
        for (int c = 0; c < 9; c++) b.cell(0, c).setColor(BubbleColor.RED);
        for (int c = 0; c < 4; c++) b.cell(1, c).setColor(BubbleColor.RED);
        b.cell(2, 0).setColor(BubbleColor.RED);
        b.cell(2, 1).setColor(BubbleColor.RED);
        // The blues at (0,9), (0,10) and (1,9) are another colour, so the red pop leaves them
        // alone.
        b.cell(0, 9).setColor(BubbleColor.BLUE);
        b.cell(0, 10).setColor(BubbleColor.BLUE);
        b.cell(1, 9).setColor(BubbleColor.BLUE);
        p.shootUp();
        p.frames(500);
        // Half a second after the shot, ComboTracker's wowText is active.
        assertTrue(p.part(ComboTracker.class).wowText.isActive());
        // The blue at (1,9) hangs from the blue top row, so it neither pops nor falls.
        assertEquals(BubbleColor.BLUE, b.cell(1, 9).color);
        p.finish();
    }

    @Test
    public void aTapOnTheMovesCounterSwitchesTheTwoBubbles() {
        PopPlay p = new PopPlay();
        p.untilReady();
        BubbleField field = p.game().bubbleField;
        // At level 1 the current bubble is red and the next one is yellow; a tap on the moves
        // counter swaps the two.
        assertEquals(BubbleColor.RED, field.current.color);
        assertEquals(BubbleColor.YELLOW, field.next.color);
        p.click(R.id.txt_move);
        assertEquals(BubbleColor.YELLOW, field.current.color);
        assertEquals(BubbleColor.RED, field.next.color);
        p.finish();
    }

    @Test
    public void pauseTurnsSoundOffResumesAndQuitSpendsALife() {
        PopPlay p = new PopPlay();
        p.untilReady();
        p.click(R.id.btn_pause);
        // Pause pushes a ScreenPauseDialog, and its sound button clears soundEnabled on the sound
        // player.
        assertTrue(p.top() instanceof GameScreen.ScreenPauseDialog);
        p.click(R.id.btn_sound);
        assertFalse(MyApplication.instance.adLoadManager.soundEnabled);
        p.click(R.id.btn_resume);
        // Resume leaves the screen stack empty.
        assertNull(p.top());
        p.click(R.id.btn_pause);
        // Quit from the pause dialog shows a GameOverPopup. Its right button spends a life and
        // opens the map.
        p.click(R.id.btn_quit);
        assertTrue(p.top() instanceof GameOverPopup);
        p.click(R.id.btn_right);
        p.frames(1000);
        assertEquals(4, p.activity.gameHelper.lives);
        assertTrue(p.map() != null);
        p.finish();
    }

    @Test
    public void thePauseButtonHoldsAShotInFlightUntilResume() {
        PopPlay p = new PopPlay();
        p.untilReady();
        BubbleField field = p.game().bubbleField;
        // A touch at launchX with y = 60 aims straight up. The touch steps alone leave the shot in
        // flight.
        p.shoot(field.launchX, 60);
        p.click(R.id.btn_pause);
        BoardBubble shot = field.shot;
        assertNotNull(shot);
        // While the update thread is paused, PopPlay skips onFrame, so shot.y must stay exactly
        // the same over 1 s.
        float y = shot.y;
        p.frames(1000);
        assertEquals(y, shot.y, 0f);
        p.click(R.id.btn_resume);
        p.frames(1000);
        // Once resumed, the shot lands within 1 s and the field clears shot.
        assertNull(field.shot);
        p.finish();
    }

    @Test
    public void aBoosterBoughtFromTheBoosterButtonActsOnTheNextShot() {
        PopPlay p = new PopPlay();
        p.untilReady();
        // With no colour ball owned, the booster button opens the shop item for Color_ball.
        p.click(R.id.btn_booster);
        ShopItemDialog shop = (ShopItemDialog) p.top();
        assertEquals("Color_ball", shop.shopItem.key);
        p.click(R.id.btn_buy);
        assertEquals(1, MyApplication.instance.adCacheManager.getCount("Color_ball"));
        // Buying takes the starting 200 coins down to 150.
        assertEquals(150, prefs.PrefsStore.Holder.instance.getInt("coin_count", 0));

        // Now that one is owned, the same button selects the colour ball rather than opening the
        // shop.
        p.click(R.id.btn_booster);
        assertSame(BubbleColor.COLOR_BUBBLE, p.game().boosterManager.selectedBooster);
        p.shootUp();
        // The colour ball took the red it touched and popped the whole red row.
        assertEquals(BubbleColor.BLANK, p.game().board.cell(0, 0).color);
        // The shot uses up the booster and clears the selection. The counter stays at 10, so a
        // boosted shot costs no move.
        assertEquals(0, MyApplication.instance.adCacheManager.getCount("Color_ball"));
        assertNull(p.game().boosterManager.selectedBooster);
        assertEquals("10", p.text(R.id.txt_move));
        p.finish();
    }
}
