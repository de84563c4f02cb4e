/*
 * Runs the in-level screen of the matching game around a GameView board. It wires the tool
 * buttons, the opening guide overlay, the next-gift ring, the video-gift icon and a banner ad. The
 * board and the buttons drive it through integer messages on messageHandler: 0 leads to ads or a
 * WinDialog, 1 to ads or a LossDialog, 2 to the pause dialog, 3 back to the map, 4 to the stars,
 * and 5 to 7 to the add-time countdown. adConfig, which initView parses from prefs, and today's
 * ad-show count decide which ad manager family serves each interstitial or rewarded ad. Tool
 * counts are kept in GameDatabaseHelper and coins in PrefsStore, and the activity field must be
 * set before any message or click arrives.
 */
package com.cyrenex.animal.game.lianlian.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.http.bean.LPAdTypeData;
import com.cyrenex.animal.game.lianlian.LianMainActivity;
import com.cyrenex.animal.game.lianlian.data.LLGameConfig;
import com.cyrenex.animal.game.lianlian.data.LLLevelGiftData;
import com.cyrenex.animal.game.lianlian.data.LLVideoGiftData;
import com.cyrenex.animal.game.lianlian.data.LLVideoGiftDetail;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;

import app.ads2.RewardedAdManager;
import app.analytics.AnalyticsLogger;
import app.analytics.LevelGiftHelper;
import app.gift.callback.GameAdCallback;
import app.gift.callback.GameAdLayer;
import app.gift.callback.GameMainCallback;
import app.gift.callback.InterstitialRetryListener;
import app.gift.callback.LevelRetryListener;
import app.gift.callback.LevelWinAdCallback;
import app.gift.callback.LevelWinCallback;
import app.gift.callback.OnTimerListener;
import app.gift.callback.OnToolsChangedListener;
import app.db.GameDatabaseHelper;
import app.dialog.ExitDialog;
import app.dialog.LockedGiftDialog;
import app.dialog.LossDialog;
import app.dialog.UnlockedGiftDialog;
import app.dialog.VideoGiftDialog;
import app.dialog.WinDialog;
import dialog2.LoadRewardDialog;
import app.ads3.InterstitialAdManager;
import app.ads3.RewardVideoAdManager;
import prefs.PrefsStore;
import state.GameMainHost;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Random;

/**
 * main view of the game
 */
public class GameMainView extends RelativeLayout implements View.OnClickListener, OnToolsChangedListener, OnTimerListener {
    public static final int zero = 0;

    /**
     * Kept from initView so that later code, such as the dp offset for the finger animations and
     * the gift-level strings, can reach resources without going through activity.
     */
    public Context context;
    /**
     * Null when the "lp_ad_type_data" pref is empty or fails to parse. Every ad decision below
     * checks it for null and then falls back to defaults, such as the 60000 ms gap or the second
     * ad manager family.
     */
    public LPAdTypeData adConfig = null;//ad config
    /**
     * Built once by startGuideAnimation and only paused or resumed after that, so the guide finger
     * can pick up where it stopped.
     */
    public AnimatorSet fingerAnimatorSet = null;
    /**
     * Second finger animation, for the next guide step. It works the same way as fingerAnimatorSet
     * but moves guideFinger1Img.
     */
    public AnimatorSet finger1AnimatorSet = null;
    public ProgressBar progressBar;
    public ImageView star1Img, star2Img, star3Img;
    public TextView scoreText;
    public TextView levelText;
    public TextView timeBgText;
    public View rootView, detailLayout, guideLayout, link1View;
    public ImageView stopBtn, videoGiftImg;
    public ImageButton refreshBtn, tipBtn, changeThemeBtn;
    public TextView refreshNumText, tipNumText, changeThemeNumText, lightCoinText, refreshCoinText;
    /**
     * This class never assigns this field; the owner must set it. The message handler, the ad
     * methods, the dialogs and the tool animations all dereference it.
     */
    public LianMainActivity activity;
    /**
     * Holds the persistent tool counts under the keys "Light" (tip) and "Rush" (shuffle). The tool
     * clicks read it before acting and write the board's count back after.
     */
    public GameDatabaseHelper toolManager;
    public GameView gameView;
    public ExitDialog reviveDialog;
    public AddTimeView addTimeView;
    /**
     * Kept so showResultDialog can tell, through the dialog's shown flag, whether a win dialog is
     * already up, and so skip making a second one.
     */
    public WinDialog resultDialog;
    public AdView adView;
    public GameAdLayer rewardHelper;
    public ImageView guideImg1, guideImg2, guideImg3, guideImg4, guideFingerImg, guideFinger1Img;

    //next gift view
    public ImageView nextGiftImg;
    public TextView nextGiftLevelTv;
    public RoundProgressBar nextGiftProgressBar;
    /**
     * Loaded once in initView if still null. updateNextGift scans it first for a gift at exactly
     * the current level whose status is unlocked.
     */
    public ArrayList<LLLevelGiftData> levelGiftList;
    /**
     * Raw map, refreshed from LevelGiftHelper on each updateNextGift. It is read with boxed
     * Integer level keys.
     */
    public LinkedHashMap levelGiftMap;
    /**
     * Both loop forever once started, so they are cancelled when leaving to the map and before a
     * new level's gift setup; otherwise they would keep updating hidden views.
     */
    public ValueAnimator nextGiftAnimator, timeAnimator;

    //the next gift data
    public LLLevelGiftData nextLevelGift;

    /**
     * Bound to the main looper and shared by both finger animations for their 500 ms resume
     * delays. Clearing it with a null token in one stop method also drops the other animation's
     * pending resume.
     */
    public Handler mainHandler = null;
    /**
     * Start of the ad gap window, set to the current time in initView. Messages 0 and 1 show an
     * interstitial only once this many milliseconds have passed, as the configured timeGap
     * requires.
     */
    public long lastAdTime = 0;//only show ad when time reach setting

    /**
     * Bound to the looper of the thread that builds the view. Every screen change in the game goes
     * through here as a message code, so the UI work always runs on that looper.
     */
    public Handler messageHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Each path ends with gameOver set to true, either here or inside
                // showResultDialog, so the board stops reacting while ads or the WinDialog show.
                case 0: {
                    gameView.gameOver = true;
                    PrefsStore prefs = PrefsStore.Holder.instance;
                    // Players who bought ad removal skip every ad check and go straight to the
                    // WinDialog.
                    if (prefs.getBoolean("ll_remove_ads", false)) {
                        showResultDialog();
                        break;
                    }
                    // With frequency control the ad is always offered here, and the time gap isn't
                    // checked.
                    if (adConfig != null && "lp_ad_control_type_frequency".equals(adConfig.getControlType())) {
                        showAdByCountry();
                        break;
                    }
                    // The gap is measured from lastAdTime. The toasts below appear only when the
                    // "debug_switch" pref is on, and they show the gap next to the configured one.
                    long curGap = System.currentTimeMillis() - lastAdTime;
                    if (adConfig != null) {
                        String msgText = "ad by time: cur gap time " + curGap + " config time = " + adConfig.getTimeGap();
                        if (prefs.getBoolean("debug_switch", false)) {
                            Toast.makeText(MyApplication.instance, msgText, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String msgText = "ad by time: cur gap time " + curGap + " config time is null";
                        if (prefs.getBoolean("debug_switch", false)) {
                            Toast.makeText(MyApplication.instance, msgText, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Worked case: with timeGap 30000 and 45000 ms since lastAdTime, the ad path
                    // runs; at 20000 ms it falls through to the dialog. A null config or a null
                    // gap uses 60000 ms.
                    if (curGap >= (adConfig != null && adConfig.getTimeGap() != null ? adConfig.getTimeGap().longValue() : 60000L)) {
                        showAdByCountry();
                        break;
                    }
                    // Inside the gap window no ad is shown, and the WinDialog opens at once.
                    showResultDialog();
                }
                break;

                //failed
                case 1: {
                    // Mirrors message 0, but the ad callbacks differ and, when no ad is due, the
                    // LossDialog from showGiftAd is shown instead of the WinDialog.
                    gameView.gameOver = true;
                    PrefsStore prefs = PrefsStore.Holder.instance;
                    // Ad-free players go straight to the LossDialog.
                    if (prefs.getBoolean("ll_remove_ads", false)) {
                        showGiftAd();
                        break;
                    }
                    // Frequency control shows the interstitial whatever the time gap.
                    if (adConfig != null && "lp_ad_control_type_frequency".equals(adConfig.getControlType())) {
                        showInterstitialAd();
                        break;
                    }
                    long curGap = System.currentTimeMillis() - lastAdTime;
                    if (adConfig != null) {
                        String msgText = "ad by time: cur gap time " + curGap + " config time = " + adConfig.getTimeGap();
                        if (prefs.getBoolean("debug_switch", false)) {
                            Toast.makeText(MyApplication.instance, msgText, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String msgText = "ad by time: cur gap time " + curGap + " config time is null";
                        if (prefs.getBoolean("debug_switch", false)) {
                            Toast.makeText(MyApplication.instance, msgText, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Same threshold as message 0: the configured timeGap, or 60000 ms when
                    // missing.
                    if (curGap >= (adConfig != null && adConfig.getTimeGap() != null ? adConfig.getTimeGap().longValue() : 60000L)) {
                        showInterstitialAd();
                        break;
                    }
                    // Inside the gap window the LossDialog opens with no interstitial.
                    showGiftAd();
                }
                break;

                case 2: {
                    // A second stop tap while the dialog is open does nothing, and gameOver is not
                    // touched either.
                    if (reviveDialog != null && reviveDialog.isShowing()) {
                        return;
                    }
                    try {
                        // Continuing from the dialog restarts the board through startGame. The
                        // flag set just below is what keeps the board paused until then.
                        reviveDialog = new ExitDialog(activity, getGameView()) {
                            @Override
                            public void onContinue() {
                                gameView.startGame();
                            }
                        };
                        reviveDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Set even when building the dialog throws, so the board stays stopped.
                    gameView.gameOver = true;
                }
                break;
                case 3:
                    try {
                        // Swaps this screen for the map and stops the two looping gift animators
                        // so they don't run while the view is hidden.
                        activity.gameMainView.setVisibility(View.GONE);
                        activity.mapMenuView.setVisibility(View.VISIBLE);
                        // The animators stay null until updateNextGift creates them.
                        if (nextGiftAnimator != null) {
                            nextGiftAnimator.cancel();
                        }
                        if (timeAnimator != null) {
                            timeAnimator.cancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The ad load manager is told before the map refreshes, and this runs even
                    // when the visibility switch above throws.
                    MyApplication.instance.adLoadManager.onBackToMap();
                    activity.mapMenuView.refresh();
                    break;
                case 4:
                    // Recomputes the time bar, the stars and the coin label from the board's
                    // current time use.
                    updateStars();
                    break;
                case 5:
                    // Slides the add-time view in and starts its countdown. The first tick comes
                    // 1500 ms later and each one after that 100 ms apart, so a full run of 101
                    // ticks takes about 11.5 s.
                    Animation connectTime = AnimationUtils.loadAnimation(activity, R.anim.transition_show_left_clock);
                    addTimeView.startAnimation(connectTime);
                    try {
                        addTimeView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The countdown always restarts at 100, whatever value a previous run left.
                    remainingTime = 100;
                    addTimeView.setMaxProgress(maxProgress);
                    addTimeView.setProgress(remainingTime);
                    // A new Handler on the current looper posts the first tick, which is message
                    // 7.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            messageHandler.sendEmptyMessage(7);
                        }
                    }, 1500);
                    break;
                case 6:
                    try {
                        // Hides the view at once. A countdown already running keeps ticking, but
                        // when it ends the visibility check below finds it hidden and skips the
                        // exit animation.
                        addTimeView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:
                    // One tick: decrement, then show the progress and schedule the next tick while
                    // the value is still 0 or more. Trace: 100 → 99 … → 0 → -1, where the chain
                    // stops.
                    remainingTime--;
                    if (remainingTime >= 0) {
                        addTimeView.setProgress(remainingTime);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                messageHandler.sendEmptyMessage(7);
                            }
                        }, 100);
                    } else {
                        // Plays the slide-out only if nothing else hid the view first.
                        if (addTimeView.getVisibility() == View.VISIBLE) {
                            Animation hideTime = AnimationUtils.loadAnimation(activity, R.anim.transition_show_right_clock);
                            addTimeView.startAnimation(hideTime);
                            try {
                                addTimeView.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Scale and current value of the add-time countdown that messages 5 and 7 drive; the countdown
     * goes from 100 down to 0.
     */
    public int maxProgress = 100;
    public int remainingTime = 100;

    public GameMainView(Context context) {
        super(context);
        // Every constructor goes through initView, so the view is fully wired whether it is built
        // in code or inflated from XML.
        initView(context);
    }

    public GameMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout, finds the views and wires their listeners. It also starts the banner
     * ad, stamps lastAdTime, parses adConfig from prefs and sets the video-gift icon's visibility.
     * Everything else in the class expects these fields to be non-null.
     */
    public final void initView(Context context) {
        this.context = context;
        // Passing this as the parent attaches the inflated layout as a child of this
        // RelativeLayout, so rootView is this view and its lookups search the new children.
        rootView = View.inflate(context, R.layout.activity_game_main_lian, this);

        // Tool counts are read from this helper on each tool tap and in updateButtons.
        toolManager = new GameDatabaseHelper(context);

        // Unlike messageHandler, this handler is always on the main looper; it only times the
        // finger animation pauses.
        mainHandler = new Handler(Looper.getMainLooper());

        gameView = rootView.findViewById(R.id.game_main_view);

        //view of add time
        addTimeView = rootView.findViewById(R.id.game_main_add_time_view);
        // The add-time view gets the same board instance this screen uses.
        addTimeView.gameView = gameView;
        refreshBtn = rootView.findViewById(R.id.refresh_btn);
        tipBtn = rootView.findViewById(R.id.tip_btn);
        changeThemeBtn = rootView.findViewById(R.id.change_theme_btn);
        refreshNumText = rootView.findViewById(R.id.text_refresh_num);
        tipNumText = rootView.findViewById(R.id.text_tip_num);
        changeThemeNumText = rootView.findViewById(R.id.change_theme_num_tv);
        TextView changeThemeCoinText = rootView.findViewById(R.id.change_theme_coin_tv);
        lightCoinText = rootView.findViewById(R.id.light_coin_tv);
        refreshCoinText = rootView.findViewById(R.id.refresh_coin_tv);
        detailLayout = rootView.findViewById(R.id.ll_game_detail_cl);

        //the layout for the finger animation when the game start
        guideFingerImg = rootView.findViewById(R.id.guide_finger_img);
        guideFinger1Img = rootView.findViewById(R.id.guide_finger_1_img);
        guideLayout = rootView.findViewById(R.id.guide_cl);
        link1View = rootView.findViewById(R.id.link_1_view);

        guideImg1 = rootView.findViewById(R.id.guide_1_img);
        guideImg2 = rootView.findViewById(R.id.guide_2_img);
        guideImg3 = rootView.findViewById(R.id.guide_3_img);
        guideImg4 = rootView.findViewById(R.id.guide_4_img);
        videoGiftImg = rootView.findViewById(R.id.video_gift_img);

        // Stays hidden until message 5 slides it in.
        try {
            addTimeView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posting defers the start until the view's message queue runs it, after this constructor
        // returns and the view is attached.
        guideFingerImg.post(new Runnable() {
            @Override
            public void run() {
                startGuideAnimation();//start the guide animation
            }
        });

        refreshBtn.setOnClickListener(this);
        tipBtn.setOnClickListener(this);
        changeThemeBtn.setOnClickListener(this);

        // Tapping the first guide tile ends the guide: the overlay and finger are hidden, the game
        // starts and the finger animation pauses.
        guideImg1.setOnClickListener(view -> {
            guideLayout.setVisibility(View.GONE);
            guideFingerImg.setVisibility(View.GONE);
            gameView.startGame();
            stopGuideAnimation();
        });
        // The guide's steps start from the first guide image as the tile already picked, disabled
        // (so a tap doesn't reach its click above), since each step checks that the one before it
        // disabled its tile: its pair, then the second pair's two tiles, the last of which starts
        // the game and marks the guide done.
        guideImg1.setEnabled(false);
        guideImg4.setOnClickListener(new app.tasks.ClickDispatcher(this, 7));
        guideImg2.setOnClickListener(new app.click.ClickDispatcher(this, 7));
        guideImg3.setOnClickListener(new com.applovin.impl.a.a.b.a.d_2(this, 8));


        scoreText = rootView.findViewById(R.id.game_score_txt);
        progressBar = rootView.findViewById(R.id.image_progress_bar);
        star1Img = rootView.findViewById(R.id.image_star_01);
        star2Img = rootView.findViewById(R.id.image_star_02);
        star3Img = rootView.findViewById(R.id.image_star_03);
        levelText = rootView.findViewById(R.id.game_time_level);
        timeBgText = rootView.findViewById(R.id.game_time_bg);
        stopBtn = rootView.findViewById(R.id.image_stop_bt);
        nextGiftImg = rootView.findViewById(R.id.next_gift_img);
        nextGiftLevelTv = rootView.findViewById(R.id.main_next_gift_level_tv);
        nextGiftProgressBar = rootView.findViewById(R.id.main_next_gift_pb);
        // Loaded only if not already set, so a list assigned beforehand is kept.
        if (levelGiftList == null) {
            levelGiftList = LevelGiftHelper.INSTANCE.getLevelGiftList();
        }

        stopBtn.setOnClickListener(this);
        nextGiftImg.setOnClickListener(this);

        gameView.setOnTimerListener(this);

        videoGiftImg.setOnClickListener(this);

        // The board reports state changes through GameMainHost, and tool count changes come back
        // to this view through the tools listener set on the next line.
        gameView.setOnStateListener(new GameMainHost(this));
        gameView.setOnToolsChangedListener(this);
        PrefsStore prefs = PrefsStore.Holder.instance;
        // The free theme-change count defaults to 1 when the pref was never written.
        changeThemeNumText.setText(String.valueOf(prefs.getInt("change_theme_count", 1)));

        //ad
        adView = rootView.findViewById(R.id.adView);
        // The banner loads only for players without ad removal. Each paid impression is logged
        // under "AD_LIAN_BANNER".
        if (!prefs.getBoolean("ll_remove_ads", false)) {
            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setOnPaidEventListener(adValue -> AnalyticsLogger.logAdEvent("AD_LIAN_BANNER", adValue));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adView.setVisibility(View.GONE);
        }

        // The first interstitial can come only after one full gap from this moment.
        lastAdTime = System.currentTimeMillis();

        // Parse failures are swallowed, which leaves adConfig null and puts every ad choice on its
        // default path.
        String dataString = PrefsStore.Holder.instance.getString("lp_ad_type_data", "");
        if (!TextUtils.isEmpty(dataString)) {
            try {
                Gson gson = new Gson();
                LPAdTypeData data = gson.fromJson(dataString, LPAdTypeData.class);
                adConfig = data;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs last, once videoGiftImg has been found above.
        updateVideoGiftVisibility();
    }

    //update video gift visibility
    public final void updateVideoGiftVisibility() {
        // Starts hidden, and each branch below can only make the icon visible. The icon shows when
        // no gift data is stored, when the refresh period has passed since the last open, or when
        // any gift detail is still unclaimed.
        videoGiftImg.setVisibility(View.GONE);
        String videoGiftDataString = PrefsStore.Holder.instance.getString("ll_gift_data", null);
        if (!TextUtils.isEmpty(videoGiftDataString)) {
            Gson gson = new Gson();
            LLVideoGiftData giftData = gson.fromJson(videoGiftDataString, LLVideoGiftData.class);
            // A missing last-open time counts as 0, so the gap is the whole epoch time and the
            // icon shows.
            long lastTime = 0;
            if (giftData != null) {
                if (giftData.getLastOpenTime() != null) {
                    lastTime = giftData.getLastOpenTime().longValue();
                }
            }

            // The default refresh period is 86400000 ms, that is 24 hours. A game config value
            // replaces it when present.
            long refreshTime = 86400000L;

            LLGameConfig config = LevelGiftHelper.getGameConfig();
            if (config != null && config.getGiftRefreshTime() != null) {
                refreshTime = config.getGiftRefreshTime();
            }

            long gap = System.currentTimeMillis() - lastTime;
            // Worked case: last opened 25 h ago with the default period gives a gap of 90000000 >
            // 86400000, so the icon shows; 2 h ago falls to the unclaimed check.
            if (gap > refreshTime) {
                videoGiftImg.setVisibility(View.VISIBLE);
            } else {
                // Within the period, one detail with the no-receive status is enough to show the
                // icon.
                if (giftData != null && giftData.getGiftData() != null) {
                    for (LLVideoGiftDetail data : giftData.getGiftData()) {
                        if ("ll_gift_obtain_status_no_receive".equals(data.getGiftObtainStatus())) {
                            videoGiftImg.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }
        } else {
            // No stored gift data at all means no gift has been opened yet, so the icon shows.
            videoGiftImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the interstitial for message 0. The app.ads3 manager is used when the config's country
     * type is 1 or when today's shows are strictly above admobCount; otherwise app.ads2. Worked
     * case: admobCount 5 with 6 shows today goes to ads3, and with 5 shows goes to ads2.
     */
    public final void showAdByCountry() {
        if (adConfig != null && adConfig.getCountryAdType() != null && adConfig.getCountryAdType().intValue() == 1) {
            InterstitialAdManager.getInstance(activity).showAd(activity, adConfig, new LevelWinCallback(this));
        } else if (adConfig != null && adConfig.getAdmobCount() != null && PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0) > adConfig.getAdmobCount().intValue()) {
            InterstitialAdManager.getInstance(activity).showAd(activity, adConfig, new LevelWinCallback(this));
        } else {
            // The callback is set on the shared manager before showAd so it is in place when the
            // ad finishes.
            app.ads2.InterstitialAdManager.getInstance().callback = new LevelWinAdCallback(this);
            app.ads2.InterstitialAdManager.getInstance().showAd(activity);
        }
    }

    /**
     * Same three-way choice as showAdByCountry, with the loss-path callbacks that message 1 needs.
     */
    public final void showInterstitialAd() {
        if (adConfig != null && adConfig.getCountryAdType() != null && adConfig.getCountryAdType().intValue() == 1) {
            InterstitialAdManager.getInstance(activity).showAd(activity, adConfig, new GameMainCallback(this));
        } else if (adConfig != null && adConfig.getAdmobCount() != null && PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0) > adConfig.getAdmobCount().intValue()) {
            InterstitialAdManager.getInstance(activity).showAd(activity, adConfig, new GameMainCallback(this));
        } else {
            app.ads2.InterstitialAdManager.getInstance().callback = new GameAdCallback(this);
            app.ads2.InterstitialAdManager.getInstance().showAd(activity);
        }
    }

    public GameView getGameView() {
        return gameView;
    }

    /**
     * Preloads ads for the same family that the show methods would choose. In the ads2 branch only
     * an interstitial is requested here.
     */
    public final void loadAds() {
        if (adConfig != null && adConfig.getCountryAdType() != null && adConfig.getCountryAdType().intValue() == 1) {
            InterstitialAdManager.getInstance(activity).loadAd();
            RewardVideoAdManager.getInstance(activity).loadAd();
        } else if (adConfig != null && adConfig.getAdmobCount() != null && PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0) > adConfig.getAdmobCount().intValue()) {
            InterstitialAdManager.getInstance(activity).loadAd();
            RewardVideoAdManager.getInstance(activity).loadAd();
        } else {
            app.ads2.InterstitialAdManager.getInstance().loadAd(activity);
        }
    }

    /**
     * Gets a tool through a rewarded ad. The toolType values are 0 for shuffle, 1 for tip and 2
     * for theme change, as in useToolByCoin. Callers set gameOver first, and each outcome is
     * expected to restart the board.
     */
    public final void showAdForTool(int toolType) {
        if (adConfig != null && adConfig.getCountryAdType() != null && adConfig.getCountryAdType().intValue() == 1) {
            RewardVideoAdManager.getInstance(activity).showAd(activity, new LevelRetryListener(this, toolType));
        } else if (adConfig != null && adConfig.getAdmobCount() != null && PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0) > adConfig.getAdmobCount().intValue()) {
            RewardVideoAdManager.getInstance(activity).showAd(activity, new LevelRetryListener(this, toolType));
        } else {
            // The ads2 path loads on demand, so a loading dialog covers the wait and is dismissed
            // on either outcome.
            LoadRewardDialog loadRewardDialog = new LoadRewardDialog(activity);
            loadRewardDialog.show();
            RewardedAdManager.getInstance().loadAd(activity, new RewardedAdManager.RewardedLoadListener() {
                @Override
                public void onAdLoadSuccess() {
                    // The retry listener is installed before showAd so the reward reaches this
                    // view with the right tool type.
                    RewardedAdManager.getInstance().interstitialListener = new InterstitialRetryListener(GameMainView.this, toolType);
                    RewardedAdManager.getInstance().showAd(activity);
                    loadRewardDialog.dismiss();
                }

                @Override
                public void onAdLoadFailed() {
                    // With no ad loaded, the board restarts without granting the tool, which
                    // undoes the gameOver set by the caller.
                    gameView.startGame();
                    loadRewardDialog.dismiss();
                }
            });
        }
    }

    public final void updateRefreshNum() {
        // With zero shuffles left the label text is cleared and the zero-count background shown;
        // otherwise the count appears on the normal badge.
        if (getGameView().getRefreshNum() == 0) {
            refreshNumText.setText(null);
            refreshNumText.setBackgroundResource(R.mipmap.ll_tool_zero_count_bg_img);
        } else {
            refreshNumText.setText(String.valueOf(getGameView().getRefreshNum()));
            refreshNumText.setBackgroundResource(R.mipmap.ll_tool_count_bg_img);
        }
    }

    public final void updateTipNum() {
        // Same display rule as updateRefreshNum, applied to the board's tip count.
        if (gameView.getTipNum() == 0) {
            try {
                tipNumText.setText(null);
                tipNumText.setBackgroundResource(R.mipmap.ll_tool_zero_count_bg_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                tipNumText.setText(String.valueOf(gameView.getTipNum()));
                tipNumText.setBackgroundResource(R.mipmap.ll_tool_count_bg_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setBackgroundStyle(int backgroundIndex) {
        // A background the player picked from gifts, kept in prefs, overrides the level-based
        // choice.
        String curUseBg = PrefsStore.Holder.instance.getString("ll_current_use_bg", null);
        if (!TextUtils.isEmpty(curUseBg)) {
            detailLayout.setBackgroundResource(LevelGiftHelper.INSTANCE.getGiftIconRes(curUseBg));
            return;
        }
        int index = backgroundIndex;
        // Levels 1 to 5 get a fixed background; above that a random index from 1 to 12 is drawn on
        // each call. An index of 0 or less lands on the final else, the same image as index 1.
        if (backgroundIndex > 5) {
            index = new Random().nextInt(12) + 1;
        }
        if (index == 1) {
            detailLayout.setBackgroundResource(R.mipmap.ll_game_detail_bg_4);
        } else if (index == 2) {
            detailLayout.setBackgroundResource(R.mipmap.ll_game_detail_bg_6);
        } else if (index == 3) {
            detailLayout.setBackgroundResource(R.mipmap.ll_game_detail_bg_2);
        } else if (index == 4) {
            detailLayout.setBackgroundResource(R.mipmap.ll_game_detail_bg_5);
        } else if (index == 5) {
            detailLayout.setBackgroundResource(R.mipmap.ll_game_detail_bg_3);
        } else if (index == 6) {
            detailLayout.setBackgroundResource(R.mipmap.ll_game_detail_bg_1);
        } else if (index == 7) {
            detailLayout.setBackgroundResource(R.mipmap.ll_game_detail_bg_9);
        } else if (index == 8) {
            detailLayout.setBackgroundResource(R.mipmap.ll_game_detail_bg_12);
        } else if (index == 9) {
            detailLayout.setBackgroundResource(R.mipmap.ll_game_detail_bg_7);
        } else if (index == 10) {
            detailLayout.setBackgroundResource(R.mipmap.ll_game_detail_bg_8);
        } else if (index == 11) {
            detailLayout.setBackgroundResource(R.mipmap.ll_game_detail_bg_10);
        } else if (index == 12) {
            detailLayout.setBackgroundResource(R.mipmap.ll_game_detail_bg_11);
        } else {
            // Fallback for an index outside 1 to 12.
            detailLayout.setBackgroundResource(R.mipmap.ll_game_detail_bg_4);
        }
    }

    public final void updateStars() {
        try {
            // The bar shows the time left as total minus used, out of the board's total time.
            int refreshTime = getGameView().getAlltimesss();
            int timeUse = getGameView().getTimeUse();
            progressBar.setMax(refreshTime);
            progressBar.setProgress(refreshTime - timeUse);

            // Every call starts from three full stars and removes them by the rate below, so stars
            // come back if time use drops.
            star1Img.setImageResource(R.mipmap.star_2);
            star2Img.setImageResource(R.mipmap.star_2);
            star3Img.setImageResource(R.mipmap.star_2);
            gameView.setStarCount(3);

            // The coin label is refreshed from prefs on each star update.
            setScore(PrefsStore.Holder.instance.getInt("coin_count", 0));

            // Worked case: total 90, used 40 gives rate 0.44, above 0.33 only, so two stars; used
            // 70 gives 0.78 and one star. The division is in float, so a total of 0 throws
            // nothing: used time above 0 gives Infinity and one star, and 0 gives NaN and three
            // stars.
            double rate = (float) timeUse / refreshTime;
            if (rate > 0.33) {
                star3Img.setImageResource(R.mipmap.star_1);
                gameView.setStarCount(2);
                if (rate > 0.66) {
                    star2Img.setImageResource(R.mipmap.star_1);
                    gameView.setStarCount(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setScore(int score) {
        this.scoreText.setText(String.valueOf(score));
    }

    public final void showGiftAd() {
        try {
            // The LossDialog gets today's ad-show count and the map's level index to make its own
            // ad and retry choices.
            activity.pushScreen(new LossDialog(activity, getGameView(), adConfig, PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0), activity.mapMenuView.getLevelIndexz()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        gameView.gameOver = true;
    }

    public final void showResultDialog() {
        try {
            // A new WinDialog is made only when none exists or the last one is no longer shown, so
            // repeated win messages don't stack dialogs.
            if (resultDialog == null || !resultDialog.shown) {
                // Map levels below index 6 pass -1 instead of the time used.
                int timeUse = activity.mapMenuView.getLevelIndexz() < 6 ? -1 : getGameView().getTimeUse();
                resultDialog = new WinDialog(activity, getGameView(), getGameView().getStarCount(), timeUse, getGameView().getCoins(), getGameView().getLevelIndex(), adConfig, PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0));
                activity.pushScreen(resultDialog);
            }
        } catch (Exception e) {
            // If the dialog can't be built, the win is still recorded: the ad manager is told, the
            // board mode is set to 11 and the level's coins are added directly.
            MyApplication.instance.adLoadManager.onGameWin();
            gameView.setMode(11);
            MyApplication.instance.adRewardManager.addCoins(getGameView().getCoins());
            e.printStackTrace();
        }
        gameView.gameOver = true;
    }

    public final void showNextGift(boolean showToast) {
        // Nothing to show until updateNextGift has found a gift.
        if (nextLevelGift == null) {
            return;
        }

        if ("ll_level_gift_status_unlock".equals(nextLevelGift.getStatus())) {
            new UnlockedGiftDialog(activity, adConfig, nextLevelGift, nextLevelGift.getLevel(), levelGiftList).show();
        } else {
            // Locked gifts open a dialog only on a direct tap, when showToast is true; other
            // callers get no feedback.
            if (showToast) {
                new LockedGiftDialog(activity, nextLevelGift).show();
            }
        }
    }

    public final void startGuideAnimation() {
        try {
            // The first call builds a diagonal finger motion: both axes go 0 → offset → 0 at once
            // over 800 ms, reversing forever. Later calls just resume the paused set.
            if (fingerAnimatorSet == null) {
                // The offset is the value returned for 32.0F, and both the X and Y moves use it.
                float distance = androidx.appcompat.widget.l_2.d(context, 32.0F);
                ObjectAnimator xAnimator = ObjectAnimator.ofFloat(guideFingerImg, "translationX", 0, distance, 0);
                xAnimator.setRepeatMode(ValueAnimator.REVERSE);
                xAnimator.setRepeatCount(ValueAnimator.INFINITE);

                ValueAnimator rotateAnimator = ObjectAnimator.ofFloat(guideFingerImg, "translationY", 0, distance, 0);
                rotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
                rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);

                xAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // Each X repeat pauses the whole set for 500 ms before resuming, which
                        // gives the finger a rest between swipes.
                        fingerAnimatorSet.pause();
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fingerAnimatorSet.resume();
                            }
                        }, 500);
                    }
                });

                fingerAnimatorSet = new AnimatorSet();
                fingerAnimatorSet.playTogether(xAnimator, rotateAnimator);
                fingerAnimatorSet.setDuration(800);
                fingerAnimatorSet.start();
            } else {
                // Resuming keeps the set's progress instead of restarting the motion.
                fingerAnimatorSet.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void stopGuideAnimation() {
        try {
            if (fingerAnimatorSet != null) {
                // Pending resumes are cleared first; otherwise a 500 ms resume already posted
                // would restart the finger after this pause.
                mainHandler.removeCallbacksAndMessages(null);
                fingerAnimatorSet.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void startFingerAnimation() {
        try {
            // Same motion as startGuideAnimation, for the second finger. It also makes the second
            // pair of guide tiles fully opaque and shows the finger the first time.
            if (finger1AnimatorSet == null) {

                // Alpha is set only when the set is first built, not on later resumes.
                guideImg2.setAlpha(1.0F);
                guideImg3.setAlpha(1.0F);

                guideFinger1Img.setVisibility(View.VISIBLE);
                float distance = androidx.appcompat.widget.l_2.d(context, 32.0F);
                ObjectAnimator xAnimator = ObjectAnimator.ofFloat(guideFinger1Img, "translationX", 0, distance, 0);
                xAnimator.setRepeatMode(ValueAnimator.REVERSE);
                xAnimator.setRepeatCount(ValueAnimator.INFINITE);

                ValueAnimator rotateAnimator = ObjectAnimator.ofFloat(guideFinger1Img, "translationY", 0, distance, 0);
                rotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
                rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);

                xAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        finger1AnimatorSet.pause();
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finger1AnimatorSet.resume();
                            }
                        }, 500);
                    }
                });

                finger1AnimatorSet = new AnimatorSet();
                finger1AnimatorSet.playTogether(xAnimator, rotateAnimator);
                finger1AnimatorSet.setDuration(800);
                finger1AnimatorSet.start();
            } else {
                finger1AnimatorSet.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void stopFingerAnimation() {
        try {
            if (finger1AnimatorSet != null) {
                // The handler is shared, so this also drops any pending resume of the first
                // finger.
                mainHandler.removeCallbacksAndMessages(null);
                finger1AnimatorSet.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onClick(View v) {
        // Each tool button follows one order: use a free unit if any is left, else pay 50 coins,
        // else stop the board and offer a rewarded ad. The button labels are refreshed from the
        // stored counts after each path.
        if (v.getId() == R.id.change_theme_btn) {
            //use tool change theme
            PrefsStore prefs = PrefsStore.Holder.instance;
            int count = prefs.getInt("change_theme_count", 1);
            // The free count decrements and persists before the theme changes.
            if (count > 0) {
                Animation connectTime = AnimationUtils.loadAnimation(activity, R.anim.shake);
                changeThemeBtn.startAnimation(connectTime);
                count--;
                prefs.putInt("change_theme_count", count, false);
                changeThemeNumText.setText(String.valueOf(count));
                gameView.changeTheme();
            } else {
                int coinCount = prefs.getInt("coin_count", 0);
                // Paying takes 50 from the pref value and shows the new balance before the tool
                // runs. Worked case: 120 coins becomes 70.
                if (coinCount >= 50) {
                    coinCount = prefs.getInt("coin_count", 0) - 50;
                    prefs.putInt("coin_count", coinCount, true);
                    setScore(coinCount);

                    useToolByCoin(2);
                } else {
                    // The board stays stopped while the ad flow runs; showAdForTool restarts it.
                    gameView.gameOver = true;
                    showAdForTool(2);
                }
            }
            // Refreshes the tip and shuffle labels too, since the coin balance decides whether
            // they show "50" or the ads text.
            updateToolViews(toolManager.queryItemNumber("Light"), toolManager.queryItemNumber("Rush"));
        } else if (v.getId() == R.id.tip_btn) {
            //use tool light
            int lightNum = toolManager.queryItemNumber("Light");
            // The stored count gates this path, but the board's own tip count decides whether a
            // tip is actually used.
            if (lightNum > 0) {//light tool,use default
                Animation connectTime = AnimationUtils.loadAnimation(activity, R.anim.shake);
                tipBtn.startAnimation(connectTime);
                GameView gameView = this.gameView;
                // An empty board count plays the error sound and shows a toast, and no tip is
                // used.
                if (gameView.getTipNum() == 0) {
                    MyApplication.instance.adLoadManager.playSound(MySoundEvent.ID_SOUND_ERROR);
                    Toast.makeText(gameView.getContext(), "Light num is 0", Toast.LENGTH_SHORT).show();
                } else {
                    MyApplication.instance.adLoadManager.playSound(MySoundEvent.ID_SOUND_TIP);
                    // The board count drops first so the label update through the tools listener
                    // shows the new value. The cast expects that listener to be this view, which
                    // initView passes to setOnToolsChangedListener.
                    gameView.tipCount--;
                    ((GameMainView) gameView.toolsListener).updateTipNum();
                    // Tip points are found only when none are cached, then highlighted, and a
                    // board check is scheduled 500 ms later.
                    if (gameView.tipPoints.size() == 0) {
                        gameView.findTipPoints();
                    }
                    gameView.showTip((Point[]) gameView.tipPoints.toArray(new Point[0]));
                    gameView.getRefreshHandler().scheduleCheck(500);
                    if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                        Toast.makeText(MyApplication.instance, "Light tool used", Toast.LENGTH_SHORT).show();
                    }
                }
                int tipNum = gameView.getTipNum();
                // The board's count is written back to storage, so the stored value follows the
                // board. Worked case: 3 stored and 3 on the board, one use leaves 2 in both.
                toolManager.updateItemNumber("Light", tipNum);
                PrefsStore.Holder.instance.getInt("change_theme_count", 1);
                updateToolViews(tipNum, toolManager.queryItemNumber("Rush"));
            } else {
                PrefsStore prefs = PrefsStore.Holder.instance;
                int coinCount = prefs.getInt("coin_count", 0);
                if (coinCount >= 50) {
                    coinCount = prefs.getInt("coin_count", 0) - 50;
                    prefs.putInt("coin_count", coinCount, true);
                    setScore(coinCount);

                    useToolByCoin(1);
                } else {
                    gameView.gameOver = true;
                    showAdForTool(1);
                }
                prefs.getInt("change_theme_count", 1);
                updateToolViews(lightNum, toolManager.queryItemNumber("Rush"));
            }
            // Logged on every tip tap, whether a free tip, coins or an ad was used.
            AnalyticsLogger.logEvent("use_connect_props");
        } else if (v.getId() == R.id.refresh_btn) {
            //use tool rush
            int itemNum = toolManager.queryItemNumber("Rush");

            // Any non-zero stored count takes the free path; the board's own shuffle count then
            // decides whether a shuffle happens.
            if (itemNum != 0) {
                Animation connectTime = AnimationUtils.loadAnimation(activity, R.anim.shake);
                refreshBtn.startAnimation(connectTime);
                GameView gameView = this.gameView;
                if (gameView.getRefreshNum() == 0) {
                    MyApplication.instance.adLoadManager.playSound(MySoundEvent.ID_SOUND_ERROR);
                } else {
                    MyApplication.instance.adLoadManager.playSound(MySoundEvent.ID_SOUND_REFRESH);
                    // The count drops before the label update, then the board reshuffles.
                    gameView.refreshCount--;
                    ((GameMainView) gameView.toolsListener).updateRefreshNum();
                    gameView._Shuffle(false);
                }
                int refreshNum = gameView.getRefreshNum();
                // The board's remaining count replaces the stored one.
                toolManager.updateItemNumber("Rush", refreshNum);
                PrefsStore.Holder.instance.getInt("change_theme_count", 1);
                updateToolViews(toolManager.queryItemNumber("Light"), refreshNum);
            } else {
                PrefsStore prefs = PrefsStore.Holder.instance;
                int coinCount = prefs.getInt("coin_count", 0);
                if (coinCount >= 50) {
                    coinCount = prefs.getInt("coin_count", 0) - 50;
                    prefs.putInt("coin_count", coinCount, true);
                    setScore(coinCount);

                    useToolByCoin(0);
                } else {
                    gameView.gameOver = true;
                    showAdForTool(0);
                }
                prefs.getInt("change_theme_count", 1);
                updateToolViews(toolManager.queryItemNumber("Light"), itemNum);
            }
            // Logged on every shuffle tap, whatever path was taken.
            AnalyticsLogger.logEvent("use_connect_props");
        } else if (v.getId() == R.id.image_stop_bt) {
            // The stop button goes through message 2 so the pause dialog's duplicate guard
            // applies.
            messageHandler.sendEmptyMessage(2);
        } else if (v.getId() == R.id.next_gift_img) {
            showNextGift(true);
        } else if (v.getId() == R.id.video_gift_img) {
            // The dialog gets today's ad-show count, and on dismiss the icon's visibility is
            // checked again, since a claim may have changed the gift state.
            Dialog dialog = new VideoGiftDialog(activity, 1, adConfig, PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0));
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    updateVideoGiftVisibility();
                }
            });
            dialog.show();
        }
    }

    //use tools by coin
    public final void useToolByCoin(int i) {
        // Applies a tool that coins paid for. It plays the same animation, sound and board effect
        // as the free path but leaves the tool counts unchanged, so the labels show the existing
        // counts.
        if (i == 0) {
            Animation connectTime = AnimationUtils.loadAnimation(activity, R.anim.shake);
            refreshBtn.startAnimation(connectTime);
            GameView gameView = this.gameView;
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.ID_SOUND_REFRESH);
            ((GameMainView) gameView.toolsListener).updateRefreshNum();
            gameView._Shuffle(false);
        } else if (i == 1) {
            Animation connectTime = AnimationUtils.loadAnimation(activity, R.anim.shake);
            tipBtn.startAnimation(connectTime);
            GameView gameView = this.gameView;
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.ID_SOUND_TIP);
            ((GameMainView) gameView.toolsListener).updateTipNum();
            // Same lazy tip search as the free tip path: cached points are reused when present.
            if (gameView.tipPoints.size() == 0) {
                gameView.findTipPoints();
            }
            gameView.showTip((Point[]) gameView.tipPoints.toArray(new Point[0]));
            gameView.getRefreshHandler().scheduleCheck(500);
        } else if (i == 2) {
            Animation connectTime = AnimationUtils.loadAnimation(activity, R.anim.shake);
            changeThemeBtn.startAnimation(connectTime);
            gameView.changeTheme();
        }
    }

    /** A new level starts with full stars and a full time bar. */
    public final void reset() {
        star1Img.setImageResource(R.mipmap.star_2);
        star2Img.setImageResource(R.mipmap.star_2);
        star3Img.setImageResource(R.mipmap.star_2);
        progressBar.setProgress(progressBar.getMax());
    }

    /** The level's background and its next-gift ring. */
    public final void setupLevel(int level) {
        setBackgroundStyle(level);
        updateNextGift(level);
    }

    /** Shows the stored tool counts on the tool buttons (the flag is not read). */
    public final void updateButtons(boolean flag) {
        updateToolViews(toolManager.queryItemNumber("Light"), toolManager.queryItemNumber("Rush"));
        changeThemeNumText.setText(String.valueOf(PrefsStore.Holder.instance.getInt("change_theme_count", 1)));
    }

    /** The video-gift icon may have come back since the last level. */
    public final void onLevelStarted(int level) {
        updateVideoGiftVisibility();
    }

    /** Shows the board's own tool counts once the level has loaded them. */
    public final void updateUi() {
        updateTipNum();
        updateRefreshNum();
    }

    public final void updateToolViews(int tipNum, int rushNum) {
        updateTipView(tipNum);
        updateRefreshView(rushNum);
    }

    public final void updateTipView(int tipNum) {
        // An empty stock hides the count and shows the price label instead: "50" with a coin icon
        // when the balance covers it, or the ads text with no icon when it doesn't. This follows
        // the 50-coin check in onClick.
        if (tipNum == 0) {
            try {
                tipNumText.setVisibility(GONE);
                lightCoinText.setVisibility(VISIBLE);

                // The balance is read from prefs on each call, so the label is correct only if
                // this runs after a coin change.
                if (PrefsStore.Holder.instance.getInt("coin_count", 0) >= 50) {
                    lightCoinText.setText(String.valueOf(50));
                    lightCoinText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ll_tool_use_coin_icon, 0, 0, 0);
                } else {
                    lightCoinText.setText(R.string.ll_tools_ads);
                    lightCoinText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                tipNumText.setText(String.valueOf(tipNum));
                tipNumText.setBackgroundResource(R.mipmap.ll_tool_count_bg_img);
                tipNumText.setVisibility(VISIBLE);
                lightCoinText.setVisibility(GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void updateRefreshView(int refreshNum) {
        try {
            // Same rule as updateTipView, for the shuffle button and its price label.
            if (refreshNum == 0) {
                refreshNumText.setVisibility(GONE);
                refreshCoinText.setVisibility(VISIBLE);

                if (PrefsStore.Holder.instance.getInt("coin_count", 0) >= 50) {
                    refreshCoinText.setText(String.valueOf(50));
                    refreshCoinText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ll_tool_use_coin_icon, 0, 0, 0);
                } else {
                    refreshCoinText.setText(R.string.ll_tools_ads);
                    refreshCoinText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                refreshNumText.setText(String.valueOf(refreshNum));
                refreshNumText.setBackgroundResource(R.mipmap.ll_tool_count_bg_img);
                refreshNumText.setVisibility(VISIBLE);
                refreshCoinText.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateNextGift(int level) {
        // Whenever nextGiftAnimator is assigned, nextLevelGift is set in the same call, so
        // timeAnimator is created too. timeAnimator can also exist on its own, so each is checked.
        if (nextGiftAnimator != null) {
            nextGiftAnimator.cancel();
        }
        if (timeAnimator != null) {
            timeAnimator.cancel();
        }
        // Tracks whether the exact-level unlocked search found a gift; if not, the map search
        // below runs.
        boolean hasData = false;
        for (LLLevelGiftData levelGiftData : levelGiftList) {
            // Only a gift at exactly this level with the unlocked status counts here, and it gets
            // the pulsing icon.
            if (levelGiftData != null && level == levelGiftData.getLevel() && "ll_level_gift_status_unlock".equals(levelGiftData.getStatus())) {
                nextLevelGift = levelGiftData;
                nextGiftLevelTv.setText(context.getString(R.string.ll_next_gift_lv, levelGiftData.getLevel()));

                // The icon scales 1 → 0.6 → 1 over 2000 ms, reversing forever with ease-in-out.
                // The same value is used as a rotation in degrees, so it also tilts slightly.
                nextGiftAnimator = ValueAnimator.ofFloat(1f, 0.6f, 1f);
                nextGiftAnimator.setDuration(2000);
                nextGiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
                nextGiftAnimator.setRepeatMode(ValueAnimator.REVERSE);
                nextGiftAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                nextGiftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        nextGiftImg.setScaleX(value);
                        nextGiftImg.setScaleY(value);
                        nextGiftImg.setRotation(value);
                    }
                });
                // Both cancel and end reset the scale and rotation, so stopping the pulse never
                // leaves the icon small or tilted.
                nextGiftAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        nextGiftImg.setScaleX(1.0f);
                        nextGiftImg.setScaleY(1.0f);
                        nextGiftImg.setRotation(0f);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        nextGiftImg.setScaleX(1.0f);
                        nextGiftImg.setScaleY(1.0f);
                        nextGiftImg.setRotation(0f);
                    }
                });
                nextGiftAnimator.start();
                hasData = true;
                break;
            }
        }

        // Refreshed on every call so the fallback search sees current gift statuses.
        levelGiftMap = (LinkedHashMap) LevelGiftHelper.INSTANCE.getLevelGiftMap();
        if (!hasData) {
            // look for the first gift not yet received, starting at the current level
            Integer key = level;
            // Checks consecutive levels from the current one, one per map entry, and takes the
            // first present key not yet received. Worked case: 10 entries and level 4 tries levels
            // 4 to 13. If nothing matches, nextLevelGift keeps whatever an earlier call set.
            for (int i = 0; i < levelGiftMap.size(); i++) {
                // Keys are boxed Integer levels, so the map must be keyed by Integer for a match.
                if (levelGiftMap.containsKey(key) && !"ll_level_gift_status_received".equals(((LLLevelGiftData) levelGiftMap.get(key)).getStatus())) {
                    nextLevelGift = (LLLevelGiftData) levelGiftMap.get(key);
                    nextGiftLevelTv.setText(context.getString(R.string.ll_next_gift_lv, key));
                    break;
                }
                key = key + 1;
            }
        }

        // Runs when either search, or an earlier call, left a gift.
        if (nextLevelGift != null) {
            // Progress is level times 10 against the gift level times 10. Worked case: level 4
            // with the gift at 6 gives max 60 and progress 40.
            int maxProgress = nextLevelGift.getLevel() * 10;
            int curProgress = level * 10;
            nextGiftProgressBar.setMax(maxProgress);
            nextGiftProgressBar.setProgress(curProgress);

            // Loops forever from the previous level's mark to this level's, restarting every
            // second. In the worked case the ring runs 30 → 40; at level 1 it runs 0 → 10.
            timeAnimator = ValueAnimator.ofInt((level - 1) * 10, curProgress);
            timeAnimator.setDuration(1000);
            timeAnimator.setRepeatMode(ValueAnimator.RESTART);
            timeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            timeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int progress = (int) animation.getAnimatedValue();
                    nextGiftProgressBar.setProgress(progress);
                }
            });
            timeAnimator.start();

            // The ring's icon follows the chosen gift's type, whichever search found it.
            nextGiftImg.setImageResource(LevelGiftHelper.INSTANCE.getGiftIconRes(nextLevelGift.getGiftType()));
        }
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Coins may have changed on other screens, such as the map or dialogs, so the balance is
        // reread each time this view becomes visible.
        if (visibility == VISIBLE) {
            setScore(PrefsStore.Holder.instance.getInt("coin_count", 0));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pauses the guide finger and clears all pending resumes on mainHandler, so nothing
        // restarts it after the view leaves the window.
        stopGuideAnimation();
    }
}
