/*
 * Checks the games hub and the screens it opens, building each activity by its class name under
 * the com.cyrenex.animal.game. package and clicking its views. tap clicks a view, runs the main
 * looper, and reports the class name, or the action, of the intent the click started. State passes
 * between screens through named SharedPreferences files: sp_popss holds the H5 links, and lp_prefs
 * holds the coins and the sign-in day and time. The first test runs a local game server so the hub
 * can fetch its links before its buttons are tapped.
 */
package hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.puzzle.lucky.match.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import gameserver.GameServer;

/** The games hub as a player uses it, from its own launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {
    /**
     * Activity names are given relative to this prefix, which includes the trailing dot.
     */
    private static final String PKG = "com.cyrenex.animal.game.";

    private static Activity start(String name, Intent intent) throws Exception {
        // asSubclass fails at once if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(PKG + name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * These are the app's own named preference files, so tests can seed the values it stores or
     * read them back.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Taps a view and returns the screen it starts, by class name (or the intent's action). */
    private static String tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs any posted start before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when the tap started nothing.
        if (next == null) return null;
        // An intent with no component, such as the share intent, is reported by its action.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void eachHubButtonOpensItsScreen() throws Exception {
        // A first start from the hub's own entry fetches the H5 links from the game server.
        GameServer server = GameServer.start();
        Activity hub;
        try {
            hub = start("BoxMainActivity", null);
            // Polls up to 100 times, 50 ms apart (about 5 s), until the tab link is stored, idling
            // the looper between sleeps so results posted to the main thread are applied.
            for (int i = 0; i < 100 && !prefs("sp_popss").contains("FUn_Game_Tab_link"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // The server is stopped even if starting the hub throws.
            server.stop();
        }
        assertEquals(PKG + "WebGameListActivity", tap(hub, R.id.box_web_games));
        assertEquals(PKG + "syberen.activity.SyberenLevelActivity", tap(hub, R.id.box_syberen));
        assertEquals(PKG + "suduku.activity.SudokuDifficultLevelActivity", tap(hub, R.id.box_sudoku));
        assertEquals(PKG + "num2048.activity.MainActivity", tap(hub, R.id.box_2048));
        assertEquals(PKG + "lianlian.LianMainActivity", tap(hub, R.id.box_link_game));
        assertEquals(PKG + "SettingsActivity", tap(hub, R.id.box_settings));
        assertEquals(Intent.ACTION_SEND, tap(hub, R.id.box_share));
        // All three link buttons open the same URL page.
        for (int id : new int[] {R.id.box_home_link, R.id.box_message_link, R.id.box_mini_game_link}) {
            assertEquals(PKG + "UrlMainActivity", tap(hub, id));
        }
        hub.findViewById(R.id.box_tab_link).performClick();
        Intent page = shadowOf(hub).getNextStartedActivity();
        // The tab link fetched from the server arrives as the URL_LINK extra.
        assertEquals("https://h5.games.example/tab", page.getStringExtra("URL_LINK"));
        hub.findViewById(R.id.box_sign_in).performClick();
        // The sign-in dialog is identified by its class name.
        assertEquals("app.signin.SignInDialog", ShadowDialog.getLatestDialog().getClass().getName());
    }

    @Test
    public void webListTilesOpenThePageWithTheirLinks() throws Exception {
        // The links are seeded directly, so this test needs no server.
        prefs("sp_popss").edit().putString("FUn_Game_home_link", "https://h5.games.example/home")
                .putString("FUn_Game_Message_link", "https://h5.games.example/message")
                .putString("FUn_Game_Tab_link", "https://h5.games.example/tab").apply();
        Activity list = start("WebGameListActivity", null);
        String[] links = {"home", "message", "tab"};
        int[] tiles = {R.id.game1, R.id.game2, R.id.game3};
        Intent intent = null;
        // Each tile starts the page with its own link; the last intent, which carries the tab
        // link, is reused to open the page.
        for (int i = 0; i < 3; i++) {
            list.findViewById(tiles[i]).performClick();
            intent = shadowOf(list).getNextStartedActivity();
            assertEquals("https://h5.games.example/" + links[i], intent.getStringExtra("URL_LINK"));
        }
        Activity page = start("UrlMainActivity", intent);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://h5.games.example/tab", shadowOf(web).getLastLoadedUrl());
        // Close works only once the 7 s countdown has run out.
        page.findViewById(R.id.webCloseIv).performClick();
        assertFalse(page.isFinishing());
        // Eight seconds of looper time outlast the 7 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        page.findViewById(R.id.webCloseIv).performClick();
        assertTrue(page.isFinishing());
        list.findViewById(R.id.iv_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void signingInTwiceOnOneDayGrantsOnce() throws Exception {
        // The host's framework clock starts in 1970; "today" is the day the app's own clock reads.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Activity hub = start("BoxMainActivity", null);
        // The coin count is read before signing in, since the hub may already hold coins.
        int coins = prefs("lp_prefs").getInt("coin_count", 0);
        for (int round = 0; round < 2; round++) {
            hub.findViewById(R.id.box_sign_in).performClick();
            Dialog signIn = ShadowDialog.getLatestDialog();
            signIn.findViewById(R.id.sign_in_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (round == 0) {
                // The reward comes with the result dialog, which offers the ad to double it.
                Dialog result = ShadowDialog.getLatestDialog();
                assertTrue(result.isShowing());
                // watch_ad_bg_view closes the result dialog.
                result.findViewById(R.id.watch_ad_bg_view).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(result.isShowing());
            }
        }
        // Across both rounds the day goes from 1 to 2 only once and the coins rise by 100 only
        // once, so the second tap on the same day grants nothing.
        assertEquals(2, prefs("lp_prefs").getInt("sign_in_day", 1));
        assertEquals(coins + 100, prefs("lp_prefs").getInt("coin_count", 0));
    }

    @Test
    public void theSeventhDayCanBeClaimedTheDayAfterTheSixth() throws Exception {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // commit writes synchronously, so the hub sees day 7 claimed one day (86400000 ms) earlier
        // when it starts.
        prefs("lp_prefs").edit().putInt("sign_in_day", 7)
                .putLong("sing_in_date", System.currentTimeMillis() - 86400000L).commit();
        Activity hub = start("BoxMainActivity", null);
        hub.findViewById(R.id.box_sign_in).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sign_in_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Day 7 is claimed, so the next claim starts the cycle over.
        assertEquals(8, prefs("lp_prefs").getInt("sign_in_day", 1));
    }

    @Test
    public void feedbackTakesOnlyAFilledEntry() throws Exception {
        Activity settings = start("SettingsActivity", null);
        assertEquals(PKG + "FeedbackActivity", tap(settings, R.id.settings_feedback));
        // The feedback screen is built on its own, because tap only reports which class was
        // started.
        Activity feedback = start("FeedbackActivity", null);
        // An empty entry is refused and the screen stays open.
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.feedback_input)).setText("The sudoku levels could be a little harder.");
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
