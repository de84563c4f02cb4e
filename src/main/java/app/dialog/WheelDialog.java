/*
 * Prize wheel dialog: a tap on play either spends the daily free spin or, when none is left,
 * requests a rewarded ad through one of two managers, whose callbacks call spinWheel or
 * showPlayIdle. spinWheel hides the controls, turns the wheel image 720 to 1079 degrees over four
 * seconds, and at the end maps the landing angle to a prize. It credits that prize to lives,
 * preferences or the item database, refreshes the map menu and opens a BoosterDialog for it. The
 * progress bar's visibility serves as the ad-pending flag that onClick and the ad callbacks read.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads2.RewardedAdManager;
import app.ads3.RewardVideoAdManager;
import app.analytics.AnalyticsLogger;
import app.anim.ViewEffects;
import app.db.GameDatabaseHelper;
import prefs.PrefsStore;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.http.bean.LPAdTypeData;
import com.cyrenex.animal.game.lianlian.view.GameView;
import com.cyrenex.animal.game.lianlian.view.MapMenuView;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import game.lives.LivesManager;
import game.lives.PlayTimeTracker;
import game.prize.PrizeCatalog;
import game.prize.PrizeInfo;

import java.util.Objects;
import java.util.Random;

public class WheelDialog extends Dialog implements View.OnClickListener {
    /**
     * Prize table, looked up by key once the wheel stops.
     */
    public final PrizeCatalog wheelConfig;
    public GameView gameView;
    public TextView playButton;
    public ProgressBar progressBar;
    public ImageView videoImage;
    /**
     * Total spin angle in degrees; when the animation ends it is reduced to the 0–359 landing
     * angle.
     */
    public int rotation;
    public final PlayTimeTracker spinStore;
    public final LivesManager livesStore;

    /**
     * Read once at construction; it decides whether a play tap spins at once or goes through an
     * ad.
     */
    public final boolean freeSpinAvailable;
    public GameActivity activity;
    public final LPAdTypeData adData;
    /**
     * Rewarded ads shown today, as passed in. It is compared with the ad data's limit to pick the
     * ad manager, and the rewarded-manager callback increments and saves it after a completed ad.
     */
    public int adShowCount;

    public WheelDialog(GameActivity gameActivity, GameView gameView, PlayTimeTracker langStore, LivesManager blockStore, LPAdTypeData adData, int adShowCount) {
        super(gameActivity, R.style.dialogFull);
        this.gameView = gameView;
        this.activity = gameActivity;
        this.adData = adData;
        this.adShowCount = adShowCount;
        // 1 is Window.FEATURE_NO_TITLE, and Android requires window features to be requested
        // before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_wheels_lian);

        wheelConfig = new PrizeCatalog(0);

        this.spinStore = langStore;
        this.livesStore = blockStore;
        this.freeSpinAvailable = langStore.isNewDayAvailable();
        ImageButton cancelBtn = (ImageButton) findViewById(R.id.btn_cancel);
        playButton = (TextView) findViewById(R.id.btn_play);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        videoImage = (ImageView) findViewById(R.id.image_video);
        cancelBtn.setOnClickListener(this);
        playButton.setOnClickListener(this);
        ViewEffects.attachPressListener(cancelBtn);
        ViewEffects.attachPressListener(playButton);
        playButton.setBackgroundResource(R.mipmap.btn_next);
        // On a paid spin the video icon pops in to show that the tap plays an ad; on a free spin
        // it is hidden.
        if (!freeSpinAvailable) {
            playButton.setText(R.string.dialog_txt_play);

            ViewEffects.popIn(videoImage);
        } else {
            playButton.setText(R.string.dialog_txt_play);
            videoImage.setVisibility(View.GONE);
        }

        ViewEffects.popIn(cancelBtn);
        ViewEffects.popInDelayed(playButton, 4L);

        getWindow().setLayout(-1, -1);
    }

    /** Restores the play button's idle state so the player can tap play again. */
    public final void showPlayIdle() {
        // Undoes each change made by the paid-tap branch of onClick, so the two must be kept in
        // step.
        videoImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        playButton.setBackgroundResource(R.mipmap.btn_next);
        playButton.setText(R.string.dialog_txt_play);
    }

    public final void spinWheel() {
        // Every control is hidden, so no further tap can start a second spin or ad while the wheel
        // turns.
        videoImage.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        Random random = new Random();
        // nextInt(360) gives 0–359, so the wheel makes two full turns plus 0–359 degrees; for
        // example, 900 lands at 180.
        rotation = random.nextInt(360) + 720;
        // Pivots relative to self at 0.5, 0.5 turn the wheel around its own centre, and fillAfter
        // holds it at the landing angle.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, rotation, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(4000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                // The dialog is dismissed first; the prize is then credited and the booster dialog
                // shown.
                WheelDialog.this.dismiss();
                // The 0–359 landing angle picks a sector: 0–29 and 318–359 give prize_coin_30,
                // with 72-degree bands for light, coin 50, change theme and rush between them. For
                // example, rotation 900 leaves 180, which is below 246, so the prize is
                // prize_change_theme.
                int reward = rotation % 360;
                rotation = reward;
                PrizeInfo prize;
                if (reward < 30) {
                    prize = wheelConfig.getPrize("prize_coin_30");
                } else if (reward < 102) {
                    prize = wheelConfig.getPrize("prize_light");
                } else if (reward < 174) {
                    prize = wheelConfig.getPrize("prize_coin_50");
                } else if (reward < 246) {
                    prize = wheelConfig.getPrize("prize_change_theme");
                } else if (reward < 318) {
                    prize = wheelConfig.getPrize("prize_rush");
                } else {
                    prize = wheelConfig.getPrize("prize_coin_30");
                }
                // The prize name, not the table key, decides how the prize is credited and which
                // image BoosterDialog shows.
                String str = prize.name;
                int value = prize.amount;
                GameDatabaseHelper dataService = MyApplication.instance.adRewardManager;
                Objects.requireNonNull(str);
                // Maps the name to a branch index; any other name stays at -1 and goes to the
                // database item counter.
                int obj = -1;
                switch (str) {
                    case "live":
                        obj = 0;
                        break;
                    case "change_theme":
                        obj = 1;
                        break;
                    case "Coin30":
                        obj = 2;
                        break;
                    case "Coin50":
                        obj = 3;
                        break;
                    default:
                        break;
                }
                if (obj != 0) {
                    if (obj != 1) {
                        if (obj != 2) {
                            if (obj != 3) {
                                // Unmatched names add prize.amount to the item count stored under
                                // that name, while the coin branches add a fixed 30 or 50 and
                                // ignore the amount.
                                dataService.updateItemNumber(str, dataService.queryItemNumber(str) + value);
                            } else {
                                PrefsStore prefsHolder = PrefsStore.Holder.instance;
                                PrefsStore prf = PrefsStore.Holder.instance;
                                prf.putInt("coin_count", prf.getInt("coin_count", 0) + 50, false);
                            }
                        } else {
                            PrefsStore prefsHolder = PrefsStore.Holder.instance;
                            PrefsStore prf2 = PrefsStore.Holder.instance;
                            prf2.putInt("coin_count", prf2.getInt("coin_count", 0) + 30, false);
                        }
                    } else {
                        PrefsStore prefsHolder = PrefsStore.Holder.instance;
                        PrefsStore prf3 = PrefsStore.Holder.instance;
                        // The theme count starts from a default of 1 when unset, so the first win
                        // stores 2.
                        prf3.putInt("change_theme_count", prf3.getInt("change_theme_count", 1) + 1, false);
                    }
                } else {
                    // Lives are capped at 5: at 5 the count stays the same but is still saved
                    // under livess and the view refreshed. A null manager skips this prize.
                    LivesManager livesManager = livesStore;
                    if (livesManager != null) {
                        int lives = livesManager.lives;
                        if (lives < 5) {
                            livesManager.lives = lives + 1;
                        }
                        livesManager.preferences.edit().putInt("livess", livesManager.lives).apply();
                        livesManager.updateLivesView();
                    }
                }
                // This dialog is always the map menu's own wheel dialog; refresh the menu afterwards.
                MapMenuView.MenuWheelDialog menuDialog = (MapMenuView.MenuWheelDialog) WheelDialog.this;
                // Refreshes the menu and then its own lives view, so both show the newly credited
                // prize.
                menuDialog.menuView.refresh();
                LivesManager livesManager2 = menuDialog.menuView.livesTimer;
                if (livesManager2 != null) {
                    livesManager2.updateLivesView();
                }
                // Opened with the same GameView, whose mode the booster's next button sets to 13.
                new BoosterDialog(activity, gameView, prize.name).show();
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }
        });
        // The wheel image is looked up by id when the spin starts, and the spin sound starts with
        // the animation.
        findViewById(R.id.image_wheel).startAnimation(rotateAnimation);
        MyApplication.instance.adLoadManager.play(MySoundEvent.WHEEL_SPIN);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Cancel only plays a click and closes; no spin, prize or ad state is touched.
        if (id == R.id.btn_cancel) {
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
            dismiss();
        } else if (id == R.id.btn_play) {
            // Logged only while the video icon is visible, which means an ad-backed tap, since the
            // free-spin layout hides the icon.
            if (videoImage.getVisibility() == View.VISIBLE) {
                AnalyticsLogger.logEvent("connect_wheelads_click");
            }
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
            if (freeSpinAvailable) {
                PlayTimeTracker langStore = spinStore;
                long currentTimeMillis = System.currentTimeMillis();
                // The free spin is recorded as the current time under last_play_time before the
                // wheel turns.
                langStore.preferences.edit().putLong("last_play_time", currentTimeMillis).apply();
                spinWheel();
            } else if (progressBar.getVisibility() == View.GONE) {
                // Uses the video manager when the country ad type is 1 or today's count is above
                // the ad data's limit, for example limit 3 with count 4. Null ad data, null fields
                // or a count of 3 fall through to the rewarded manager.
                if (adData != null && ((adData.getCountryAdType() != null && adData.getCountryAdType() == 1) || (adData.getAdmobCount() != null && adShowCount > adData.getAdmobCount()))) {
                    RewardVideoAdManager.getInstance(activity).showAd(activity, new WheelAdLoadListener(this));
                } else {
                    RewardedAdManager.getInstance().loadAd(activity, new RewardedAdManager.RewardedLoadListener() {
                        @Override
                        public final void onAdLoadFailed() {
                            showPlayIdle();
                        }

                        @Override
                        public final void onAdLoadSuccess() {
                            // The ad is shown only if the dialog is still open, so a load that
                            // finishes after cancel plays nothing.
                            if (isShowing()) {
                                // The show callback is set on the shared manager just before
                                // showing, replacing any earlier listener.
                                RewardedAdManager.getInstance().interstitialListener = new WheelInterstitialListener(WheelDialog.this);
                                RewardedAdManager.getInstance().showAd(activity);
                            }
                        }
                    });
                }
                // Sets the loading state: spinner on, icon hidden, label cleared.
                progressBar.setVisibility(View.VISIBLE);
                videoImage.setVisibility(View.GONE);
                playButton.setText("");
            }
        }
    }
}
