package fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.animal.game.puzzle.activity.FantasyGameMapActivity;
import com.cyrenex.animal.game.puzzle.activity.FantasyGetCoinActivity;
import com.cyrenex.animal.game.puzzle.activity.FantasyLoginActivity;
import com.puzzle.lucky.match.R;

import java.io.FileOutputStream;

import jalrania.ClearGameDatabaseHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import prefs.PrefsStore;

/** The match-3 screens as a player goes through them: title, level map, coin shop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Match3ScreensTest {
    @Test
    public void titleSeedsBoostersAndOpensTheMap() {
        FantasyLoginActivity login = Robolectric.buildActivity(FantasyLoginActivity.class).setup().get();
        // The first launch gives 3 of each booster.
        for (int tool = 0; tool < 3; tool++) {
            assertEquals(3, ClearGameDatabaseHolder.database.toolDao().getByType(tool).count);
        }
        login.findViewById(R.id.play_bt).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FantasyGameMapActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void mapShowsCountersAndCoinShopExchangesCoins() throws Exception {
        PrefsStore.Holder.instance.put("coin_count", 320, false);
        PrefsStore.Holder.instance.put("light_count", 2, false);
        FantasyGameMapActivity map = Robolectric.buildActivity(FantasyGameMapActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("320", ((TextView) map.findViewById(R.id.coin_count_tv)).getText().toString());
        RecyclerView levels = map.findViewById(R.id.recycler_puzzle_map);
        assertEquals(15, levels.getAdapter().getItemCount());
        View root = map.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/match3-map.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Level 1 is open: its tap shows the level's tips dialog with its number.
        levels.findViewHolderForAdapterPosition(14).itemView.findViewById(R.id.btn_level_1).performClick();
        android.app.Dialog tips = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof dialog3.LevelTipsDialog && tips.isShowing());
        assertEquals("Level 1", ((TextView) tips.findViewById(R.id.level_title_tv)).getText().toString());
        tips.dismiss();

        map.findViewById(R.id.coin_count_tv).performClick();
        Intent shop = shadowOf(map).getNextStartedActivity();
        assertEquals(FantasyGetCoinActivity.class.getName(), shop.getComponent().getClassName());
        FantasyGetCoinActivity coins = Robolectric.buildActivity(FantasyGetCoinActivity.class, shop).setup().get();
        // 300 coins buy 5 lightning; the 500 bundle is then out of reach and changes nothing.
        coins.findViewById(R.id.lightning_5_coin_fl).performClick();
        coins.findViewById(R.id.lightning_10_coin_fl).performClick();
        assertEquals(20, PrefsStore.Holder.instance.getInt("coin_count", 0));
        assertEquals(7, PrefsStore.Holder.instance.getInt("light_count", 0));
        assertEquals("7", ((TextView) coins.findViewById(R.id.lightning_count_tv)).getText().toString());
    }
}
