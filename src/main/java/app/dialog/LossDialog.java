/*
 * Loss popup over the game view that offers five ways on. Building it resets the star count,
 * consumes a life and logs an exposure event. Each button then either sets a game-view mode and
 * dismisses at once, or starts an ad whose listener later finishes the work. Both ad buttons pick
 * between two managers by the same rule. The rewarded-video and coin paths add time and restart
 * through the same steps, while the interstitial paths end through continueAfterAd.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads2.InterstitialAdManager;
import app.ads2.RewardedAdManager;
import app.ads3.RewardVideoAdManager;
import app.analytics.AnalyticsLogger;
import app.anim.ViewEffects;
import app.db.GameDatabaseHelper;
import prefs.PrefsStore;
import app.ui.overlay.OverlayPopup;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.http.bean.LPAdTypeData;
import com.cyrenex.animal.game.lianlian.LianMainActivity;
import com.cyrenex.animal.game.lianlian.view.GameView;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;

/**
 * Loss dialog {@link OverlayPopup}.
 *
 * <p>Inflates {@code dialog_loss_lian}. Buttons:
 *
 * <ul>
 *   <li>{@code imageViewGame} → mode 16.</li>
 *   <li>{@code imageViewHome} → mode 5.</li>
 *   <li>{@code imageViewRush} → continue. Users with the PrefsStore key
 *       {@code "ll_remove_ads"} get mode 15 without an ad; otherwise an ad is shown
 *       through {@link ConnectInterstitialManager} (country ad type 1, or today's
 *       AdMob count above the threshold) or through {@link InterstitialAdManager}.</li>
 *   <li>{@code btn_watch_ad} → rewarded video through {@link RewardVideoAdManager}
 *       or {@link RewardedAdManager}. Shows a spinner and clears the text while
 *       the ad loads.</li>
 *   <li>{@code btn_coins} → when {@link GameDatabaseHelper#spendCoins()} succeeds,
 *       adds 180 to the time and resumes; otherwise the user moves to mode 12.</li>
 * </ul>
 */
public final class LossDialog extends OverlayPopup implements View.OnClickListener {

    /**
     * May be null, in which case both ad buttons always use the default managers.
     */
    public final LPAdTypeData adData;
    /**
     * Its visibility doubles as the in-progress flag: onClick ignores watch taps while it shows,
     * and AdCloseListener.onClosed reads it to detect an unrewarded close.
     */
    public ProgressBar loadingBar;
    public ImageView videoImage;
    public TextView watchAdButton;
    public TextView coinsButton;
    public ImageView homeButton;
    public ImageView rushButton;
    public ImageView gameButton;
    /**
     * Used only to build the analytics event names.
     */
    public int level;
    /**
     * The constructor casts this to LianMainActivity, so the activity passed in must also be one
     * or construction throws ClassCastException.
     */
    public GameActivity activity3;
    /**
     * Compared with the ad data's threshold to choose a manager, and raised and persisted by
     * AdShowListener2 after each dismissed interstitial.
     */
    public int shownCount;
    public GameView gameView;


    public LossDialog(GameActivity activity, GameView contentView, LPAdTypeData adData, int admobShowTimesToday, int level) {
        super(activity);
        this.gameView = contentView;
        this.activity3 = activity;
        this.adData = adData;
        this.shownCount = admobShowTimesToday;
        this.level = level;
        inflateContent(R.layout.dialog_loss_lian);
        this.layoutRes = R.layout.dialog_container;
        this.showAnimRes = R.anim.enter_from_center;
        this.hideAnimRes = R.anim.exit_to_center;

        loadingBar = (ProgressBar) findContentView(R.id.progressBar);
        videoImage = (ImageView) findContentView(R.id.image_video);
        watchAdButton = (TextView) findContentView(R.id.btn_watch_ad);
        coinsButton = (TextView) findContentView(R.id.btn_coins);
        homeButton = (ImageView) findContentView(R.id.imageViewHome);
        rushButton = (ImageView) findContentView(R.id.imageViewRush);
        gameButton = (ImageView) findContentView(R.id.imageViewGame);

        ViewEffects.attachPressListener(watchAdButton);
        ViewEffects.popIn(watchAdButton);
        ViewEffects.attachPressListener(videoImage);
        ViewEffects.popIn(videoImage);
        ViewEffects.attachPressListener(coinsButton);
        ViewEffects.popIn(coinsButton);
        ViewEffects.attachPressListener(homeButton);
        ViewEffects.popIn(homeButton);
        ViewEffects.attachPressListener(rushButton);
        ViewEffects.popIn(rushButton);
        ViewEffects.attachPressListener(gameButton);
        ViewEffects.popIn(gameButton);

        // All five buttons share one onClick that dispatches by view id; videoImage gets only the
        // press effect and no click listener.
        watchAdButton.setOnClickListener(this);
        coinsButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        rushButton.setOnClickListener(this);
        gameButton.setOnClickListener(this);
        // These run on every construction, so a dialog that is built but never shown still resets
        // stars and spends a life.
        this.gameView.setStarCount(0);
        ((LianMainActivity) this.activity3).consumeLife();
        // 连连：失败弹窗曝光
        AnalyticsLogger.logEvent("failpop_" + level + "_exp");
    }

    /**
     * Puts the watch button back in its idle state, hiding the spinner and restoring the icon and
     * text, so the button can be tapped again.
     */
    public final void showWatchIdle() {
        loadingBar.setVisibility(View.GONE);
        videoImage.setVisibility(View.VISIBLE);
        watchAdButton.setBackgroundResource(R.mipmap.btn_play);
        watchAdButton.setText(R.string.dialog_txt_watch);
    }

    /**
     * 广告结束后：切到 mode 15 并关闭弹窗。
     */
    public static void continueAfterAd(LossDialog lossDialog) {
        // Mode 15 is the same mode the rush button sets directly for players without ads, so both
        // ad listeners end where that path does.
        lossDialog.gameView.setMode(15);
        lossDialog.dismiss();
    }

    /**
     * 时间加 180 后重新开始游戏，并关闭弹窗。
     */
    public final void continueGame() {
        // Example: remaining 0 and limit 600 become 180 and 780 before startGame. The coin branch
        // in onClick repeats these same steps.
        GameView view = gameView;
        view.remainingTime += 180;
        view.timeLimit += 180;
        view.startGame();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Coins and watch-ad are handled by the outer branches; every other id goes to the switch,
        // and ids it does not list do nothing.
        if (id != R.id.btn_coins) {
            if (id != R.id.btn_watch_ad) {
                switch (id) {
                    case R.id.imageViewGame:
                        // Sound and ad loading are stopped only on the paths that leave the game
                        // (modes 16, 5 and 12), not on the continue paths.
                        MyApplication.instance.adLoadManager.stopAll();
                        gameView.setMode(16);
                        dismiss();
                        break;
                    case R.id.imageViewHome: // 放弃继续游戏
                        MyApplication.instance.adLoadManager.stopAll();
                        gameView.setMode(5);
                        // 连连：关闭按钮点击
                        AnalyticsLogger.logEvent("failpop_" + level + "_close_click");
                        dismiss();
                        break;
                    case R.id.imageViewRush: // 继续游戏
                        // The flag defaults to false, so a missing key means the player sees an
                        // ad.
                        if (PrefsStore.Holder.instance.getBoolean("ll_remove_ads", false)) {
                            gameView.setMode(15);
                            dismiss();
                        } else {
                            // Example: country type 2, threshold 3. A count of 4 exceeds it and
                            // takes the alternate manager, while a count of 3 takes the default. A
                            // null threshold with a type other than 1 also falls to the default.
                            if (adData != null && ((adData.getCountryAdType() != null && adData.getCountryAdType().intValue() == 1)
                                    || (adData.getAdmobCount() != null && shownCount > adData.getAdmobCount()))) {
                                app.ads3.InterstitialAdManager.getInstance(activity).showAd(activity, adData, new RetryAdListener(this));
                            } else {
                                // The callback is set on the shared instance before showAd, so the
                                // ad reports to this dialog; a later dialog overwrites it.
                                InterstitialAdManager.getInstance().callback =
                                        new AdShowListener2(this);
                                InterstitialAdManager.getInstance().showAd(activity);
                            }
                        }
                        // 连连：继续按钮点击
                        AnalyticsLogger.logEvent("failpop_" + level + "_continue_click");
                        break;
                }
            } else {
                // The click sound plays on every tap, including taps ignored while a load is
                // pending.
                MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
                // While a load is pending the spinner is visible, so repeated taps do nothing
                // until it is hidden again.
                if (loadingBar.getVisibility() == View.GONE) {
                    // Same manager rule as the rush button.
                    if (adData != null && ((adData.getCountryAdType() != null && adData.getCountryAdType()
                            .intValue() == 1) || (adData.getAdmobCount() != null && shownCount > adData
                            .getAdmobCount()))) {
                        // Success in AdCloseListener adds the time; failure only puts the button
                        // back to idle.
                        RewardVideoAdManager.getInstance(activity).showAd(activity, new AdCloseListener(this));
                    } else {
                        // The default path loads first and only shows once loading succeeds. A
                        // failed load just restores the idle button so the player can tap again.
                        RewardedAdManager.getInstance().loadAd(activity, new RewardedAdManager.RewardedLoadListener() {
                            @Override
                            public void onAdLoadFailed() {
                                showWatchIdle();
                            }

                            @Override
                            public void onAdLoadSuccess() {
                                // 弹窗仍在显示时才展示广告
                                if (!shown) return;
                                // The show listener is set on the shared instance just before
                                // showing, replacing any earlier dialog's listener.
                                RewardedAdManager.getInstance().interstitialListener = new RewardedAdShowListener(LossDialog.this);
                                RewardedAdManager.getInstance().showAd(activity);
                            }
                        });
                    }
                    // The spinner is turned on after the request is issued, which is why the
                    // alternate path's failure reset is posted rather than run inline.
                    loadingBar.setVisibility(View.VISIBLE);
                    videoImage.setVisibility(View.GONE);
                    watchAdButton.setText("");
                }
            }
        } else {
            GameDatabaseHelper database = MyApplication.instance.adRewardManager;
            // The result alone decides the branch: on success the time is extended as in
            // continueGame, otherwise the player leaves through mode 12 with no chance to pick
            // another option.
            if (database.spendCoins()) {
                gameView.remainingTime += 180;
                gameView.timeLimit += 180;
                gameView.startGame();
                dismiss();
            } else {
                MyApplication.instance.adLoadManager.stopAll();
                gameView.setMode(12);
                dismiss();
            }
        }
    }
}
