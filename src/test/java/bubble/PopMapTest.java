/*
 * Reaches the bubble game's map by leaving level 1 through pause and quit, which spends a life,
 * and then works through the map's popups with PopPlay: lives, the level popup, the shop, the coin
 * ad, the wheel, the daily special and settings. Some tests seed shared preferences or the star
 * table before the game starts, to set the lives, the last wheel spin or earlier wins. On a fresh
 * day the free wheel spin comes up first as a RetryPopup, so most tests close it before doing
 * anything else. Coins start at 200, and every coin check is counted from that.
 */
package bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.PopMainActivity;
import com.puzzle.lucky.match.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import popup.AdCoinDialog;
import popup.BoosterDialog;
import popup.DailyResultDialog;
import popup.ProductItemHolder;
import popup.WheelResultDialog;
import prefs.PrefsStore;
import screens.LevelPopup;
import screens.LivesPopup;
import screens.MapScreen;
import screens.RetryPopup;
import screens.WheelPopup;
import sound.BaseSoundPlayer;

/** The bubble game's map and its popups, reached from the first level as a player leaves it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopMapTest {
    /**
     * One minute in milliseconds, used for the lives refill timer.
     */
    private static final long MINUTE = 60_000L;

    /**
     * The stored coin count, or 0 when none is stored.
     */
    private static int coins() {
        return PrefsStore.Holder.instance.getInt("coin_count", 0);
    }

    /**
     * Adds up all three booster kinds, so a prize of any kind raises the total by one.
     */
    private static int boosters() {
        return MyApplication.instance.adCacheManager.getCount("Color_ball")
                + MyApplication.instance.adCacheManager.getCount("Fireball") + MyApplication.instance.adCacheManager.getCount("Bomb");
    }

    /** Starts the game and leaves its first level for the map; the wheel's free spin waits there. */
    private static PopPlay map() {
        PopPlay p = new PopPlay();
        p.toMap();
        // Because toMap spends a life, every test here reaches the map with one life fewer than it
        // had.
        assertNotNull(p.map());
        return p;
    }

    @Test
    public void aConfigurationChangeKeepsTheMusicAndTheSoundsOfTheGame() {
        PopPlay p = map();
        // As the system does for a change of, say, dark mode: the activity goes, a new one takes its state.
        Bundle state = new Bundle();
        // The state saved here is handed to the new activity, as happens on a configuration
        // change.
        p.controller.saveInstanceState(state);
        // Setting this activity field makes isChangingConfigurations return true, so the teardown
        // that follows is seen as a configuration change.
        ReflectionHelpers.setField(p.activity, "mChangingConfigurations", true);
        p.controller.pause().stop().destroy();
        Robolectric.buildActivity(PopMainActivity.class).setup(state);
        BaseSoundPlayer sounds = MyApplication.instance.adLoadManager;
        // After the new activity is set up, the music must still be playing and the sound pool
        // must still be there.
        assertTrue(sounds.musicPlayer != null && sounds.musicPlayer.isPlaying());
        assertNotNull(sounds.soundPool);
    }

    @Test
    public void theMapShowsStarsCoinsAndLivesThatRefillEveryTenMinutes() {
        // Stores levels 1 and 2 with 3 stars each, so three levels are unlocked.
        PopPlay.won(2, 3);
        PopPlay p = map();
        assertEquals(3, MapScreen.unlockedLevels);
        // The rows run from the last map down to the first: levels 1 to 6 are the bottom row.
        RecyclerView rows = p.activity.findViewById(R.id.recycler_map);
        // Adapter position 4 is the bottom row, the one holding levels 1 to 6.
        View first = rows.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(View.VISIBLE, first.findViewById(R.id.image_level_star_2).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.image_level_star_3).getVisibility());
        assertEquals("200", p.text(R.id.txt_coin));
        // "4" is the life count after leaving level 1, followed by a refill countdown that is
        // still under ten minutes. The message argument prints the real text if the check fails.
        assertTrue(p.text(R.id.txt_lives), p.text(R.id.txt_lives).startsWith("4  09:5"));
        // The free wheel spin shows up as a RetryPopup and is closed before time is moved on.
        assertTrue(p.until(RetryPopup.class) instanceof RetryPopup);
        p.click(R.id.btn_cancel);
        // Ten minutes on the main looper refill one life, from 4 to 5, and at full lives the text
        // no longer shows a countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10 * MINUTE));
        assertEquals("5", p.text(R.id.txt_lives));
        p.finish();
    }

    @Test
    public void theLevelPopupShowsTheGoalAndPlayNeedsALifeThatAnAdGives() {
        // Seeds one life with the timer ten minutes from its end; leaving level 1 in map() spends
        // that life, so the map opens with 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs_lives", Context.MODE_PRIVATE).edit()
                .putInt("lives", 1).putLong("end_time", System.currentTimeMillis() + 10 * MINUTE).commit();
        PopPlay p = map();
        assertEquals(0, p.activity.gameHelper.lives);
        p.until(RetryPopup.class);
        p.click(R.id.btn_cancel);
        RecyclerView rows = p.activity.findViewById(R.id.recycler_map);
        // Level 1's button in the bottom row opens the LevelPopup.
        rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.btn_level_1).performClick();
        p.frames(800);
        assertTrue(p.top() instanceof LevelPopup);
        assertEquals("Level 1", p.text(R.id.txt_level_count));
        assertEquals("Pop all the bubbles", p.text(R.id.txt_target));
        // No life: play offers one for an ad.
        p.click(R.id.btn_play);
        assertTrue(p.top() instanceof MapScreen.ResultScreenChildB);
        p.click(R.id.btn_watch_ad);
        assertEquals(1, p.activity.gameHelper.lives);
        // With that life the same path now starts level 1.
        rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.btn_level_1).performClick();
        p.frames(800);
        p.click(R.id.btn_play);
        p.frames(1000);
        assertEquals(1, p.screen().level);
        p.finish();
    }

    @Test
    public void theShopSellsABoosterForCoinsAndOffersCoinsForAnAdWhenShort() {
        PopPlay p = map();
        p.until(RetryPopup.class);
        p.click(R.id.btn_cancel);
        p.click(R.id.btn_shop);
        // The product list is looked up inside the top popup's content view, not the activity.
        RecyclerView products = p.top().contentView.findViewById(R.id.recycler_product);
        // The first product opens a ProductItemHolder. Confirming pays 50 of the 200 coins, adds
        // one Color_ball and shows a BoosterDialog.
        products.getChildAt(0).performClick();
        p.frames(800);
        assertTrue(p.top() instanceof ProductItemHolder);
        p.click(R.id.btn_confirm);
        assertTrue(p.top() instanceof BoosterDialog);
        assertEquals(150, coins());
        assertEquals(1, MyApplication.instance.adCacheManager.getCount("Color_ball"));
        assertEquals("150", p.text(R.id.txt_coin));
        p.click(R.id.btn_next);

        // With only 10 coins, confirming the third product offers an AdCoinDialog and adds no
        // Bomb.
        PrefsStore.Holder.instance.putInt("coin_count", 10, true);
        p.click(R.id.btn_shop);
        ((RecyclerView) p.top().contentView.findViewById(R.id.recycler_product)).getChildAt(2).performClick();
        p.frames(800);
        p.click(R.id.btn_confirm);
        assertTrue(p.top() instanceof AdCoinDialog);
        assertEquals(0, MyApplication.instance.adCacheManager.getCount("Bomb"));
        p.finish();
    }

    @Test
    public void theCoinButtonGives150CoinsForAnAd() {
        PopPlay p = map();
        p.until(RetryPopup.class);
        p.click(R.id.btn_cancel);
        // The coin button's ad adds 150 to the 200 coins, making 350 both stored and shown.
        p.click(R.id.btn_coin);
        assertTrue(p.top() instanceof AdCoinDialog);
        p.click(R.id.btn_watch_ad);
        assertEquals(350, coins());
        assertEquals("350", p.text(R.id.txt_coin));
        p.finish();
    }

    @Test
    public void theWheelSpinsFreeOnceADayAndThenForAnAd() {
        PopPlay p = map();
        p.until(RetryPopup.class);
        // Play on the free spin; 4.5 s let the wheel stop and the result show, with one booster of
        // some kind won.
        p.click(R.id.btn_play);
        p.frames(4500);
        assertTrue(p.top() instanceof WheelResultDialog);
        assertEquals(1, boosters());
        p.click(R.id.btn_next);
        // Closing the prize goes on to the daily special.
        assertTrue(p.top() instanceof LivesPopup);
        p.click(R.id.btn_cancel);
        p.until(LevelPopup.class);
        p.click(R.id.btn_cancel);

        // On a second spin the same day, the wheel's play button reads the watch-ad string, and
        // the ad spin wins another booster.
        p.click(R.id.btn_wheel);
        assertTrue(p.top() instanceof WheelPopup);
        assertEquals(p.activity.getString(R.string.dialog_txt_watch), p.text(R.id.btn_play));
        p.click(R.id.btn_play);
        p.frames(4500);
        assertTrue(p.top() instanceof WheelResultDialog);
        assertEquals(2, boosters());
        p.finish();
    }

    @Test
    public void theDailySpecialGivesABoosterAnd30CoinsAfterItsCountdown() {
        // A last spin time of now marks today's free spin as used, so the map goes straight to the
        // daily special.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs_wheel", Context.MODE_PRIVATE).edit()
                .putLong("last_play_time", System.currentTimeMillis()).commit();
        PopPlay p = map();
        assertTrue(p.until(LivesPopup.class) instanceof LivesPopup);
        // After the special's 4.5 s countdown, the DailyResultDialog has given one booster and 30
        // coins: 200 + 30 = 230.
        p.frames(4500);
        assertTrue(p.top() instanceof DailyResultDialog);
        assertEquals(1, boosters());
        assertEquals(230, coins());
        p.click(R.id.btn_next);
        assertTrue(p.until(LevelPopup.class) instanceof LevelPopup);
        // Once claimed, CoinStore reports that nothing more can be claimed.
        assertFalse(new state.CoinStore(p.activity).canClaim());
        p.finish();
    }

    @Test
    public void settingsTurnMusicOffAndHomeLeavesTheGame() {
        PopPlay p = map();
        p.until(RetryPopup.class);
        p.click(R.id.btn_cancel);
        p.click(R.id.btn_setting);
        // The settings' music button clears musicEnabled, and the home button finishes the
        // activity.
        p.click(R.id.btn_music);
        assertFalse(MyApplication.instance.adLoadManager.musicEnabled);
        p.click(R.id.btn_home);
        assertTrue(p.activity.isFinishing());
        p.finish();
    }
}
