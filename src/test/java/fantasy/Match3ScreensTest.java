/*
 * Drives the match-3 game under Robolectric through the screens a player reaches: the launcher
 * entry opens the title screen, its play button opens the level map, a level tile opens a tips
 * dialog, and that dialog's play button opens the board. Static helpers chain these steps: launch
 * resolves the launcher intent, next builds whichever activity the previous screen started, and
 * map combines the two. Board tests keep the board's controller and the map in fields, so that
 * close can tear the board down and wipe the shared Room database after each test. Those tests
 * wait in real time until the engine's state machine reaches WAITING, then post player events to
 * it and check the dialogs that follow.
 */
package fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static fantasy.Match3BoardTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.puzzle.activity.FantasyGameMapActivity;
import com.cyrenex.animal.game.puzzle.activity.FantasyGetCoinActivity;
import com.cyrenex.animal.game.puzzle.activity.FantasyLoginActivity;
import com.cyrenex.animal.game.puzzle.activity.FantasySmartClearGameActivity;
import com.puzzle.lucky.match.R;

import app.game.GameStateMachine;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget.GameEngineView;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayingState;

import dialog3.FailedVideoDialog;
import dialog3.ItemRewardDialog;
import dialog3.LevelFailedDialog;
import dialog3.LevelPassDialog;
import dialog3.LevelTipsDialog;
import dialog3.SettingDialog;
import dialog3.SettingDialog2;
import dialog3.TurntableDialog;

import jalrania.ClearGameDatabaseHolder;
import jalrania.LevelData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import engine.GameContext;

import prefs.PrefsStore;
import sound.GameSounds;

/** The match-3 game's screens and dialogs as a player reaches them, from the game's launcher entry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Match3ScreensTest {
    /** The host's media player plays nothing until it is told what each sound holds. */
    @Before
    public void sounds() {
        // Every data source is given a 1000 ms duration and no preparation delay, so any sound the
        // game loads can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Starts the match-3 game from its launcher entry, as the device's launcher does. */
    static FantasyLoginActivity launch() {
        // The query covers only launcher activities of the app's own package, so a match shows
        // that the manifest exposes the title screen as an entry point.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        for (ResolveInfo entry : entries) {
            // Any other launcher entry of the same package is skipped.
            if (entry.activityInfo.name.equals(FantasyLoginActivity.class.getName())) {
                Intent intent = new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
                // setup runs create, start, post-create, resume and visible, so the title screen
                // comes back fully shown.
                return Robolectric.buildActivity(FantasyLoginActivity.class, intent).setup().get();
            }
        }
        // This is reached when the manifest has no launcher entry for the title screen, and the
        // test fails before any click.
        throw new AssertionError("no launcher entry for the match-3 game");
    }

    /** The screen that {@code from} started last, brought up as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Idling with zero advance runs work that is already posted, such as a click handler's
        // posted start of the next screen.
        idle(0);
        // getNextStartedActivity removes the intent it returns, so reading the same start a second
        // time fails with "nothing started".
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // The component is checked before the activity is built from the same intent, so the new
        // screen receives the extras that the real start carried.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Title, then play: the level map. */
    static FantasyGameMapActivity map() {
        FantasyLoginActivity title = launch();
        title.findViewById(R.id.play_bt).performClick();
        return next(title, FantasyGameMapActivity.class);
    }

    /**
     * Only board() sets this; it stays null in tests that never open a board, which is what close
     * checks for.
     */
    ActivityController<FantasySmartClearGameActivity> level;
    /**
     * The map the board was opened from, kept so that tests can resume it after the board
     * finishes.
     */
    FantasyGameMapActivity map;

    /**
     * Closing the board ends its engine threads; the game's Room database, which outlives a test,
     * is left empty as a new install has it.
     */
    @After
    public void close() {
        // Pausing, stopping and destroying the board lets the activity end its engine threads
        // before the next test begins.
        if (level != null) level.pause().stop().destroy();
        // After this, the next test's launch finds no level or booster rows left over from an
        // earlier test.
        ClearGameDatabaseHolder.database.clearAllTables();
    }

    /** Map, level 1, play: the board, once its state machine waits for the player (runs it in real time). */
    GameStateMachine board() {
        map = map();
        RecyclerView rows = map.findViewById(R.id.recycler_puzzle_map);
        // Adapter position 14 is the last of the map's 15 rows and holds the level 1 button, as
        // the map test also shows.
        rows.findViewHolderForAdapterPosition(14).itemView.findViewById(R.id.btn_level_1).performClick();
        // The tips dialog is the most recently shown dialog, and its play button starts the board.
        ShadowDialog.getLatestDialog().findViewById(R.id.play_tv).performClick();
        idle(0);
        // The board is built from the intent the map started and is kept as a controller, so that
        // close can destroy it later.
        level = Robolectric.buildActivity(FantasySmartClearGameActivity.class, shadowOf(map).getNextStartedActivity()).setup();
        // Passing null means any state machine counts, since there is no earlier one to skip.
        return playing(null);
    }

    /** The board's state machine (another than {@code old}) once it waits for the player. */
    GameStateMachine playing(GameStateMachine old) {
        // The one-slot array lets the lambda store the machine it finds, because a lambda can
        // capture only effectively final locals.
        GameStateMachine[] machine = new GameStateMachine[1];
        waitFor(() -> {
            GameEngineView view = level.get().findViewById(R.id.game_view);
            // Until the engine view has a listener there are no entities to search, so the wait
            // keeps going.
            if (view.listener == null) return false;
            for (Object entity : ((GameContext) view.listener).entities.toArray()) {
                // A machine equal to old is skipped, so after a restart the wait holds until a
                // different machine is present.
                if (entity instanceof GameStateMachine && entity != old) machine[0] = (GameStateMachine) entity;
            }
            // The wait ends only once the found machine is WAITING, so events posted afterwards
            // reach a board that is ready for the player.
            return machine[0] != null && machine[0].playingState == GamePlayingState.WAITING;
        });
        return machine[0];
    }

    /**
     * Advances the main looper's clock by the given number of seconds and runs every task that
     * falls due by then; zero runs only the tasks already due.
     */
    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The boosters of the three kinds in Room, together. */
    static int boosters() {
        int count = 0;
        // Adds up the counts for tool types 0, 1 and 2. A row is read for each type, so this is
        // called only after map(), whose launch the first test shows seeds 3 of each.
        for (int tool = 0; tool < 3; tool++) count += ClearGameDatabaseHolder.database.toolDao().getByType(tool).count;
        return count;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartSeedsTheBoostersAndPlayOpensTheMap() {
        // Launching alone, before play is pressed, seeds three of each of the three booster types.
        FantasyLoginActivity title = launch();
        for (int tool = 0; tool < 3; tool++) {
            assertEquals(3, ClearGameDatabaseHolder.database.toolDao().getByType(tool).count);
        }
        title.findViewById(R.id.play_bt).performClick();
        next(title, FantasyGameMapActivity.class);
        // The title screen finishes itself when it opens the map.
        assertTrue(title.isFinishing());
    }

    @Test
    public void mapShowsStarsAndCountersAndRefillsLightningEveryFiveMinutes() {
        // A new player has 200 coins and 5 lightning; this one has cleared level 1 with 2 stars
        // and used up the lightning.
        PrefsStore.Holder.instance.put("light_count", 0, false);
        // The level 1 row may already exist, so it is updated in that case and inserted otherwise;
        // either way level 1 ends up with 2 stars.
        LevelData cleared = ClearGameDatabaseHolder.database.levelDao().getByLevel(1);
        if (cleared == null) {
            ClearGameDatabaseHolder.database.levelDao().insert(new LevelData(1, 2));
        } else {
            cleared.star = 2;
            ClearGameDatabaseHolder.database.levelDao().update(cleared);
        }
        FantasyGameMapActivity map = map();
        assertEquals("200", text(map, R.id.coin_count_tv));
        RecyclerView rows = map.findViewById(R.id.recycler_puzzle_map);
        assertEquals(15, rows.getAdapter().getItemCount());
        View bottom = rows.findViewHolderForAdapterPosition(14).itemView;
        // These two checks fix how a 2-star level is drawn: the first star image comes from
        // star_set_02 and the second star is hidden.
        assertEquals(R.mipmap.star_set_02, shadowOf(((ImageView) bottom.findViewById(R.id.image_level_star_1)).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, bottom.findViewById(R.id.image_level_star_2).getVisibility());
        // With lightning at 0, five minutes of looper time bring one refill, so both the shown
        // counter and the stored light_count read 1.
        idle(5 * 60);
        assertEquals("1", text(map, R.id.lightning_count_tv));
        assertEquals(1, PrefsStore.Holder.instance.getInt("light_count", 0));
    }

    @Test
    public void coinShopSellsLightningForCoinsAndCoinsForAnAd() {
        FantasyGameMapActivity map = map();
        map.findViewById(R.id.coin_count_tv).performClick();
        FantasyGetCoinActivity shop = next(map, FantasyGetCoinActivity.class);
        // The first purchase costs 150 of the 200 starting coins and gives 3 lightning: 200 − 150
        // = 50 coins and 5 + 3 = 8 lightning.
        shop.findViewById(R.id.lightning_3_coin_fl).performClick();
        assertEquals("50", text(shop, R.id.coin_count_tv));
        assertEquals("8", text(shop, R.id.lightning_count_tv));
        // A second purchase with only 50 coins is refused with a toast and changes nothing.
        shop.findViewById(R.id.lightning_3_coin_fl).performClick();
        assertEquals(shop.getString(R.string.txt_no_enough), ShadowToast.getTextOfLatestToast());
        assertEquals("50", text(shop, R.id.coin_count_tv));
        // The ad stand-in reports the ad watched: 100 coins.
        shop.findViewById(R.id.watch_ad_fl).performClick();
        // One second of looper time lets the reward callback run: 50 + 100 = 150 coins, both shown
        // and stored, while lightning stays at 8.
        idle(1);
        assertEquals("150", text(shop, R.id.coin_count_tv));
        assertEquals(150, PrefsStore.Holder.instance.getInt("coin_count", 0));
        assertEquals(8, PrefsStore.Holder.instance.getInt("light_count", 0));
    }

    @Test
    public void aLevelTapShowsItsTargetsAndPlayOpensTheBoard() {
        FantasyGameMapActivity map = map();
        RecyclerView rows = map.findViewById(R.id.recycler_puzzle_map);
        rows.findViewHolderForAdapterPosition(14).itemView.findViewById(R.id.btn_level_1).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof LevelTipsDialog && tips.isShowing());
        assertEquals("Level 1", ((TextView) tips.findViewById(R.id.level_title_tv)).getText().toString());
        assertEquals(com.facebook.appevents.l_2.r2.remainingCounts.get(0) + "", ((TextView) tips.findViewById(R.id.target_one_tv)).getText().toString());
        tips.findViewById(R.id.play_tv).performClick();
        // Running the posted start first lets the map's next started intent be read.
        idle(0);
        Intent board = shadowOf(map).getNextStartedActivity();
        assertEquals(FantasySmartClearGameActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(1, com.facebook.appevents.l_2.r2.n);
    }

    @Test
    public void settingsToggleTheMusicAndHomeLeavesTheMap() {
        FantasyGameMapActivity map = map();
        map.findViewById(R.id.setting_img).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings instanceof SettingDialog);
        GameSounds sounds = (GameSounds) MyApplication.instance.adLoadManager;
        // The current value is read first, so the check holds whichever way the toggle starts.
        boolean music = sounds.musicEnabled;
        settings.findViewById(R.id.music_img).performClick();
        assertEquals(!music, sounds.musicEnabled);
        // Home in the map's settings dialog finishes the map.
        settings.findViewById(R.id.home_img).performClick();
        assertTrue(map.isFinishing());
    }

    @Test
    public void theWheelSpinsForAnAdAndGivesABooster() {
        FantasyGameMapActivity map = map();
        int before = boosters();
        map.findViewById(R.id.turntable_img).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertTrue(wheel instanceof TurntableDialog);
        wheel.findViewById(R.id.turntable_play_tv).performClick();
        // Five seconds of looper time cover the spin. The wheel then closes, an ItemRewardDialog
        // shows, and the three booster counts together rise by exactly one.
        idle(5);
        assertFalse(wheel.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ItemRewardDialog);
        assertEquals(before + 1, boosters());
    }

    @Test
    public void outOfMovesAnAdGivesThreeMoreMoves() {
        GameStateMachine machine = board();
        // The shown move count is read before the event, so the later wait can expect that number
        // plus 3.
        String moves = text(level.get(), R.id.txt_move);
        // Posting PLAYER_OUT_OF_MOVE directly reaches the offer without playing the board down to
        // zero moves.
        machine.postEvent(GamePlayerEvent.PLAYER_OUT_OF_MOVE);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FailedVideoDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.watch_txt_bg_img).performClick();
        // The engine runs in real time, so each step waits for its effect rather than idling for a
        // fixed time.
        waitFor(() -> !offer.isShowing());
        waitFor(() -> text(level.get(), R.id.txt_move).equals(String.valueOf(Integer.parseInt(moves) + 3)));
        assertTrue(machine.outOfMoveWarned);
    }

    @Test
    public void aLostLevelPlaysAgainForAnAdOrCloseLeavesIt() {
        GameStateMachine machine = board();
        // GAME_OVER is posted directly, which reaches the failed dialog without losing on the
        // board.
        machine.postEvent(GamePlayerEvent.GAME_OVER);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LevelFailedDialog);
        Dialog failed = ShadowDialog.getLatestDialog();
        failed.findViewById(R.id.play_tv_free).performClick();
        waitFor(() -> !failed.isShowing());
        // The screen starts afresh on the same level.
        GameStateMachine again = playing(machine);
        assertEquals(1, com.facebook.appevents.l_2.r2.n);
        again.postEvent(GamePlayerEvent.GAME_OVER);
        // The second failed dialog must differ from the first; otherwise the wait could end on the
        // stale dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LevelFailedDialog && ShadowDialog.getLatestDialog() != failed);
        ShadowDialog.getLatestDialog().findViewById(R.id.close_img).performClick();
        // Close asks for confirmation in an AlertDialog, and its positive button ends the level.
        AlertDialog sure = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(level.get().isFinishing());
    }

    @Test
    public void theBackButtonOpensTheSettingsAndLeavingThroughThemSpendsALightning() {
        board();
        // On the board, back_img opens SettingDialog2 instead of leaving.
        level.get().findViewById(R.id.back_img).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings instanceof SettingDialog2 && settings.isShowing());
        settings.findViewById(R.id.home_img).performClick();
        idle(0);
        assertTrue(level.get().isFinishing());
        // The map is resumed by hand, as returning to it would do, so it rereads the lightning
        // count: 5 − 1 = 4 after leaving the level.
        new Instrumentation().callActivityOnResume(map);
        assertEquals("4", text(map, R.id.lightning_count_tv));
    }

    @Test
    public void aWonLevelsBonusCoinsComeWithAnAd() {
        GameStateMachine machine = board();
        // The board scores 70 clears (a star's worth on level 1's 25 moves), then meets its targets.
        for (int clear = 0; clear < 70; clear++) machine.postEvent(GamePlayerEvent.PLAYER_SCORE);
        machine.postEvent(GamePlayerEvent.GAME_WIN);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LevelPassDialog);
        LevelPassDialog pass = (LevelPassDialog) ShadowDialog.getLatestDialog();
        // The bonus is parsed from the pass dialog, so the expected coin total does not hard-code
        // the amount awarded.
        int bonus = Integer.parseInt(((TextView) pass.findViewById(R.id.target_score_tv)).getText().toString());
        assertTrue(bonus > 0);
        assertTrue(ClearGameDatabaseHolder.database.levelDao().getByLevel(1).star >= 1);
        pass.findViewById(R.id.play_tv_free).performClick();
        waitFor(() -> !pass.isShowing());
        // Taking the bonus through the ad adds it to the 200 starting coins.
        assertEquals(200 + bonus, PrefsStore.Holder.instance.getInt("coin_count", 0));
    }

    @Test
    public void nextOnAWonLevelOpensTheNextLevelFromTheMap() {
        GameStateMachine machine = board();
        machine.postEvent(GamePlayerEvent.GAME_WIN);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LevelPassDialog);
        // play_tv on the pass dialog finishes the board at once, with no looper idle needed.
        ShadowDialog.getLatestDialog().findViewById(R.id.play_tv).performClick();
        assertTrue(level.get().isFinishing());
        // Resuming the map makes it start the board again for the next level.
        new Instrumentation().callActivityOnResume(map);
        assertEquals(FantasySmartClearGameActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, com.facebook.appevents.l_2.r2.n);
    }
}
