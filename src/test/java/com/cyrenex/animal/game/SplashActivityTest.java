/*
 * Runs SplashActivity under Robolectric until it starts the next activity, once with a local
 * GameServer answering its fetches and once without one. The tests check the coins, lights and
 * turntables it seeds, the level database, and the config, ad-type and client-IP values the
 * fetches store. They also check that coming back to the game shows exactly one app-open ad and
 * starts no other activity. Fetch results are written on other threads, so they are polled with
 * waitFor instead of read straight away.
 */
package com.cyrenex.animal.game;

import android.content.Intent;
import android.os.Looper;

import com.cyrenex.animal.game.lianlian.LianMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import belnenix.LevelCatalog;
import gameserver.GameServer;
import prefs.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Only the first test starts a server; stopServer stops it after each test if it was set.
     */
    private GameServer server;
    private ActivityController<SplashActivity> splash;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Runs the splash until it moves on, and gives the game screen it starts. */
    private Intent runSplash() throws InterruptedException {
        // Every media source reports a length of 1 s to the shadow media player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // Allows up to 100 steps of 200 ms, 20 s of main-looper time, for the splash to start
        // another activity.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    /** The fetches answer on other threads: waits for key's value to hold part. */
    private static String waitFor(String key, String part) throws InterruptedException {
        PrefsStore prefs = PrefsStore.Holder.instance;
        // String.valueOf turns a missing value into "null", so contains can be called before
        // anything is written. The wait is at most 100 sleeps of 50 ms, 5 s, and the value is
        // returned as it is then, which may be null.
        for (int i = 0; i < 100 && !String.valueOf(prefs.getString(key, null)).contains(part); i++) Thread.sleep(50);
        return prefs.getString(key, null);
    }

    @Test
    public void startSeedsFetchesConfigAndOpensTheLinkGame() throws Exception {
        server = GameServer.start();
        Intent next = runSplash();
        assertEquals(LianMainActivity.class.getName(), next.getComponent().getClassName());

        PrefsStore prefs = PrefsStore.Holder.instance;
        // The splash seeds 200 coins, 5 lights and 1 turntable.
        assertEquals(200, prefs.getInt("coin_count", 0));
        assertEquals(5, prefs.getInt("light_count", 0));
        assertEquals(1, prefs.getInt("turntable_count", 0));
        // Difficulty 2 holds 30 levels, and level 31 has state 0.
        assertEquals(30, LevelCatalog.getDatabase().levelDao().getLevelsByDifficulty(2).size());
        assertEquals(0, LevelCatalog.getDatabase().levelDao().getLevel(31).state);

        assertTrue(waitFor("ll_game_config_data", "\"totalLevel\":30").contains("\"totalLevel\":30"));
        assertTrue(waitFor("lp_ad_type_data", "admobCount").contains("\"admobCount\":20"));
        assertEquals("127.0.0.1", waitFor("lp_public_client_ip", "127"));
        // The server records each request path, so this shows the config was fetched from it.
        assertTrue(server.requests.contains("/747f8942/lp/link/api/game/config"));
        // The home link is also written on another thread, so it is polled for up to 5 s.
        for (int i = 0; i < 100 && storage.PrefsManager.getString("FUn_Game_home_link") == null; i++) Thread.sleep(50);
        assertEquals("https://h5.games.example/home", storage.PrefsManager.getString("FUn_Game_home_link"));
    }

    @Test
    public void withoutTheServerTheSplashStillFinishesOnDefaults() throws Exception {
        Intent next = runSplash();
        assertEquals(LianMainActivity.class.getName(), next.getComponent().getClassName());
        // The failed config fetch falls back to the built-in config of 1000 levels.
        Thread.sleep(500);
        assertTrue(PrefsStore.Holder.instance.getString("ll_game_config_data", "").contains("\"totalLevel\":1000"));
        assertEquals(null, PrefsStore.Holder.instance.getString("lp_public_client_ip", null));
    }

    private static long appOpenShows() {
        // Counts the lines logged under the ad tag that start with "show AppOpenAd".
        return ShadowLog.getLogsForTag("StandInAds").stream().filter(l -> l.msg.startsWith("show AppOpenAd")).count();
    }

    @Test
    public void comingBackToTheGameShowsTheAppOpenAdOnly() throws Exception {
        Intent next = runSplash();
        ActivityController<LianMainActivity> game = Robolectric.buildActivity(LianMainActivity.class, next).setup();
        // The splash is destroyed so that only the game activity is left, and the ad count before
        // the game comes back is kept for comparison.
        splash.pause().stop().destroy();
        long shown = appOpenShows();
        // Stopping the game and then restarting, starting and resuming it, as when a player comes
        // back, must add exactly one app-open ad and start no other activity.
        game.pause().stop();
        game.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, appOpenShows());
        assertEquals(null, shadowOf(game.get()).getNextStartedActivity());
    }
}
