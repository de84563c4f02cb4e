/*
 * Robolectric tests of the map menu, each one seeding stored state before an activity is built so
 * that startup reads it. The lives test writes the lives count and the next-life deadline to the
 * "prefs_livesss" preferences, then restarts the activity to check that both survive. The settings
 * test turns music and sound off and checks that the next start keeps them off. The other two
 * tests cover the more-games share slots and the H5 page that UrlMainActivity opens from the win
 * and loss dialogs. Time moves only as LinkPlay.idle advances the main looper, except for the real
 * sleeps in the loss case.
 */
package link;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.UrlMainActivity;
import com.cyrenex.animal.game.lianlian.LianMainActivity;
import com.puzzle.lucky.match.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.dialog.MoreGameDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The link game's map menu: lives, settings, more games and the H5 page, as a player finds them. */
@RunWith(RobolectricTestRunner.class)
public class MapMenuTest {
    /**
     * One minute in milliseconds, used for the lives and share timers.
     */
    private static final long MINUTE = 60_000L;

    /**
     * Reads a TextView's text from an activity; the overload further down reads it from a dialog.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the app's private preferences file with this name, which is the same file the game
     * reads at startup.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void livesComeBackOneAPeriodUpToFiveAndStayAcrossARestart() {
        // Left by an earlier session: 3 lives, the next one due in 2 minutes.
        prefs("prefs_livesss").edit().putInt("livess", 3)
                .putLong("end_times", System.currentTimeMillis() + 2 * MINUTE).commit();
        // Built here instead of through LinkPlay so the test can drive this activity's lifecycle
        // itself. It still needs the same one-hour media info LinkPlay sets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ActivityController<LianMainActivity> first = Robolectric.buildActivity(LianMainActivity.class).setup();
        LinkPlay.idle(1000);
        assertEquals("3", text(first.get(), R.id.txt_lives_count));
        // After one second of idling, the two-minute deadline reads as 01:5x.
        assertTrue(text(first.get(), R.id.txt_lives_time).startsWith("01:5"));
        assertEquals(View.VISIBLE, first.get().findViewById(R.id.btn_add_live).getVisibility());
        LinkPlay.idle(2 * MINUTE);
        // Once the due life arrives, the count rises to 4 and the next countdown starts just under
        // ten minutes, shown as 09:5x.
        assertEquals("4", text(first.get(), R.id.txt_lives_count));
        assertTrue(text(first.get(), R.id.txt_lives_time).startsWith("09:5"));
        // The first activity is torn down before the second is built, so the restart reads only
        // what was stored.
        first.pause().stop().destroy();

        ActivityController<LianMainActivity> again = Robolectric.buildActivity(LianMainActivity.class).setup();
        LinkPlay.idle(1000);
        // The restart shows the stored 4 lives and the countdown that was running before.
        assertEquals("4", text(again.get(), R.id.txt_lives_count));
        assertTrue(text(again.get(), R.id.txt_lives_time).startsWith("09:5"));
        again.pause().stop().destroy();

        // Away for 25 minutes with 4 lives: the stock fills up to its maximum of 5.
        prefs("prefs_livesss").edit().putInt("livess", 4)
                .putLong("end_times", System.currentTimeMillis() - 25 * MINUTE).commit();
        LianMainActivity back = new LinkPlay().activity;
        // A deadline 25 minutes in the past makes at least one life due, but the count stops at
        // the cap of 5 instead of going higher.
        assertEquals("5", text(back, R.id.txt_lives_count));
        assertEquals("--:--", text(back, R.id.txt_lives_time));
        // At full stock the timer shows dashes and the add-life button is made invisible, though
        // it still takes up its layout space.
        assertEquals(View.INVISIBLE, back.findViewById(R.id.btn_add_live).getVisibility());
    }

    @Test
    public void settingsTurnMusicAndSoundOffForThisAndTheNextStart() {
        LinkPlay p = new LinkPlay();
        // Music is playing when the map first opens.
        assertTrue(MyApplication.instance.adLoadManager.musicPlayer.isPlaying());
        p.click(R.id.map_setting);
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals(p.activity.getString(R.string.lk_music_on), text(settings, R.id.setting_music_tv));
        // One tap each turns music and sound off, and both labels switch to their off text.
        settings.findViewById(R.id.setting_music_tv).performClick();
        settings.findViewById(R.id.setting_sound_tv).performClick();
        assertEquals(p.activity.getString(R.string.lk_music_off), text(settings, R.id.setting_music_tv));
        assertEquals(p.activity.getString(R.string.lk_sound_off), text(settings, R.id.setting_sound_tv));
        assertFalse(MyApplication.instance.adLoadManager.musicPlayer.isPlaying());
        settings.findViewById(R.id.setting_close_tv).performClick();
        assertFalse(settings.isShowing());

        // The new activity reads the stored settings, so music stays silent, sound stays off and
        // the dialog opens showing off.
        LinkPlay next = new LinkPlay();
        assertFalse(MyApplication.instance.adLoadManager.musicPlayer.isPlaying());
        assertFalse(MyApplication.instance.adLoadManager.soundEnabled);
        next.click(R.id.map_setting);
        assertEquals(p.activity.getString(R.string.lk_music_off), text(ShadowDialog.getLatestDialog(), R.id.setting_music_tv));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void moreGamesShowsTheShareSlotsAndASlotTapCloses() {
        // The second slot was shared 23 hours ago, so it counts down its last hour.
        prefs.PrefsStore.Holder.instance.put("ll_share_2_time", System.currentTimeMillis() - 23 * 60 * MINUTE, true);
        LinkPlay p = new LinkPlay();
        p.click(R.id.more_game_tv);
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof MoreGameDialog && more.isShowing());
        // Slot 1 has no stored share time, so it shows 50 and its icon.
        assertEquals("50", text(more, R.id.tool_1_tv));
        assertEquals(View.VISIBLE, more.findViewById(R.id.tool_1_img).getVisibility());
        // Slot 2 shared 23 hours ago counts down under an hour, shown as 00:5x, with its icon
        // hidden.
        assertTrue(text(more, R.id.tool_2_tv).startsWith("00:5"));
        assertEquals(View.GONE, more.findViewById(R.id.tool_2_img).getVisibility());
        more.findViewById(R.id.share_1_view).performClick();
        // Tapping a slot closes the dialog.
        assertFalse(more.isShowing());
        p.click(R.id.share_img);
        // The share button on the map opens the same more-games dialog again.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MoreGameDialog);
    }

    @Test
    public void winAndLossDialogsOpenTheH5PageWhichClosesOnlyAfterItsCountdown() throws Exception {
        // The page link is stored before startup so the win and loss dialogs can pass it on.
        prefs("sp_popss").edit().putString("FUn_Game_home_link", "https://h5.games.example/home").commit();
        LinkPlay p = new LinkPlay();
        p.startLevel();
        // Clearing the board wins the level, and the win dialog's game button then starts
        // UrlMainActivity.
        p.clearBoard();
        p.click(R.id.imageViewGame);
        Intent page = shadowOf(p.activity).getNextStartedActivity();
        assertEquals(UrlMainActivity.class.getName(), page.getComponent().getClassName());
        // The link travels in the URL_LINK extra of the intent.
        assertEquals("https://h5.games.example/home", page.getStringExtra("URL_LINK"));

        // The page is built from the captured intent, so its web view must load the same link.
        UrlMainActivity h5 = Robolectric.buildActivity(UrlMainActivity.class, page).setup().get();
        assertEquals("https://h5.games.example/home", shadowOf((WebView) h5.findViewById(R.id.web_view)).getLastLoadedUrl());
        h5.onBackPressed();
        // Back is ignored while the page's countdown runs.
        assertFalse(h5.isFinishing());
        LinkPlay.idle(8000);
        h5.onBackPressed();
        // After eight seconds of looper time, back finishes the page.
        assertTrue(h5.isFinishing());

        // A timed level lost on time: the loss dialog's game button opens the same page.
        LinkPlay.wonLevels(2, 5);
        LinkPlay lost = new LinkPlay();
        lost.startLevel();
        // One unit of time is left, so the timed level runs out almost at once.
        lost.board().remainingTime = 1;
        // Each pass moves both the real clock and the looper by 100 ms, three seconds in all.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            LinkPlay.idle(100);
        }
        // The loss dialog's coins button exists only once the level is lost on time.
        assertNotNull(lost.activity.findViewById(R.id.btn_coins));
        lost.click(R.id.imageViewGame);
        page = shadowOf(lost.activity).getNextStartedActivity();
        // The loss dialog's game button passes the same stored link.
        assertEquals("https://h5.games.example/home", page.getStringExtra("URL_LINK"));
    }
}
