/*
 * Result popup after a level that shows the score, a time line and zero to three stars, and offers
 * five actions. The player can collect the score and go to mode 11, watch a rewarded ad to collect
 * three times the score, go home with mode 5, pass through an interstitial to mode 15, or open a
 * web page activity. Both ad actions pick one of two ad managers by the same rule, and their
 * listener classes call back into collectDoubleReward or closeWithMode. adShowCount is shared with
 * those listeners, which increment and persist it after shown ads.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads2.InterstitialAdManager;
import app.ads2.RewardedAdManager;
import app.ads3.RewardVideoAdManager;
import app.analytics.AnalyticsLogger;
import app.anim.ViewEffects;
import storage.PrefsManager;
import prefs.PrefsStore;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.UrlMainActivity;
import com.cyrenex.animal.game.http.bean.LPAdTypeData;
import com.cyrenex.animal.game.lianlian.view.GameView;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import dialog2.LoadRewardDialog;

import java.util.ArrayList;

public final class WinDialog extends OverlayPopup implements View.OnClickListener {
    public GameView gameView;
    public GameActivity activity2;
    /**
     * Time left in seconds; zero or less hides the time line.
     */
    public int remainingSeconds = 0;
    public int starCount = 0;
    public int score = 0;
    public int level = 1;
    /**
     * Holds the five indicator images x1 to x5 in order; only the first gets a layout listener.
     */
    public ArrayList indicators = new ArrayList();

    public int extraCount = 0;
    public final LPAdTypeData adData;
    /**
     * Today's ad count as passed in; it picks the ad manager, and the listeners increment and save
     * it after a shown ad.
     */
    public int adShowCount;
    public ImageView videoImage;
    public TextView watchAdButton;
    public ImageView homeButton;
    public ImageView rushButton;
    public ImageView gameButton;
    public ValueAnimator animator;

    public WinDialog(GameActivity gameActivity, GameView gameView, int starCount, int timeSeconds, int score, int levelId, LPAdTypeData adData, int adShowCount) {
        super(gameActivity);
        TextView btnNext, txtTime;
        ImageView starCountImg, leftStarImg, mdStarImg, rightStarImg;
        ProgressBar progressBar;
        TextView scoreTV;
        this.gameView = gameView;
        this.activity2 = gameActivity;
        this.remainingSeconds = timeSeconds;
        this.starCount = starCount;
        this.score = score;
        this.level = levelId;
        this.adData = adData;
        this.adShowCount = adShowCount;
        // Content is inflated into the popup before the container layout and show and hide
        // animations are set, and every view below is looked up inside that content.
        inflateContent(R.layout.dialog_win_lian);
        layoutRes = R.layout.dialog_container;
        showAnimRes = R.anim.enter_from_center;
        hideAnimRes = R.anim.exit_to_center;
        scoreTV = (TextView) findContentView(R.id.text_score);
        txtTime = (TextView) findContentView(R.id.text_message_time);
        starCountImg = (ImageView) findContentView(R.id.win_star_count);
        leftStarImg = (ImageView) findContentView(R.id.left_star_img);
        mdStarImg = (ImageView) findContentView(R.id.middle_star_img);
        rightStarImg = (ImageView) findContentView(R.id.right_star_img);
        btnNext = (TextView) findContentView(R.id.btn_next_level);
        progressBar = (ProgressBar) findContentView(R.id.progressBar);
        videoImage = (ImageView) findContentView(R.id.image_video);
        watchAdButton = (TextView) findContentView(R.id.btn_watch_ad);
        homeButton = (ImageView) findContentView(R.id.imageViewHome);
        rushButton = (ImageView) findContentView(R.id.imageViewRush);
        gameButton = (ImageView) findContentView(R.id.imageViewGame);
        ViewEffects.attachPressListener(watchAdButton);
        ViewEffects.popIn(watchAdButton);
        ViewEffects.popIn(videoImage);
        ViewEffects.attachPressListener(homeButton);
        ViewEffects.popInLate(homeButton);
        ViewEffects.attachPressListener(rushButton);
        ViewEffects.popInLate(rushButton);
        ViewEffects.attachPressListener(gameButton);
        ViewEffects.popInLate(gameButton);
        
        btnNext.setOnClickListener(this);
        watchAdButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        rushButton.setOnClickListener(this);
        gameButton.setOnClickListener(this);

        scoreTV.setText("+" + score);
        // Zero or negative time hides the line but keeps its space, since the view is INVISIBLE
        // rather than GONE.
        if (remainingSeconds <= 0) {
            txtTime.setVisibility(View.INVISIBLE);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(gameActivity.getText(R.string.txt_time));
            sb.append(" ");
            // Worked example: 125 s is 125000 ms, giving minutes 2 and seconds 5. Whole hours drop
            // out through the modulo, so 3725 s shows the same 2 and 5.
            long millis = ((long) remainingSeconds) * 1000;
            long millisPerSecond = 1000;
            long minutes = (millis % 3600000) / 60000;
            long seconds = (millis % 60000) / millisPerSecond;
            String timeText = "";
            // Values under 10 are built by the helper with a "0" prefix argument; others use plain
            // concatenation.
            timeText = (minutes < 10 ? androidx.appcompat.widget.d_2.d("0", minutes, "") : "" + minutes) + ":" + (seconds < 10 ? androidx.appcompat.widget.d_2.d("0", seconds, "") : timeText + seconds);
            sb.append(timeText);
            txtTime.setText(sb.toString());
            txtTime.setVisibility(View.VISIBLE);
        }

        // Star counts 1 to 3 each set their bar image and pop in that many stars; any other count,
        // 0 included, shows the empty bar.
        if (starCount == 1) {
            starCountImg.setBackgroundResource(R.mipmap.star_set_01);
            leftStarImg.setImageResource(R.mipmap.ll_left_star_icon);
            ViewEffects.popIn(leftStarImg);
        } else if (starCount == 2) {
            starCountImg.setBackgroundResource(R.mipmap.star_set_02);
            leftStarImg.setImageResource(R.mipmap.ll_left_star_icon);
            mdStarImg.setImageResource(R.mipmap.ll_middle_star_icon);
            ViewEffects.popIn(leftStarImg);
            ViewEffects.popIn(mdStarImg);
        } else if (starCount == 3) {
            starCountImg.setBackgroundResource(R.mipmap.star_set_03);
            leftStarImg.setImageResource(R.mipmap.ll_left_star_icon);
            mdStarImg.setImageResource(R.mipmap.ll_middle_star_icon);
            rightStarImg.setImageResource(R.mipmap.ll_right_star_icon);
            ViewEffects.popIn(leftStarImg);
            ViewEffects.popIn(mdStarImg);
            ViewEffects.popIn(rightStarImg);
        } else {
            starCountImg.setBackgroundResource(R.mipmap.star_set_bg);
        }

        ViewEffects.attachPressListener(scoreTV);
        ViewEffects.attachPressListener(starCountImg);
        ViewEffects.popIn(scoreTV);
        ViewEffects.popInLate(btnNext);
        ViewEffects.popIn(starCountImg);

        ImageView x1Indicator = (ImageView) findContentView(R.id.x1_indicator_img);
        ImageView x2Indicator = (ImageView) findContentView(R.id.x2_indicator_img);
        ImageView x3Indicator = (ImageView) findContentView(R.id.x3_indicator_img);
        ImageView x4Indicator = (ImageView) findContentView(R.id.x4_indicator_img);
        ImageView x5Indicator = (ImageView) findContentView(R.id.x5_indicator_img);

        indicators.add(x1Indicator);
        indicators.add(x2Indicator);
        indicators.add(x3Indicator);
        indicators.add(x4Indicator);
        indicators.add(x5Indicator);

        ((ImageView) indicators.get(0)).getViewTreeObserver().addOnGlobalLayoutListener(new IndicatorLayoutListener(this));
        // Logs the popup exposure with the level id in the event name, for example
        // levellive_7_pop_exp.
        AnalyticsLogger.logEvent("levellive_" + levelId + "_pop_exp");
    }

    // Switches the game view to mode 15 and closes the dialog.
    public static void closeWithMode(WinDialog dialog) {
        // Both interstitial listeners call this on success and on failure, so those outcomes of
        // the rush button end in mode 15.
        dialog.gameView.setMode(15);
        dialog.dismiss();
    }

    @Override
    public final void onDismissed() {
        // Ends a running animator on dismiss; ValueAnimator.end jumps it to its final value and
        // fires its end callbacks.
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.end();
        }
    }

    public final void collectDoubleReward() {
        // Credits three times the score, against once for the next-level button; for example,
        // score 40 adds 120 coins. It then makes the same scene change and mode 11 switch as that
        // button.
        MyApplication.instance.adRewardManager.addCoins(score * 3);
        MyApplication.instance.adLoadManager.onSceneChange();
        gameView.setMode(11);
        dismiss();
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_next_level:
                // Collect path: scene change, mode 11, coins equal to the score, close, then a log
                // with the level id.
                MyApplication.instance.adLoadManager.onSceneChange();
                gameView.setMode(11);
                MyApplication.instance.adRewardManager.addCoins(score);
                dismiss();
                AnalyticsLogger.logEvent("levellive_" + level + "_collect_click");
                break;
            case R.id.btn_watch_ad:
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
                // A loading dialog covers the wait. Each path below dismisses it, at once for the
                // video manager or in either load callback.
                LoadRewardDialog loadDialog = new LoadRewardDialog(activity2);
                loadDialog.show();
                // Same rule as the wheel: the video manager is used when the country ad type is 1
                // or today's count is above the ad data's limit; otherwise the rewarded manager
                // loads first.
                if (adData != null && ((adData.getCountryAdType() != null && adData.getCountryAdType() == 1) || (adData.getAdmobCount() != null && adShowCount > adData.getAdmobCount()))) {
                    loadDialog.dismiss();
                    RewardVideoAdManager.getInstance(activity).showAd(activity, new WinDoubleAdListener(this));
                } else {
                    RewardedAdManager.getInstance().loadAd(activity, new RewardedAdManager.RewardedLoadListener() {
                        @Override
                        public final void onAdLoadFailed() {
                            loadDialog.dismiss();
                        }

                        @Override
                        public final void onAdLoadSuccess() {
                            loadDialog.dismiss();
                            // The ad is shown only while the popup still reports shown, so an ad
                            // that loads after it closed is not played.
                            if (shown) {
                                RewardedAdManager.getInstance().interstitialListener = new WinDoubleInterstitialListener(WinDialog.this);
                                RewardedAdManager.getInstance().showAd(activity);
                            }
                        }
                    });
                }
                // Logged on every tap, whether or not the ad later loads or shows.
                AnalyticsLogger.logEvent("levellive_" + level + "_double_click");
                break;
            case R.id.imageViewHome:
                MyApplication.instance.adLoadManager.onSceneChange();
                // Home makes a scene change first, like the collect path, but adds no coins.
                gameView.setMode(5);
                dismiss();
                break;
            case R.id.imageViewRush:
                PrefsStore prefsHolder = PrefsStore.Holder.instance;
                // With the remove-ads flag set, no interstitial is shown and the game view goes
                // straight to mode 15.
                if (PrefsStore.Holder.instance.getBoolean("ll_remove_ads", false)) {
                    gameView.setMode(15);
                    dismiss();
                    break;
                } else if (adData != null && ((adData.getCountryAdType() != null && adData.getCountryAdType() == 1) || (adData.getAdmobCount() != null && adShowCount > adData.getAdmobCount()))) {
                    app.ads3.InterstitialAdManager.getInstance(activity).showAd(activity, adData, new WinRewardAdListener(this));
                    break;
                } else {
                    // The callback is assigned on the shared manager before showAd, so the show's
                    // outcome reaches this popup.
                    InterstitialAdManager.getInstance().callback = new WinInterstitialListener(this);
                    InterstitialAdManager.getInstance().showAd(activity);
                    break;
                }
            case R.id.imageViewGame:
                // Opens the web activity with a link read from stored settings under
                // FUn_Game_home_link; the popup stays open.
                intent = new Intent(activity2, UrlMainActivity.class);
                intent.putExtra("URL_LINK", PrefsManager.getString("FUn_Game_home_link"));
                activity2.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
