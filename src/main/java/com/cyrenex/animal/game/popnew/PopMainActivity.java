package com.cyrenex.animal.game.popnew;

import android.os.Bundle;

import app.ads2.RewardedInterstitialManager;
import app.analytics.AnalyticsLogger;
import app.level.LevelParser;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.puzzle.lucky.match.R;
import state.GameState;
import screens.MapScreen;

public class PopMainActivity extends GameActivity {

    // Paused, muted or run for the first time?
    public static boolean firstRun = true;
    /**
     * These are static, so they outlive a recreated activity; onCreate resets all three each time.
     */
    public static boolean paused, muted;

    // Helpers
    public GameState gameHelper;


    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);

        // The theme must be set before setContentView inflates the layout, or the views would not
        // pick it up.
        setTheme(R.style.Theme_AnimalsPop);
        // Called during onCreate, this replaces the default opening animation with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        setContentView(R.layout.activity_main);

        containerViewId = R.id.container;

        // Initialize variables
        firstRun = true;
        paused = false;
        muted = false;

        contentFragment = new LevelParser(this);


        gameHelper = new GameState(this);


        // If starting for the first time
        if (instance == null) {

            // Show the map screen
            showContentFragment(new MapScreen());
            // Start audio track
            MyApplication.instance.adLoadManager.playMusic(R.raw.happy_and_joyful_children);
        }

        // Load fullscreen adView
        RewardedInterstitialManager.getInstance().loadAd(this);

        // Track analytics
        AnalyticsLogger.logEvent("open_bubble_game");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Stop the audio track, unless a configuration change recreates the activity: the new
        // one, started with saved state, resumes the music and keeps the sounds
        if (MyApplication.instance.adLoadManager != null && !isChangingConfigurations()) {
            // Music is stopped before the shared manager is released.
            MyApplication.instance.adLoadManager.stopMusic();
            MyApplication.instance.adLoadManager.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pause the audio track
        if (MyApplication.instance.adLoadManager != null)
            MyApplication.instance.adLoadManager.pauseMusic();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Resume the audio track
        if (MyApplication.instance.adLoadManager != null)
            MyApplication.instance.adLoadManager.resumeMusic();
    }
}
