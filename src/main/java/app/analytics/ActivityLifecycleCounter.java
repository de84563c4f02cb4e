/*
 * Counts started activities to tell when the app comes back to the foreground. On each such return
 * it does one of three things: nothing, launching the splash screen, or showing the app-open ad.
 * It then records whether the device has a network. onActivityStarted and onActivityStopped share
 * startedCount, so they must be called in pairs, and the foreground branch runs only when the
 * count goes from 0 to 1. The first foreground pass sets the application's isPaused flag, and that
 * flag is what sends later passes to the ad.
 */
package app.analytics;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.SplashActivity;

import app.anim.NetworkUtils;
import app.click.ApplicationHolder;

public final class ActivityLifecycleCounter extends ActivityLifecycleAdapter {
    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero means no activity
     * of the app is started.
     */
    public int startedCount = 0;
    /**
     * Must be an ApplicationHolder, because onActivityStarted casts it outside its try block and a
     * failed cast would not be caught.
     */
    public final ConfigCallback owner;

    public ActivityLifecycleCounter(ConfigCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // First started activity: the app came to the foreground
        if (startedCount++ == 0) {
            ApplicationHolder holder = (ApplicationHolder) owner;
            Log.d("AdMob..", "PointsCheck......toFront...");
            try {
                MyApplication app = holder.application;
                // While the app-open ad is already on screen, no splash or ad is started, but the
                // network check below still runs.
                if (!app.appOpenAdManager.isShowingAd) {
                    if (!app.isPaused && activity.isTaskRoot()) {
                        // A cold start opens on the launcher entry the user chose (the splash, the
                        // hub or the sheep game): no second splash is started over it. A later
                        // return shows the app-open ad below.
                        app.isPaused = true;
                    } else if (!app.isPaused) {
                        Intent intent = new Intent(MyApplication.currentActivity, SplashActivity.class);
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because the
                        // start goes through the application object rather than an activity.
                        intent.addFlags(268435456);
                        holder.application.startActivity(intent);
                        holder.application.isPaused = true;
                    } else {
                        // isPaused is already true here, so this is a return after the first
                        // foreground pass.
                        app.showAppOpenAd(MyApplication.currentActivity, null);
                    }
                }
                try {
                    // isLoaded ends true only when the network type reads "no network"; an
                    // exception here leaves it unchanged.
                    if (NetworkUtils.getNetworkType(MyApplication.currentActivity).equals("no network")) {
                        MyApplication.instance.isLoaded = true;
                    } else {
                        MyApplication.instance.isLoaded = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The pre-decrement pairs with the post-increment in onActivityStarted, so the last stop
        // brings the count back to exactly 0.
        if (--startedCount == 0) {
            Log.d("AdMob..", "PointsCheck......toBack...");
        }
    }
}
