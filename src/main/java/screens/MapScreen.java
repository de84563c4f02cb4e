/*
 * Level-map fragment. It reads star counts from STAR_TABLE, derives the highest unlocked level
 * from the row count, and shows five entries in a reversed vertical list with settings, shop,
 * coin, wheel and lives controls. Depending on static flags on the main activity, it either jumps
 * straight into a GameScreen or, after 800 ms, lets PopupRunner offer the wheel, the daily reward
 * or the next level. Popups avoid stacking by checking the shown flags of the popup fields before
 * opening another. The static unlockedLevels is shared with LevelAdapter and PopupRunner.
 */
package screens;

import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.PopMainActivity;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;

import app.analytics.AnalyticsLogger;
import app.ui.overlay.LayoutAwareFragment;
import popup.AdCoinDialog;
import popup.LivesAdDialog;
import popup.ShopDialog;
import popup.WheelDialog;
import prefs.PrefsStore;
import state.CoinStore;
import state.GameState;
import state.WheelState;
import storage.ItemStore;
import app.anim.TransitionOverlay;
import app.anim.ViewEffects;

import java.util.ArrayList;
import java.util.Collections;

public class MapScreen extends LayoutAwareFragment implements View.OnClickListener, TransitionOverlay.TransitionListener {

    /**
     * Static, so it survives this fragment. It equals the star-row count plus one, so 3 rows
     * unlock level 4. It is recomputed in onViewCreated except on the paused branch, which reuses
     * the earlier value.
     */
    public static int unlockedLevels;

    public ItemStore database;

    public GameState lives;
    public WheelState wheelState;

    public CoinStore coinStore;

    /**
     * One entry per STAR_TABLE row, taken from column 1.
     */
    public ArrayList<Integer> stars;

    public LivesAdDialog activePopup = null;
    public LevelPopup levelPopup = null;
    public WheelDialog wheelPopup = null;
    public LivesPopup livesPopup = null;


    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        database = MyApplication.instance.adCacheManager;
        lives = ((PopMainActivity) getGameActivity()).gameHelper;
        wheelState = new WheelState(getGameActivity());
        coinStore = new CoinStore(getGameActivity());


        stars = getArrayStar();
        final ImageButton btnSetting = (ImageButton) getView().findViewById(R.id.btn_setting);
        final ImageButton btnShop = (ImageButton) getView().findViewById(R.id.btn_shop);
        final ImageButton btnCoin = (ImageButton) getView().findViewById(R.id.btn_coin);
        final ImageButton btnWheel = (ImageButton) getView().findViewById(R.id.btn_wheel);

        btnSetting.setOnClickListener(this);
        btnShop.setOnClickListener(this);
        btnCoin.setOnClickListener(this);
        btnWheel.setOnClickListener(this);

        ViewEffects.attachPressListener(btnSetting);
        ViewEffects.attachPressListener(btnShop);
        ViewEffects.attachPressListener(btnCoin);
        ViewEffects.attachPressListener(btnWheel);

        final TextView txtLives = (TextView) getView().findViewById(R.id.txt_lives);
        txtLives.setOnClickListener(this);
        ViewEffects.attachPressListener(txtLives);


        // Five entries, 0 to 4, reversed to 4…0 so the first row of the list holds the last index.
        final ArrayList<Integer> levels = new ArrayList<>(30);
        for (int i = 0; i < 5; ++i)
            levels.add(i);
        Collections.reverse(levels);
        final LevelAdapter adapter = new LevelAdapter(this, getActivity(), levels, stars);

        final RecyclerView recycler = (RecyclerView) getView().findViewById(R.id.recycler_map);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);


        updateCoinText();


        // The order of checks matters. paused wins and reopens the game at the previous
        // unlockedLevels without recomputing it. firstRun and muted each clear their flag and open
        // the game at the new level. Otherwise the map stays and PopupRunner runs after 800 ms.
        // Clearing each flag stops a later visit to the map from jumping straight into the game
        // again.
        if (PopMainActivity.paused) {
            PopMainActivity.paused = false;
            getGameActivity().showContentFragment(GameScreen.newInstance(unlockedLevels));
        } else if (PopMainActivity.firstRun) {
            unlockedLevels = stars.size() + 1;
            PopMainActivity.firstRun = false;
            getGameActivity().showContentFragment(GameScreen.newInstance(unlockedLevels));
        } else if (PopMainActivity.muted) {
            unlockedLevels = stars.size() + 1;
            PopMainActivity.muted = false;
            getGameActivity().showContentFragment(GameScreen.newInstance(unlockedLevels));
        } else {
            unlockedLevels = stars.size() + 1;
            view.postDelayed(new PopupRunner(this), 800);
        }
        // Logged on every branch, with the level appended, for example open_bubble_game_4.
        AnalyticsLogger.logEvent("open_bubble_game_" + unlockedLevels);
    }

    public final void updateCoinText() {
        final TextView txtCoin = (TextView) getView().findViewById(R.id.txt_coin);
        // The coin count comes from preferences, and 0 is shown when none is stored.
        txtCoin.setText(String.valueOf(PrefsStore.Holder.instance.getInt("coin_count", 0)));
    }

    @Override
    public final void onGlobalLayout2() {
        // Scroll target: unlockedLevels 10 gives 10/7 + 1 = 2 and position 3. Levels 0 to 6 give
        // position 4, and 28 to 30 give position 0. Above 30 there is no scroll.
        if (unlockedLevels <= 30) {
            final int load = (unlockedLevels / 7) + 1;
            final int location = 5 - load;

            final RecyclerView recycler = (RecyclerView) getView().findViewById(R.id.recycler_map);
            recycler.scrollToPosition(location);
        }
    }

    @Override
    public final void onLayoutReady() {
        // When layout is ready, the settings dialog whose home action finishes the activity is
        // shown.
        showPopup(new ExitScreen(this, getGameActivity()));
    }

    @Override
    public final void onHidden() {
        // Once hidden, the map is replaced by the menu.
        getGameActivity().showContentFragment(new MenuScreen());
    }


    private ArrayList<Integer> getArrayStar() {
        final ArrayList<Integer> list = new ArrayList<>();
        // Each row adds its column 1 value. An empty table gives an empty list, so unlockedLevels
        // becomes 1.
        final Cursor cursor = database.getReadableDatabase().rawQuery("SELECT * FROM STAR_TABLE", null);
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getInt(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Does not stack: returns while a level, reward or wheel popup is shown (a level popup that
     * is closing no longer counts).
     */
    public final void showLivesPopup() {
        if (levelPopup != null && levelPopup.shown && !levelPopup.hidden)
            return;
        if (livesPopup != null && livesPopup.shown)
            return;
        if (wheelPopup != null && wheelPopup.shown)
            return;

        // Kept in activePopup so the wheel, reward and level guards can see it.
        activePopup = new ResultScreenChildB(this, getGameActivity());
        showPopup(activePopup);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (lives != null) {
            // Saves lives, remaining millis and end time to preferences, then cancels the
            // countdown. onResume hands back to lives.refresh().
            lives.prefs.edit().putInt("lives", lives.lives).putLong("millis_left", lives.millisLeft).putLong("end_time", lives.endTime).apply();
            final CountDownTimer timer = lives.timer;
            if (timer != null)
                timer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (lives != null)
            lives.refresh();
        // Refreshed here so coin changes made elsewhere show on return.
        updateCoinText();
    }

    @Override
    public final void onClick(final View view) {
        final int viewId = view.getId();

        if (viewId == R.id.btn_setting) {
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
            showPopup(new ExitScreen(this, getGameActivity()));

        } else if (viewId == R.id.btn_shop) {
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
            showPopup(new MapShopDialog(this, getGameActivity()));

        } else if (viewId == R.id.btn_coin) {
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
            // After the ad reward is claimed, the coin label is refreshed.
            showPopup(new AdCoinDialog(getGameActivity()) {
                @Override
                public final void onRewardClaimed() {
                    MapScreen.this.updateCoinText();
                }
            });

        } else if (viewId == R.id.btn_wheel) {
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
            // The wheel does not open over a level, lives-ad or reward popup.
            if (levelPopup != null && levelPopup.shown)
                return;
            if (activePopup != null && activePopup.shown)
                return;
            if (livesPopup != null && livesPopup.shown)
                return;

            showPopup(wheelPopup = new WheelPopup(this, getGameActivity(), wheelState));

        } else if (viewId == R.id.txt_lives) {
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
            // The lives popup opens only when lives.lives is not 5.
            if (lives != null && lives.lives != 5)
                showLivesPopup();
        }
    }


    /**
     * Shows the daily-reward popup unless the lives-ad, wheel or level popup is open. It is stored
     * in livesPopup so the other guards see it.
     */
    public static void showRewardPopup(final MapScreen owner) {
        if (owner.activePopup != null && owner.activePopup.shown)
            return;
        if (owner.wheelPopup != null && owner.wheelPopup.shown)
            return;
        if (owner.levelPopup != null && owner.levelPopup.shown)
            return;

        owner.showPopup(owner.livesPopup = new LivesPopup(owner, owner.getGameActivity(), owner.coinStore));
    }

    public static void openLevel(final MapScreen owner, final int level) {
        // Levels above 30 open nothing, and nothing opens while the lives-ad or wheel popup shows.
        // The same number is passed as both levelIndex and level.
        if (level > 30)
            return;

        if (owner.activePopup != null && owner.activePopup.shown)
            return;
        if (owner.wheelPopup != null && owner.wheelPopup.shown)
            return;

        final int levelIndex = level;

        owner.showPopup(owner.levelPopup = new LevelPopup(owner, owner.getGameActivity(), levelIndex, level));
    }

    /** The shop opened from the map; a purchase shows on the map's coins. */
    public static final class MapShopDialog extends ShopDialog {
        public final MapScreen owner;

        public MapShopDialog(final MapScreen owner, final GameActivity activity) {
            super(activity);
            this.owner = owner;
        }
    }

    /** The lives-for-an-ad offer opened from the map; a life won shows on the map's lives. */
    public static final class ResultScreenChildB extends LivesAdDialog {
        public final MapScreen mapScreen;

        public ResultScreenChildB(final MapScreen mapScreen, final GameActivity activity) {
            super(activity);
            this.mapScreen = mapScreen;
        }
    }
}
