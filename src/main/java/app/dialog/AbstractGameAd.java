/*
 * A full-screen, non-cancelable dialog built on top of the running level's GameView. Its two
 * buttons both lead to onClick, and every path ends in resume(), which closes the dialog and
 * restarts the game; addTime first raises the level's time. The caller passes today's show count
 * in adShowCount, and the dialog raises and stores it after each completed rewarded video. The
 * count picks which of the two ad managers is used on the next watch click.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.cyrenex.animal.game.http.bean.LPAdTypeData;
import com.cyrenex.animal.game.lianlian.view.GameView;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.puzzle.lucky.match.R;

import adcallback.AdActionCallback;
import app.ads2.RewardedAdManager;
import app.ads3.RewardVideoAdManager;
import prefs.PrefsStore;

/**
 * The add-time offer of a timed level: a rewarded ad gives 180 more seconds; declining, or an ad
 * that fails, lets the level go on as it was. The ad network is chosen as elsewhere: TopOn for
 * country type 1 or once today's AdMob shows pass the configured count, AdMob otherwise.
 */
public abstract class AbstractGameAd extends Dialog implements View.OnClickListener {
    /**
     * Added to both remainingTime and timeLimit: 20 left of 120 becomes 200 of 300.
     */
    public static final int EXTRA_SECONDS = 180;
    public final GameActivity activity;
    public final GameView gameView;
    public final LPAdTypeData adData;
    /**
     * Mutable, because a completed video raises it; compared with the config's count to pick the
     * ad manager.
     */
    public int adShowCount;

    public AbstractGameAd(GameActivity activity, GameView gameView, LPAdTypeData adData, int adShowCount) {
        super(activity, R.style.dialogFull);
        this.activity = activity;
        this.gameView = gameView;
        this.adData = adData;
        this.adShowCount = adShowCount;
        setContentView(R.layout.dialog_add_time_lian);
        // The back key cannot close it, so the level only goes on through a button.
        setCancelable(false);
        findViewById(R.id.add_time_watch_tv).setOnClickListener(this);
        findViewById(R.id.add_time_close_tv).setOnClickListener(this);
    }

    /** The reward: more time, and the level goes on. */
    public final void addTime() {
        gameView.remainingTime += EXTRA_SECONDS;
        gameView.timeLimit += EXTRA_SECONDS;
        resume();
    }

    /**
     * Dismisses before startGame so the level runs with no dialog over it.
     */
    public final void resume() {
        dismiss();
        gameView.startGame();
    }

    /**
     * A failed ad still resumes, so the level never stays stopped after a failure.
     */
    private void showFailed() {
        Toast.makeText(activity, R.string.ll_reward_video_show_failed, Toast.LENGTH_SHORT).show();
        resume();
    }

    @Override
    public void onClick(View v) {
        // Any click that is not the watch button, meaning the close text, resumes without a
        // reward.
        if (v.getId() != R.id.add_time_watch_tv) {
            resume();
        } else if (adData != null && ((adData.getCountryAdType() != null && adData.getCountryAdType() == 1)
                || (adData.getAdmobCount() != null && adShowCount > adData.getAdmobCount()))) {
            // Chosen when adData exists and its country type is 1, or today's count passes the
            // configured one. For example, with a configured count of 3, a count of 4 takes this
            // branch and a count of 3 takes the other; a null adData, or null config values, also
            // go to the other.
            RewardVideoAdManager.getInstance(activity).showAd(activity, new AdActionCallback() {
                @Override public void onSuccess() { addTime(); }
                @Override public void onFailed() { showFailed(); }
                @Override public void onClosed() { }
            });
        } else {
            // Loads first; the listener is set and the video shown only after the load succeeds.
            RewardedAdManager.getInstance().loadAd(activity, new RewardedAdManager.RewardedLoadListener() {
                @Override
                public void onAdLoadSuccess() {
                    // Set before showAd, so this video's callbacks reach this dialog.
                    RewardedAdManager.getInstance().interstitialListener = new RewardedAdManager.RewardedListener() {
                        @Override
                        public void onCompleted() {
                            // Pre-increment stores the new count: a count of 2 stores 3, and the
                            // field holds 3 for the next click.
                            PrefsStore.Holder.instance.put("club_admob_ad_today_show_times", ++adShowCount, false);
                            addTime();
                        }
                        @Override public void onDismissed() { }
                        @Override public void onFailed() { showFailed(); }
                    };
                    RewardedAdManager.getInstance().showAd(activity);
                }

                @Override
                public void onAdLoadFailed() {
                    // A load failure shows the toast and resumes the level.
                    showFailed();
                }
            });
        }
    }
}
