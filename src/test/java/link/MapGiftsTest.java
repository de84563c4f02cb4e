/*
 * Robolectric tests of the map's gifts: the spin wheel, the three video gift boxes and the level
 * milestone gifts, each played through clicks. holdings() takes a snapshot of coins, Light, Rush
 * and theme changes, and each test compares snapshots taken before and after a tap. Dialogs are
 * looked up as the latest one ShadowDialog recorded, so each lookup has to follow the click that
 * opened its dialog. Ad shows are checked through the stored "club_admob_ad_today_show_times"
 * count.
 */
package link;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.http.bean.LPAdTypeData;
import com.cyrenex.animal.game.lianlian.data.LLLevelGiftData;
import com.google.gson.Gson;
import com.puzzle.lucky.match.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.ads3.RewardVideoAdManager;
import app.analytics.LevelGiftHelper;
import app.dialog.BoosterDialog;
import app.dialog.LockedGiftDialog;
import app.dialog.UnlockedGiftDialog;
import game.lianlian.ui.LevelGiftAdapter;
import prefs.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapGiftsTest {
    private static final PrefsStore PREFS = PrefsStore.Holder.instance;

    private static int items(String name) {
        // Counts of Light and Rush come from the app's ad reward manager, not from PrefsStore.
        return MyApplication.instance.adRewardManager.queryItemNumber(name);
    }

    /** Coins, Light, Rush and theme changes the player holds. */
    private static int[] holdings() {
        // The order is fixed: index 0 coins, 1 Light, 2 Rush, 3 theme changes. The gain array and
        // the video-gift slot use the same indices. Theme changes default to 1 when nothing is
        // stored.
        return new int[] {PREFS.getInt("coin_count", 0), items("Light"), items("Rush"), PREFS.getInt("change_theme_count", 1)};
    }

    private static void tap(View v) {
        // After the click, 600 ms of main-looper time lets posted work and short animations finish
        // before the test reads any state.
        v.performClick();
        LinkPlay.idle(600);
    }

    /** Spins the open wheel, then checks the prize the booster shows is what the player got. */
    private static void spinAndCheckPrize(Dialog wheel) {
        int[] before = holdings();
        tap(wheel.findViewById(R.id.btn_play));
        // Five seconds of looper time let the wheel stop and close before the booster dialog is
        // read.
        LinkPlay.idle(5000);
        assertFalse(wheel.isShowing());
        Dialog booster = ShadowDialog.getLatestDialog();
        assertTrue(booster instanceof BoosterDialog && booster.isShowing());
        // The prize is identified by the resource its image was created from. For example, coins50
        // means coins must rise by exactly 50 while the other three holdings stay equal.
        int shown = shadowOf(((ImageView) booster.findViewById(R.id.image_booster)).getDrawable()).getCreatedFromResId();
        int[] gain = new int[4];
        if (shown == R.mipmap.coins30) gain[0] = 30;
        else if (shown == R.mipmap.coins50) gain[0] = 50;
        else if (shown == R.mipmap.shop_light) gain[1] = 1;
        else if (shown == R.mipmap.shop_rush) gain[2] = 1;
        else if (shown == R.mipmap.ll_turntable_result_change_theme_img) gain[3] = 1;
        // An image outside these five leaves every gain at zero and fails here; otherwise an
        // unchanged holding would pass the checks below.
        assertTrue("a known prize is shown", gain[0] + gain[1] + gain[2] + gain[3] > 0);
        int[] after = holdings();
        // Every holding must change by exactly its gain, so a prize granted twice or to the wrong
        // holding fails.
        for (int i = 0; i < 4; i++) assertEquals("holding " + i, before[i] + gain[i], after[i]);
        tap(booster.findViewById(R.id.btn_next));
        assertFalse(booster.isShowing());
    }

    @Test
    public void wheelFirstSpinIsFreeTheNextNeedsAnAdAndEachGrantsTheShownPrize() {
        LinkPlay p = new LinkPlay();
        p.click(R.id.map_zhuanpan);
        Dialog wheel = ShadowDialog.getLatestDialog();
        // A hidden video badge marks the first spin as free.
        assertEquals(View.GONE, wheel.findViewById(R.id.image_video).getVisibility());
        spinAndCheckPrize(wheel);

        p.click(R.id.map_zhuanpan);
        Dialog paid = ShadowDialog.getLatestDialog();
        // The second click must open a new dialog instance, not reopen the first.
        assertTrue(paid != wheel && paid.isShowing());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.image_video).getVisibility());
        spinAndCheckPrize(paid);
        // Only the paid spin showed an ad, so the count is 1.
        assertEquals(1, PREFS.getInt("club_admob_ad_today_show_times", 0));
    }

    @Test
    public void aPaidSpinWhoseVideoIsNotShownSetsThePlayButtonBackForAnotherTry() {
        LinkPlay p = new LinkPlay();
        p.click(R.id.map_zhuanpan);
        spinAndCheckPrize(ShadowDialog.getLatestDialog());
        // The country's ad type sends the spin to the video manager, which has no video ready.
        p.activity.mapMenuView.adInfo = new Gson().fromJson("{\"countryAdType\":1}", LPAdTypeData.class);
        RewardVideoAdManager.getInstance(p.activity).rewardVideoAd = null;
        p.click(R.id.map_zhuanpan);
        Dialog paid = ShadowDialog.getLatestDialog();
        // Tapping play with no video loaded must leave the wheel open and unspun.
        tap(paid.findViewById(R.id.btn_play));
        assertTrue(paid.isShowing());
        // The spinner is hidden and the video badge shown again, so the player can tap once more.
        assertEquals(View.GONE, paid.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.image_video).getVisibility());
        // The video has loaded again meanwhile, so the next tap shows it and spins.
        spinAndCheckPrize(paid);
        // Its revenue is reported under the video's own ad unit.
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            // reported turns true if any Analytics log line is an ad_revenue event naming the
            // reward placement id.
            reported |= item.msg.startsWith("ad_revenue") && item.msg.contains("ad_unit_id=YOUR_REWARD_PLACEMENT_ID");
        }
        assertTrue(reported);
    }

    @Test
    public void videoGiftsOpenAsOneFreeAndTwoByAdEachGrantedOnce() {
        LinkPlay p = new LinkPlay();
        p.click(R.id.video_gift_img);
        Dialog gifts = ShadowDialog.getLatestDialog();
        RecyclerView rows = gifts.findViewById(R.id.video_gift_rv);
        // The list always holds three gift boxes.
        assertEquals(3, rows.getAdapter().getItemCount());
        tap(rows.getChildAt(0)); // the first tap opens the three boxes
        int free = 0;
        // Exactly one box hides its ad badge, meaning it opens without an ad.
        for (int i = 0; i < 3; i++) if (rows.getChildAt(i).findViewById(R.id.gift_ad_img).getVisibility() == View.GONE) free++;
        assertEquals(1, free);

        for (int i = 0; i < 3; i++) {
            View row = rows.getChildAt(i);
            // The count text is trimmed, its first character dropped, and the rest parsed as the
            // amount to expect.
            int amount = Integer.parseInt(((TextView) row.findViewById(R.id.gift_count_tv)).getText().toString().trim().substring(1));
            int kind = shadowOf(((ImageView) row.findViewById(R.id.gift_state_img)).getDrawable()).getCreatedFromResId();
            // The box's icon picks which holding it feeds: the bulb icon is Light (slot 1), the
            // refresh icon is Rush (slot 2), and any other icon is coins (slot 0).
            int slot = kind == R.mipmap.light_bulb_num ? 1 : kind == R.mipmap.refresh_num ? 2 : 0;
            int before = holdings()[slot];
            tap(row);
            // The dialog stays open after a claim, so the remaining boxes can be tapped from it.
            assertEquals(before + amount, holdings()[slot]);
            assertTrue(gifts.isShowing());
            tap(rows.getChildAt(i)); // claimed: a second tap gives nothing
            assertEquals(before + amount, holdings()[slot]);
        }
        // Two of the three boxes needed an ad, so two shows are counted.
        assertEquals(2, PREFS.getInt("club_admob_ad_today_show_times", 0));
    }

    /** The milestone row of the gift at this level, scrolled into view. */
    private static View milestone(RecyclerView list, int level) {
        // Finds the adapter position whose gift has this level and scrolls to it. The 100 ms idle
        // lets the RecyclerView lay out that row; without the scroll, an off-screen row would have
        // no view holder to return.
        LevelGiftAdapter adapter = (LevelGiftAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.gifts.get(i).getLevel() == level) {
                list.scrollToPosition(i);
                LinkPlay.idle(100);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // Fails the test when no gift in the list has the given level.
        throw new AssertionError("no gift at level " + level);
    }

    private static String storedStatus(int level) {
        // Reads the status LevelGiftHelper keeps for the gift at this level; returns null if no
        // gift has that level.
        for (LLLevelGiftData g : LevelGiftHelper.INSTANCE.getLevelGiftList()) if (g.getLevel() == level) return g.getStatus();
        return null;
    }

    @Test
    public void levelGiftsDueAreClaimedOnceFromTheListOrTheBoardAndLaterOnesSayWhenTheyOpen() {
        LinkPlay.wonLevels(1, 5); // the gifts of levels 3 and 6 are due, the next is at level 10
        LinkPlay p = new LinkPlay();
        int light = items("Light");
        p.click(R.id.map_maplist);
        RecyclerView list = p.activity.findViewById(R.id.recycler_tap_lian);
        // Level 10 is not reached yet, so its row hides the claim button and shows the lock.
        assertEquals(View.GONE, milestone(list, 10).findViewById(R.id.btn_tap_click_get).getVisibility());
        assertEquals(View.VISIBLE, milestone(list, 10).findViewById(R.id.image_tap_suo).getVisibility());
        tap(milestone(list, 3).findViewById(R.id.btn_tap_click_get));
        // Claiming the level-3 gift adds two Light.
        assertEquals(light + 2, items("Light"));
        assertEquals(View.GONE, milestone(list, 3).findViewById(R.id.btn_tap_click_get).getVisibility());

        p.startLevel(); // level 6
        // The level-6 gift is due but still unclaimed, so the board's gift button opens the
        // unlocked dialog.
        p.click(R.id.next_gift_img);
        Dialog unlocked = ShadowDialog.getLatestDialog();
        assertTrue(unlocked instanceof UnlockedGiftDialog && unlocked.isShowing());
        tap(unlocked.findViewById(R.id.claim_tv));
        assertFalse(unlocked.isShowing());
        // Claiming it stores path style 1 and marks the gift received. The level-3 gift keeps its
        // received status, and Light is unchanged, so it is not granted a second time.
        assertEquals("ll_level_gift_type_path_1", PREFS.getString("ll_current_use_path_style", null));
        assertEquals("ll_level_gift_status_received", storedStatus(6));
        assertEquals("ll_level_gift_status_received", storedStatus(3));
        assertEquals(light + 2, items("Light"));

        p.click(R.id.next_gift_img);
        // With the gifts at levels 3 and 6 claimed, the next one is locked and the dialog names
        // level 10.
        Dialog locked = ShadowDialog.getLatestDialog();
        assertTrue(locked instanceof LockedGiftDialog && locked.isShowing());
        assertEquals("Opens at level 10", ((TextView) locked.findViewById(R.id.level_open_tv)).getText().toString());
    }
}
