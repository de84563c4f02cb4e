/*
 * Plays the link-matching game through LinkPlay, which opens the game activity and exposes its
 * board, clicks and looper idling. Stored state is seeded before LinkPlay is built where a test
 * needs it: coins and theme changes through PrefsStore, and won levels through LinkPlay.wonLevels.
 * Timed behaviour relies on the board's own timer thread, so such tests sleep in real time while
 * idling the main looper. Each test then drives the guide, the win and loss dialogs, the tools, or
 * the back, exit and pause dialogs, and checks both what is shown and what is stored.
 */
package link;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;


import com.cyrenex.animal.game.lianlian.view.GameView;
import com.cyrenex.animal.game.http.bean.LPAdTypeData;
import com.google.gson.Gson;
import com.puzzle.lucky.match.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads3.RewardVideoAdManager;
import app.db.GameDatabaseHelper;
import app.dialog.ExitDialog;
import prefs.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinkFlowTest {
    private static String text(LinkPlay p, int id) {
        return ((TextView) p.activity.findViewById(id)).getText().toString();
    }

    /** Lets the board's one-second timer thread tick while the main looper runs. */
    private static void waitSeconds(double s) throws InterruptedException {
        // Runs s × 10 rounds of 100 ms each; for example, 2.5 s gives 25 rounds. Each round sleeps
        // so the timer thread ticks, then idles so its posted updates are applied.
        for (int i = 0; i < s * 10; i++) {
            Thread.sleep(100);
            LinkPlay.idle(100);
        }
    }

    @Test
    public void firstPlayGuideShowsAndItsLastLinkStartsTheLevel() {
        LinkPlay p = new LinkPlay();
        p.click(R.id.btn_level_txt);
        View guide = p.activity.findViewById(R.id.guide_cl);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The board stays stopped while the guide is shown.
        assertTrue(p.board().gameOver);
        // Clicked before the earlier guide steps, guide_3 stays enabled.
        p.click(R.id.guide_3_img); // out of turn: nothing happens
        assertTrue(p.activity.findViewById(R.id.guide_3_img).isEnabled());
        p.finishGuide();
        assertEquals(View.GONE, guide.getVisibility());
        assertFalse(p.board().gameOver);
    }

    @Test
    public void theGuideShowsOnlyAtTheFirstLevelStart() {
        LinkPlay p = new LinkPlay();
        p.startLevel();
        p.clearBoard();
        p.click(R.id.btn_next_level);
        // 1.5 s of looper time lets the next level load.
        LinkPlay.idle(1500);
        assertEquals("Level 2", text(p, R.id.game_time_level));
        assertEquals(View.GONE, p.activity.findViewById(R.id.guide_cl).getVisibility());
    }

    @Test
    public void clearingTheBoardWinsSavesTheStarsAndNextOpensLevelTwo() {
        // Coins start at 0, so the 5 awarded for the win can be checked exactly.
        PrefsStore.Holder.instance.putInt("coin_count", 0, true);
        LinkPlay p = new LinkPlay();
        p.startLevel();
        p.clearBoard();
        assertEquals(0, p.tilesLeft());
        // A progress row for level 1 shows that the win was saved.
        assertNotNull(p.activity.progressHelper.queryUserByLevel(1));
        assertNotNull(p.activity.findViewById(R.id.btn_next_level));
        p.click(R.id.btn_next_level);
        LinkPlay.idle(1500);
        assertEquals("Level 2", text(p, R.id.game_time_level));
        assertEquals(5, PrefsStore.Holder.instance.getInt("coin_count", 0));
    }

    @Test
    public void runningOutOfTimeOnATimedLevelLosesASpendsALifeAndCoinsContinue() throws Exception {
        // Levels 1 to 5 are marked as won, so the map offers level 6.
        LinkPlay.wonLevels(1, 5);
        PrefsStore.Holder.instance.putInt("coin_count", 100, true);
        LinkPlay p = new LinkPlay();
        assertEquals("Level 6", text(p, R.id.btn_level_txt));
        p.startLevel();
        // With one second left, time runs out within the 3 s wait.
        p.board().remainingTime = 1;
        // The country's ad type sends the watch button to the video manager, which has no video ready.
        p.activity.gameMainView.adConfig = new Gson().fromJson("{\"countryAdType\":1}", LPAdTypeData.class);
        RewardVideoAdManager.getInstance(p.activity).rewardVideoAd = null;
        waitSeconds(3);
        assertNotNull(p.activity.findViewById(R.id.btn_coins));
        // Losing spends a life: 5 − 1 = 4, both in the lives timer and in prefs_livesss.
        assertEquals(4, p.activity.mapMenuView.livesTimer.lives);
        assertEquals(4, p.activity.getSharedPreferences("prefs_livesss", 0).getInt("livess", 5));
        // The video is not shown: the dialog stays, its watch button ready again.
        p.click(R.id.btn_watch_ad);
        LinkPlay.idle(100);
        assertEquals(View.GONE, p.activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(p.activity.getString(R.string.dialog_txt_watch), text(p, R.id.btn_watch_ad));
        p.click(R.id.btn_coins);
        // Continuing for coins costs 20 of the 100, leaving 80, and adds at least 170 seconds.
        assertEquals(80, PrefsStore.Holder.instance.getInt("coin_count", 0));
        assertTrue(p.board().remainingTime >= 170);
        assertFalse(p.board().gameOver);
    }

    @Test
    public void timerGivesStarsByTimeLeftAndTheAddTimeOfferAddsTimeForAnAd() throws Exception {
        LinkPlay.wonLevels(1, 5);
        LinkPlay p = new LinkPlay();
        p.startLevel();
        GameView board = p.board();
        board.remainingTime = 201;
        waitSeconds(2.5);
        // Starting from 201 seconds, 2.5 s of ticking leaves the level at 1 star with the add-time
        // view shown.
        assertEquals(1, board.getStarCount());
        assertEquals(View.VISIBLE, p.activity.findViewById(R.id.game_main_add_time_view).getVisibility());
        p.click(R.id.addTimeClock);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        int before = board.remainingTime;
        offer.findViewById(R.id.add_time_watch_tv).performClick();
        // The ad reward adds at least 170 seconds and closes the offer.
        LinkPlay.idle(500);
        assertTrue(board.remainingTime >= before + 170);
        assertFalse(offer.isShowing());
    }

    /** The hint joins its pair when the board is next drawn, as a screen draws it at once, before the deadlock check. */
    private static void hint(LinkPlay p) {
        p.activity.findViewById(R.id.tip_btn).performClick();
        p.draw();
        // 600 ms of looper time lets the hinted pair clear from the board.
        LinkPlay.idle(600);
    }

    @Test
    public void toolsSpendTheirCountThenCoins() {
        PrefsStore.Holder.instance.putInt("coin_count", 200, true);
        LinkPlay p = new LinkPlay();
        p.startLevel();
        GameDatabaseHelper db = p.activity.gameMainView.toolManager;
        int tiles = p.tilesLeft();
        // The first hint uses the stored one, leaving 0 Light, and removes two tiles.
        hint(p); // the stored hint
        assertEquals(0, db.queryItemNumber("Light"));
        assertEquals(tiles - 2, p.tilesLeft());
        // With none stored, the second hint costs 50 of the 200 coins and removes two more tiles.
        hint(p); // then 50 coins
        assertEquals(150, PrefsStore.Holder.instance.getInt("coin_count", 0));
        assertEquals(tiles - 4, p.tilesLeft());
        // This shuffle spends the stored Rush.
        p.click(R.id.refresh_btn); // the stored shuffle
        assertEquals(0, db.queryItemNumber("Rush"));
        int theme = p.board().themeIndex;
        p.click(R.id.change_theme_btn); // the free theme change
        // change_theme_count drops to 0 and the theme index changes.
        assertEquals(0, PrefsStore.Holder.instance.getInt("change_theme_count", 1));
        assertNotEquals(theme, p.board().themeIndex);
        // With no stored shuffle left, this one costs 50 coins: 150 − 50 = 100.
        p.click(R.id.refresh_btn); // a shuffle for 50 coins
        assertEquals(100, PrefsStore.Holder.instance.getInt("coin_count", 0));
    }

    @Test
    public void backOpensRateUsThenTheExitDialogWhoseHomeGoesToTheMap() {
        LinkPlay p = new LinkPlay();
        p.startLevel();
        // The first back press shows a rate-us dialog, which is dismissed before the second press.
        p.activity.onBackPressed();
        assertEquals("RateUsDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
        ShadowDialog.getLatestDialog().dismiss();
        p.activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        // exit_home_tv returns to the map menu, and back from there finishes the activity.
        exit.findViewById(R.id.exit_home_tv).performClick();
        LinkPlay.idle(500);
        assertEquals(View.VISIBLE, p.activity.mapMenuView.getVisibility());
        p.activity.onBackPressed();
        assertTrue(p.activity.isFinishing());
    }

    @Test
    public void pauseButtonStopsTheLevelAndContinueGoesOn() {
        LinkPlay p = new LinkPlay();
        p.startLevel();
        p.click(R.id.image_stop_bt);
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause instanceof ExitDialog && pause.isShowing());
        // The pause dialog stops the board until continue is pressed.
        assertTrue(p.board().gameOver);
        pause.findViewById(R.id.exit_continue_tv).performClick();
        assertFalse(pause.isShowing());
        assertFalse(p.board().gameOver);
    }
}
