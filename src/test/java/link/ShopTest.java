/*
 * Robolectric tests of the link game's map screen, run against a game server started locally for
 * each test. Setup starts the server and the play harness, then waits until the shop list has
 * arrived from that server. Each test opens a dialog by clicking a map view and compares the
 * stored counts with the texts on screen. counts builds one string with both halves, so a single
 * assertion catches a purchase that was saved but not shown, or shown but not saved. The
 * remove-ads test sets a static billing flag, and teardown clears it so later tests see unpaid
 * billing again.
 */
package link;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.animal.game.MyApplication;
import com.puzzle.lucky.match.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ExitDialog2;
import app.dialog.PayFailedDialog;
import app.dialog.PaySuccessDialog;
import app.dialog.ShopDialog;
import billing.BillingConnector;
import gameserver.GameServer;
import prefs.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The link game's shop and remove-ads, from the map, as a new player (200 coins, 1 light, 1 refresh) uses them. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * These are adapter positions in the shop list. The title check in the first test confirms
     * that position 1 holds the Mega Pack.
     */
    private static final int SUPER_PACK = 0, MEGA_PACK = 1;
    /**
     * The server is started in setup and stopped in stop. It stays null only if start threw, which
     * is why stop checks for null.
     */
    private GameServer server;
    private LinkPlay p;

    @Before
    public void startWithTheServersShopList() throws Exception {
        server = GameServer.start();
        p = new LinkPlay();
        // This polls at most 100 times, 50 ms apart, so it waits about five seconds. Each pass
        // idles the main looper so that results posted from the server fetch are applied. The loop
        // ends as soon as the list is non-empty, and the next line then requires exactly six
        // items.
        for (int i = 0; i < 100 && p.activity.getShopItems().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(6, p.activity.getShopItems().size());
    }

    @After
    public void stop() {
        // The flag is static and outlives the test, so it must be reset here. Otherwise a paid
        // state would leak into the next test.
        BillingConnector.paidForTests = false;
        if (server != null) server.stop();
    }

    /**
     * This is the same singleton store the app writes to, so the assertions read what the app
     * saved.
     */
    private static PrefsStore prefs() {
        return PrefsStore.Holder.instance;
    }

    private ShopDialog openShop() {
        // Tapping the coin counter is how the map opens the shop dialog that mapMenuView holds.
        p.click(R.id.txt_coin);
        ShopDialog shop = p.activity.mapMenuView.shopDialog;
        assertTrue(shop.isShowing());
        return shop;
    }

    /** Scrolls the shop's list to a row and taps the row's price. */
    private static void tapPrice(ShopDialog shop, int position) {
        RecyclerView list = shop.findViewById(R.id.shop_content_rv);
        // Rows off screen have no bound holder, and findViewHolderForAdapterPosition would then
        // return null. Scrolling and idling first makes the row exist before it is clicked.
        list.scrollToPosition(position);
        LinkPlay.idle(100);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.amount_tv).performClick();
        // This idle lets the purchase update the header views before counts reads them.
        LinkPlay.idle(100);
    }

    /** Coins, themes, lights and refreshes as stored, then as the shop's header shows them. */
    private static String counts(ShopDialog shop) {
        int[] ids = {R.id.coin_amount_tv, R.id.change_theme_amount_tv, R.id.light_amount_tv, R.id.refresh_amount_tv};
        // The defaults of 0 coins and 1 theme apply when a key is missing. This gives "200 1 1 1 /
        // 200 1 1 1" for a new player, where the half before "/" is storage and the half after is
        // the header.
        StringBuilder s = new StringBuilder(prefs().getInt("coin_count", 0) + " " + prefs().getInt("change_theme_count", 1)
                + " " + MyApplication.instance.adRewardManager.queryItemNumber("Light")
                + " " + MyApplication.instance.adRewardManager.queryItemNumber("Rush") + " /");
        for (int id : ids) s.append(' ').append(((TextView) shop.findViewById(id)).getText());
        return s.toString();
    }

    @Test
    public void shopSellsPacksForCoinsAndRefusesTooFewCoinsAndUnpaidCash() {
        ShopDialog shop = openShop();
        RecyclerView list = shop.findViewById(R.id.shop_content_rv);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("200 1 1 1 / 200 1 1 1", counts(shop));

        // Mega Pack: +100 coins, +1 theme, +2 lights, +2 refreshes, for 150 coins.
        tapPrice(shop, MEGA_PACK);
        TextView title = list.findViewHolderForAdapterPosition(MEGA_PACK).itemView.findViewById(R.id.title_tv);
        assertEquals("Mega Pack", title.getText().toString());
        // The coins are 200 − 150 + 100 = 150. Themes go 1 + 1 = 2, and lights and refreshes go 1
        // + 2 = 3.
        assertEquals("150 2 3 3 / 150 2 3 3", counts(shop));
        tapPrice(shop, MEGA_PACK);
        // The second purchase gives 150 − 150 + 100 = 100 coins, and 2 → 3 themes, 3 → 5 lights
        // and 3 → 5 refreshes.
        assertEquals("100 3 5 5 / 100 3 5 5", counts(shop));
        // Now 100 coins is below the 150 price, so the purchase is refused with a toast and every
        // count stays the same.
        tapPrice(shop, MEGA_PACK);
        assertEquals("Sorry, not enough coins!", ShadowToast.getTextOfLatestToast());
        assertEquals("100 3 5 5 / 100 3 5 5", counts(shop));

        // Super Pack is paid in cash; the store isn't there, so nothing is paid or given.
        tapPrice(shop, SUPER_PACK);
        // With paidForTests still false, the cash purchase fails.
        assertEquals("Sorry, pay failed!", ShadowToast.getTextOfLatestToast());
        assertEquals("100 3 5 5 / 100 3 5 5", counts(shop));
    }

    @Test
    public void firstCloseOffersAVideoForAHundredCoins() {
        ShopDialog shop = openShop();
        // On the first close the shop stays open behind the coin offer.
        shop.findViewById(R.id.shop_close_img).performClick();
        LinkPlay.idle(100);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof ExitDialog2);
        assertTrue(offer.isShowing());
        assertTrue(shop.isShowing());
        assertEquals("+100", ((TextView) offer.findViewById(R.id.earn_coin_count_tv)).getText().toString());

        offer.findViewById(R.id.video_bg_view).performClick();
        // 500 ms is enough time for the rewarded video to complete. The coins become 200 + 100 =
        // 300, both in the shop header and in the map's own coin text.
        LinkPlay.idle(500);
        assertFalse(offer.isShowing());
        assertEquals(300, prefs().getInt("coin_count", 0));
        assertEquals("300 1 1 1 / 300 1 1 1", counts(shop));
        assertEquals("300", ((TextView) p.activity.findViewById(R.id.txt_coin)).getText().toString());
    }

    @Test
    public void removeAdsFailsUnpaidThenPaidHidesTheBanner() throws Exception {
        // The banner is still visible before any purchase.
        View banner = p.activity.findViewById(R.id.adView11);
        p.click(R.id.ll_ads_img);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed instanceof PayFailedDialog && failed.isShowing());
        assertFalse(prefs().getBoolean("ll_remove_ads", false));
        assertEquals(View.VISIBLE, banner.getVisibility());
        failed.findViewById(R.id.pay_failed_ok_tv).performClick();

        // With this flag set, the billing connector reports the purchase as paid.
        BillingConnector.paidForTests = true;
        p.click(R.id.ll_ads_img);
        // The purchase result arrives asynchronously, so this polls for the stored flag for up to
        // about five seconds, the same way setup waits.
        for (int i = 0; i < 100 && !prefs().getBoolean("ll_remove_ads", false); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success instanceof PaySuccessDialog && success.isShowing());
        assertTrue(prefs().getBoolean("ll_remove_ads", false));
        assertEquals(View.GONE, banner.getVisibility());
        // A successful purchase hides the remove-ads button as well as the banner.
        assertEquals(View.GONE, p.activity.findViewById(R.id.ll_ads_img).getVisibility());
    }
}
