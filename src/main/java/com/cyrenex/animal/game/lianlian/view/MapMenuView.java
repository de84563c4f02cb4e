/*
 * Runs the link-game map screen. init inflates the layout, binds the ten level tiles and the menu
 * buttons, and loads a banner unless the "ll_remove_ads" flag is set. It also parses the ad-type
 * JSON from prefs. refresh redraws the screen from stored data: the coin count, the current level
 * (user record count plus one), the ten tiles starting at that level, the next level gift and a
 * looping progress bar. onClick sends each button to a dialog, the remove-ads purchase, the
 * milestone list panel or a level start. activity and gameView are public fields that must be
 * assigned before those clicks, because the dialogs and startLevel use them.
 */
package com.cyrenex.animal.game.lianlian.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import game.lianlian.ui.LevelGiftAdapter;
import app.gift.callback.MapMenuAdCountUpdater;
import app.gift.callback.MapMenuAdListener;
import app.gift.callback.MapMenuCoinUpdater;
import app.gift.callback.MapMenuHideOnDismiss;
import app.gift.callback.MapMenuListAdapter;
import app.dialog.MoreGameDialog;
import dialog.SettingDialog;
import app.dialog.ShopDialog;
import app.dialog.VideoGiftDialog;
import app.dialog.WheelDialog;
import app.analytics.AnalyticsLogger;
import app.analytics.BillingHelper;
import app.analytics.LevelGiftHelper;
import prefs.PrefsStore;
import app.db.UserRecord;
import game.lives.LivesManager;
import game.lives.PlayTimeTracker;
import app.anim.ViewEffects;

import com.facebook.appevents.l_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.http.bean.LPAdTypeData;
import com.cyrenex.animal.game.lianlian.LianMainActivity;
import com.cyrenex.animal.game.lianlian.data.LLGameConfig;
import com.cyrenex.animal.game.lianlian.data.LLLevelGiftData;
import com.cyrenex.animal.game.lianlian.data.LLShopData;
import com.cyrenex.animal.game.lianlian.data.LLVideoGiftData;
import com.cyrenex.animal.game.lianlian.data.LLVideoGiftDetail;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MapMenuView extends RelativeLayout implements View.OnClickListener {
    /**
     * Labels drawn over the ten map tiles; box1Tv belongs to the current level and each later one
     * is one level higher.
     */
    public StrokeTextView box1Tv, box2Tv, box3Tv, box4Tv, box5Tv, box6Tv, box7Tv, box8Tv, box9Tv, box10Tv;

    public View rootView;
    public TextView coinTv;
    public TextView moreGameTv;
    public TextView levelTitleTv;
    public TextView levelTxt;
    public ImageButton tapListCloseBtn;
    public ConstraintLayout tapListLayout;
    public ImageView adsImg;
    public WheelDialog wheelDialog;
    public ImageView mapSettingBtn, wheelBtn, shareImg, videoGiftImg;
    public LianMainActivity activity;
    public TextView nextGiftLevelTv;
    public GameView gameView;
    /**
     * Tile icons paired with the box labels by number: a chest image for gift levels, otherwise an
     * unlocked or locked background.
     */
    public ImageView level1Tv, level2Tv, level3Tv, level4Tv, level5Tv, level6Tv, level7Tv, level8Tv, level9Tv, level10Tv;
    public RoundProgressBar nextGiftProgressBar;
    public Animation spinAnimation;
    /**
     * Parsed from the "lp_ad_type_data" pref in init. It stays null when that pref is empty or
     * fails to parse, and is handed as is to the shop, wheel and video gift dialogs.
     */
    public LPAdTypeData adInfo = null;
    /**
     * Looping progress-bar animator built by refresh; the next refresh cancels it before building
     * a new one, so only one drives the bar at a time.
     */
    public ValueAnimator levelAnimator;
    /**
     * Chest label bounce animators added by playChestAnimation; refresh cancels every entry before
     * redrawing the tiles.
     */
    public ArrayList animators = new ArrayList();
    /**
     * Backing list of the milestone adapter; the list-panel click clears and refills this same
     * instance, so an adapter built earlier sees the new contents.
     */
    public ArrayList<LLLevelGiftData> levelGifts = new ArrayList<>();
    /**
     * Set by refresh to record count plus one, and by the level button to the last record's level
     * plus one, just before startLevel.
     */
    public int levelIndex = 1;
    public SettingDialog settingDialog = null;
    /**
     * Passed unchanged to VideoGiftDialog; defaults to 0.
     */
    public int videoGiftLevel;
    public List<LLShopData> shopData = new ArrayList<>();
    public ShopDialog shopDialog = null;
    /**
     * Static, so every map instance shares it; tapping the level title sets it to true.
     */
    public static boolean autoOpen = true;
    /** True while the map shows (LianMainActivity then doesn't restart the board's timer). */
    public static boolean showLevelTitle = true;
    /** Cleared when a level starts, with the milestone list hidden. */
    public static boolean popupShowing = false;
    /** Set when the games hub opens the link game. */
    public static boolean fromBoxMain = false;
    /**
     * Created on the first opening of the milestone list, then reused with only its current level
     * updated.
     */
    public MapMenuListAdapter levelAdapter;
    public Context context;
    public AdView adView;
    /**
     * Both timers are handed to the wheel dialog when the wheel button is tapped.
     */
    public LivesManager livesTimer;
    public PlayTimeTracker wheelTimer;

    public PlayTimeTracker getWheelTimer() {
        return wheelTimer;
    }

    public void setWheelTimer(PlayTimeTracker wheelTimer) {
        this.wheelTimer = wheelTimer;
    }

    public LivesManager getLivesTimer() {
        return livesTimer;
    }

    public void setLivesTimer(LivesManager livesTimer) {
        this.livesTimer = livesTimer;
    }

    public void setShopData(List<LLShopData> shopData) {
        this.shopData = shopData;
    }

    public int getLevelIndexz() {
        return levelIndex;
    }

    public void setLevelIndexz(int l) {
    }

    public void setTestLock(boolean isTestLock) {
    }

    public void setAutoOpen(boolean isTestLock) {
    }

    /**
     * Every constructor calls init, so views built in code and views inflated from XML get the
     * same binding.
     */
    public MapMenuView(Context context) {
        super(context);
        init(context);
    }

    public MapMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 发放关卡礼包奖励
     *
     */
    public static void applyLevelGift(MapMenuView view, LLLevelGiftData data) {
        // A null gift type throws NullPointerException, because Java cannot switch on a null
        // String. Light and refresh gifts add 2 to the stored item count, e.g. 3 Light becomes 5.
        // Path, background and theme gifts save their own type string as the current style under a
        // separate pref key. Unknown types change nothing.
        switch (data.getGiftType()) {
            case "ll_level_gift_type_LIGHT": {
                int lightCount = MyApplication.instance.adRewardManager.queryItemNumber("Light") + 2;
                MyApplication.instance.adRewardManager.updateItemNumber("Light", lightCount);
                break;
            }
            case "ll_level_gift_type_path_1":
            case "ll_level_gift_type_path_2":
            case "ll_level_gift_type_path_3":
            case "ll_level_gift_type_path_4":
            case "ll_level_gift_type_path_5":
            case "ll_level_gift_type_path_6":
                PrefsStore.Holder.instance.putString("ll_current_use_path_style", data.getGiftType(), false);
                break;
            case "ll_level_gift_type_1":
            case "ll_level_gift_type_2":
            case "ll_level_gift_type_3":
            case "ll_level_gift_type_4":
            case "ll_level_gift_type_5":
                PrefsStore.Holder.instance.putString("ll_current_use_bg", data.getGiftType(), false);
                break;
            case "ll_level_gift_type_REFRESH": {
                int rushCount = MyApplication.instance.adRewardManager.queryItemNumber("Rush") + 2;
                MyApplication.instance.adRewardManager.updateItemNumber("Rush", rushCount);
                break;
            }
            case "ll_level_gift_type_theme_1":
            case "ll_level_gift_type_theme_2":
            case "ll_level_gift_type_theme_3":
            case "ll_level_gift_type_theme_4":
            case "ll_level_gift_type_theme_5":
            case "ll_level_gift_type_theme_6":
                PrefsStore.Holder.instance.putString("ll_current_use_theme", data.getGiftType(), false);
                break;
            default:
                break;
        }
    }

    /**
     * 显示关卡出现宝箱
     *
     */
    public final void playChestAnimation(ImageView chestIv, TextView levelTv) {
        // nextInt(2) returns 0 or 1, so each of the two chest images has an equal chance.
        int randomIndex = new Random().nextInt(2);
        if (randomIndex == 0) {
            chestIv.setImageResource(R.mipmap.lp_ll_treasure_chest_1_img);
        } else {
            chestIv.setImageResource(R.mipmap.lp_ll_treasure_chest_2_img);
        }
        // The quest-mark text at size 33 replaces the level number on gift tiles; setLevelTile and
        // refresh set the number back at size 20.
        levelTv.setText(context.getString(R.string.lp_ll_quest_mark));
        levelTv.setTextSize(33);
        // The label moves 30 px up and back, 500 ms each way, with no end. It stops only when
        // refresh cancels it through the animators list.
        ObjectAnimator animator = ObjectAnimator.ofFloat(levelTv, "translationY", 0, -30);
        animator.setDuration(500);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
        animators.add(animator);
    }


    public final void init(Context context) {
        this.context = context;
        // With this view as root, inflate attaches the layout and returns this view, so
        // rootView.findViewById and findViewById search the same tree.
        rootView = inflate(context, R.layout.activity_map_lian, this);
        coinTv = rootView.findViewById(R.id.txt_coin);
        moreGameTv = rootView.findViewById(R.id.more_game_tv);
        adsImg = rootView.findViewById(R.id.ll_ads_img);
        tapListLayout = rootView.findViewById(R.id.tapListLayout);
        tapListCloseBtn = rootView.findViewById(R.id.taplist_close);
        mapSettingBtn = findViewById(R.id.map_setting);
        wheelBtn = findViewById(R.id.map_zhuanpan);
        shareImg = findViewById(R.id.share_img);
        videoGiftImg = findViewById(R.id.video_gift_img);
        nextGiftLevelTv = findViewById(R.id.next_gift_level_tv);
        level1Tv = findViewById(R.id.level_1_tv);
        level2Tv = findViewById(R.id.level_2_tv);
        level3Tv = findViewById(R.id.level_3_tv);
        level4Tv = findViewById(R.id.level_4_tv);
        level5Tv = findViewById(R.id.level_5_tv);
        level6Tv = findViewById(R.id.level_6_tv);
        level7Tv = findViewById(R.id.level_7_tv);
        level8Tv = findViewById(R.id.level_8_tv);
        level9Tv = findViewById(R.id.level_9_tv);
        level10Tv = findViewById(R.id.level_10_tv);

        box1Tv = findViewById(R.id.box_1_tv);
        box2Tv = findViewById(R.id.box_2_tv);
        box3Tv = findViewById(R.id.box_3_tv);
        box4Tv = findViewById(R.id.box_4_tv);
        box5Tv = findViewById(R.id.box_5_tv);
        box6Tv = findViewById(R.id.box_6_tv);
        box7Tv = findViewById(R.id.box_7_tv);
        box8Tv = findViewById(R.id.box_8_tv);
        box9Tv = findViewById(R.id.box_9_tv);
        box10Tv = findViewById(R.id.box_10_tv);
        nextGiftProgressBar = findViewById(R.id.map_next_gift_pb);
        // All these views share this view as their listener, and onClick tells them apart by id.
        mapSettingBtn.setOnClickListener(this);
        wheelBtn.setOnClickListener(this);
        shareImg.setOnClickListener(this);
        videoGiftImg.setOnClickListener(this);
        tapListCloseBtn.setOnClickListener(this);

        ViewEffects.attachPressListener(mapSettingBtn);
        ViewEffects.attachPressListener(wheelBtn);
        ViewEffects.attachPressListener(tapListCloseBtn);
        ViewEffects.popIn(tapListCloseBtn);
        coinTv.setOnClickListener(this);
        moreGameTv.setOnClickListener(this);
        adsImg.setOnClickListener(this);
        levelTitleTv = findViewById(R.id.btn_level_title);
        ImageView mapListView = findViewById(R.id.map_maplist);
        levelTxt = findViewById(R.id.btn_level_txt);
        levelTxt.setOnClickListener(this);
        levelTitleTv.setOnClickListener(this);
        mapListView.setOnClickListener(this);

        ViewEffects.attachPressListener(mapListView);
        ViewEffects.attachPressListener(levelTxt);

        // After a remove-ads purchase the purchase entry is hidden, and it shows again whenever
        // the flag is false.
        boolean removeAds = PrefsStore.Holder.instance.getBoolean("ll_remove_ads", false);
        if (removeAds) {
            //如果内购了去广告，需要隐藏掉首页主菜单里面的内购入口
            adsImg.setVisibility(View.GONE);
        } else {
            adsImg.setVisibility(View.VISIBLE);
        }

        //加载banner广告
        adView = rootView.findViewById(R.id.adView11);
        //如果内购去广告，地图上的banner广告也隐藏掉
        boolean value = PrefsStore.Holder.instance.getBoolean("ll_remove_ads", false);
        if (!value) {
            // A failed banner load is caught and printed, so the rest of init still runs.
            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                // Each paid banner impression is logged under the "AD_LIAN_BANNER" name.
                adView.setOnPaidEventListener(adValue -> AnalyticsLogger.logAdEvent("AD_LIAN_BANNER", adValue));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adView.setVisibility(GONE);
        }

        //读取广告类型配置
        String adData = PrefsStore.Holder.instance.getString("lp_ad_type_data", "");
        // An empty pref skips parsing. A parse error is printed and leaves adInfo null.
        if (!TextUtils.isEmpty(adData)) {
            try {
                adInfo = new Gson().fromJson(adData, LPAdTypeData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A linear interpolator keeps the rotation speed constant behind the share button.
        spinAnimation = AnimationUtils.loadAnimation(context, R.anim.ll_rotate);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        spinAnimation.setInterpolator(linearInterpolator);
        View shareStarImg = findViewById(R.id.share_bg_img);
        shareStarImg.startAnimation(spinAnimation);
        // Run at the end of init, so the video gift button has the right visibility before the
        // first refresh.
        updateGiftVisibility();

    }

    public final void hideAdsIfRemoved() {
        //判断是否是移除了广告，如果是，隐藏banner广告
        boolean removeAds = PrefsStore.Holder.instance.getBoolean("ll_remove_ads", false);
        // Only hides; a cleared flag never makes the banner visible again here.
        if (removeAds) {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * 判断视频礼包是否显示
     *
     */
    public final void updateGiftVisibility() {
        // Hidden first, then shown when any one check matches: no saved gift data, the refresh
        // interval has passed since the last open, or some gift is still unreceived.
        videoGiftImg.setVisibility(View.GONE);
        String videoGiftStr = PrefsStore.Holder.instance.getString("ll_gift_data", null);
        if (TextUtils.isEmpty(videoGiftStr)) {
            videoGiftImg.setVisibility(View.VISIBLE);
            return;
        }
        //如果大于刷新时间（默认24小时），视频礼包出现
        LLVideoGiftData data = new Gson().fromJson(videoGiftStr, LLVideoGiftData.class);
        // A missing open time counts as 0, so the elapsed time equals the current epoch millis and
        // the button shows.
        Long lastOpenTime = 0L;
        if (null != data && null != data.getLastOpenTime()) {
            lastOpenTime = data.getLastOpenTime();
        }
        //读取礼包配置信息
        LLGameConfig gameConfig = LevelGiftHelper.getGameConfig();
        // Default interval is 1000 × 24 × 60 × 60 = 86,400,000 ms, one day, used when the game
        // config or its value is null.
        Long giftRefreshTime = 1000L * 24 * 60 * 60;
        if (null != gameConfig && null != gameConfig.getGiftRefreshTime()) {
            giftRefreshTime = gameConfig.getGiftRefreshTime();
        }
        // Strictly greater: at exactly one day after the last open the button stays hidden unless
        // a gift is unreceived.
        if ((System.currentTimeMillis() - lastOpenTime) > giftRefreshTime) {
            videoGiftImg.setVisibility(View.VISIBLE);
            return;
        }

        if (null != data && null != data.getGiftData()) {
            List<LLVideoGiftDetail> list = data.getGiftData();
            for (LLVideoGiftDetail detail : list) {
                if ("ll_gift_obtain_status_no_receive".equals(detail.getGiftObtainStatus())) {
                    videoGiftImg.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }

    /**
     * 设置关卡
     *
     */
    public final void setLevelTile(Map<Integer, LLLevelGiftData> giftList, ImageView levelIcon, TextView levelTv, int level) {
        // Gift levels get a chest and a bouncing mark. Other levels get the locked icon and their
        // number at size 20.
        if (giftList.containsKey(level)) {
            playChestAnimation(levelIcon, levelTv);
        } else {
            levelIcon.setImageResource(R.mipmap.lp_ll_map_locked_level_bg_icon);
            levelTv.setText(String.valueOf(level));
            levelTv.setTextSize(20);
        }
    }

    public final void refresh() {
        // Coins come from the "coin_count" pref, 0 when absent.
        int coins = PrefsStore.Holder.instance.getInt("coin_count", 0);
        coinTv.setText(coins + "");
        // Each stored user record counts as one finished level, so 7 records make level 8 current.
        ArrayList<UserRecord> records = MyApplication.instance.adRewardManager.queryAllUsers();
        records.size();
        levelTxt.setText(getResources().getString(R.string.play_level, records.size() + 1));
        levelIndex = records.size() + 1;
        int level = records.size() + 1;
        // Stops every chest bounce and moves all ten labels back to offset 0, so a tile that is no
        // longer a gift does not stay lifted.
        for (Object animator : animators) {
            ((ObjectAnimator) animator).cancel();
            box1Tv.setTranslationY(0);
            box2Tv.setTranslationY(0);
            box3Tv.setTranslationY(0);
            box4Tv.setTranslationY(0);
            box5Tv.setTranslationY(0);
            box6Tv.setTranslationY(0);
            box7Tv.setTranslationY(0);
            box8Tv.setTranslationY(0);
            box9Tv.setTranslationY(0);
            box10Tv.setTranslationY(0);
        }
        // Cancelling the old loop first keeps two animators from writing to the bar at once.
        if (null != levelAnimator) {
            try {
                levelAnimator.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        boolean hasGift = false;
        LLLevelGiftData nextLevelGift = null;
        // First pass: a gift placed exactly on the current level with status "unlock" wins at once
        // and sets the label.
        ArrayList<LLLevelGiftData> levelGiftList = LevelGiftHelper.INSTANCE.getLevelGiftList();
        for (LLLevelGiftData temp : levelGiftList) {
            if (null == temp) {
                continue;
            }
            if (level == temp.getLevel()) {
                if ("ll_level_gift_status_unlock".equals(temp.getStatus())) {
                    nextGiftLevelTv.setText(context.getString(R.string.ll_next_gift_lv, temp.getLevel()));
                    nextLevelGift = temp;
                    hasGift = true;
                    break;
                }
            }
        }
        Map<Integer, LLLevelGiftData> levelGiftMap = LevelGiftHelper.INSTANCE.getLevelGiftMap();
        // No unlocked gift sits exactly on the current level, so scan upward from it and take the
        // first level whose gift is not yet received. The scan runs up to the highest gift
        // level. If none matches, nextLevelGift stays null and the label keeps its previous text.
        if (!hasGift) {
            // An empty gift map sets the upper bound to level - 1, so the loop does not run.
            // Example: level 8 with gifts at 5, 10 and 20, and 10 already received, picks 20.
            int maxGiftLevel = levelGiftMap.isEmpty() ? level - 1 : Collections.max(levelGiftMap.keySet());
            for (Integer l = level; l <= maxGiftLevel; l++) {
                if (levelGiftMap.containsKey(l)) {
                    if (!"ll_level_gift_status_received".equals(levelGiftMap.get(l).getStatus())) {
                        nextLevelGift = levelGiftMap.get(l);
                        nextGiftLevelTv.setText(context.getString(R.string.ll_next_gift_lv, l));
                        break;
                    }
                }
            }
        }

        // Scaled by 10. For level 8 and a gift at 20: max 200, progress 80. The animator then
        // replays 70 to 80 every second, so the bar keeps refilling the current level's step.
        if (null != nextLevelGift) {
            int max = nextLevelGift.getLevel() * 10;
            int step = level * 10;
            nextGiftProgressBar.setMax(max);
            nextGiftProgressBar.setProgress(step);

            levelAnimator = ValueAnimator.ofInt((level - 1) * 10, step);
            levelAnimator.setDuration(1000);
            levelAnimator.setRepeatMode(ValueAnimator.RESTART);
            levelAnimator.setRepeatCount(ValueAnimator.INFINITE);
            levelAnimator.addUpdateListener(animation -> nextGiftProgressBar.setProgress((Integer) animation.getAnimatedValue()));
            levelAnimator.start();
        }

        // The current level's tile uses the unlocked icon. The nine tiles after it go through
        // setLevelTile and use the locked icon.
        if (levelGiftMap.containsKey(level)) {
            playChestAnimation(level1Tv, box1Tv);
        } else {
            level1Tv.setImageResource(R.mipmap.lp_ll_map_unlock_level_bg_icon);
            box1Tv.setText(String.valueOf(level));
            box1Tv.setTextSize(20);
        }

        // Each increment moves on one tile, so tiles 2 to 10 show level + 1 through level + 9.
        level++;
        setLevelTile(levelGiftMap, level2Tv, box2Tv, level);
        level++;
        setLevelTile(levelGiftMap, level3Tv, box3Tv, level);
        level++;
        setLevelTile(levelGiftMap, level4Tv, box4Tv, level);
        level++;
        setLevelTile(levelGiftMap, level5Tv, box5Tv, level);
        level++;
        setLevelTile(levelGiftMap, level6Tv, box6Tv, level);
        level++;
        setLevelTile(levelGiftMap, level7Tv, box7Tv, level);
        level++;
        setLevelTile(levelGiftMap, level8Tv, box8Tv, level);
        level++;
        setLevelTile(levelGiftMap, level9Tv, box9Tv, level);
        level++;
        setLevelTile(levelGiftMap, level10Tv, box10Tv, level);

        // Rechecked on each refresh, since a gift can be received or the interval can pass while
        // the map is hidden.
        updateGiftVisibility();
    }

    @Override
    public final void onClick(View v) {
        // The settings, shop and wheel cases return early while their dialog is still showing, so
        // repeated taps do not stack copies.
        switch (v.getId()) {
            case R.id.map_setting: {
                if (settingDialog != null && settingDialog.isShowing()) {
                    return;
                }
                settingDialog = new SettingDialog(activity, gameView);//弹出设置框
                settingDialog.show();
                break;
            }
            case R.id.txt_coin:
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
                if (null != shopDialog && shopDialog.isShowing()) {
                    return;
                }
                // Today's ad show count comes from prefs, 0 when absent, and is passed with the
                // shop items.
                shopDialog = new ShopDialog(activity, this, adInfo, PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0), shopData);
                shopDialog.setOnDismissListener(new MapMenuCoinUpdater(this));
                shopDialog.show();
                break;
            case R.id.ll_ads_img: {
                //弹出内购框
                BillingHelper.Instances.INSTANCE.getSharedHelper().connect(activity, "connect_remove_ads", new MapMenuAdListener(this));
                break;
            }
            case R.id.map_zhuanpan: {
                if (wheelDialog != null && wheelDialog.isShowing()) {
                    return;
                }
                // The wheel gets both timers, the ad config and today's ad count. The click is
                // logged after the dialog is shown.
                wheelDialog = new MenuWheelDialog(this, wheelTimer, livesTimer, adInfo, PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0));
                wheelDialog.show();
                AnalyticsLogger.logEvent("connect_wheelout_click");
                break;
            }
            case R.id.share_img:
            // The share image and the more-games text open the same dialog.
            case R.id.more_game_tv: {
                Dialog videoDialog = new MoreGameDialog(activity);
                videoDialog.setOnDismissListener(new MapMenuHideOnDismiss(this));
                videoDialog.show();
                break;
            }
            case R.id.video_gift_img: {
                Dialog videoDialog = new VideoGiftDialog(activity, 0, adInfo, videoGiftLevel);
                videoDialog.setOnDismissListener(new MapMenuAdCountUpdater(this));
                videoDialog.show();
                break;
            }
            case R.id.taplist_close:
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
                tapListLayout.setVisibility(View.GONE);
                break;
            case R.id.map_maplist:
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
                tapListLayout.setVisibility(View.VISIBLE);
                ArrayList<l_2> gameDataList = new ArrayList<>(50);
                int imageIndex = 0;
                for (int i = 1; i <= 50; i++) {
                    l_2 gameData = new l_2();
                    gameDataList.add(gameData);
                    imageIndex++;
                    if (imageIndex == 5) {
                        imageIndex = 0;
                    }
                }
                Collections.reverse(gameDataList);
                levelGifts.clear();
                // Refilled from the helper on each opening, so the list shows the current gift
                // statuses.
                levelGifts.addAll(LevelGiftHelper.INSTANCE.getLevelGiftList());
                int size = levelGifts.size();
                ArrayList<UserRecord> records = MyApplication.instance.adRewardManager.queryAllUsers();
                LevelGiftAdapter levelAdapter = this.levelAdapter;
                // The first opening builds the adapter over levelGifts. Later openings only set
                // its current level to record count plus one and rely on the list refilled above.
                if (levelAdapter == null) {
                    this.levelAdapter = new MapMenuListAdapter(this, rootView.getContext(), levelGifts);
                } else {
                    levelAdapter.currentLevel = MyApplication.instance.adRewardManager.queryAllUsers().size() + 1;
                }
                RecyclerView listView = rootView.findViewById(R.id.recycler_tap_lian);
                listView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), RecyclerView.VERTICAL, false));

                listView.setAdapter(this.levelAdapter);
                // With 50 gifts and 7 records the list scrolls to position 50 - 7 - 1 = 42.
                listView.scrollToPosition(size - records.size() - 1);
                break;
            case R.id.btn_level_title:
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
                // Only plays the click sound and sets the shared autoOpen flag.
                autoOpen = true;
                break;
            case R.id.btn_level_txt:
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
                ArrayList<UserRecord> records1 = MyApplication.instance.adRewardManager.queryAllUsers();
                // No records starts level 1. Otherwise it uses the last record's level field plus
                // one (last level 12 gives 13), not the record count that refresh uses.
                if (records1.size() == 0) {
                    levelIndex = 1;
                    startLevel();
                } else {
                    UserRecord userRecord = records1.get(records1.size() - 1);
                    levelIndex = userRecord.level + 1;
                    startLevel();
                }
                break;
        }
    }


    @Override
    public void setVisibility(int visibility) {
        // Set before super, so the flag is true only for VISIBLE; INVISIBLE and GONE both clear
        // it.
        showLevelTitle = visibility == VISIBLE;
        super.setVisibility(visibility);
    }

    /** The map's wheel: after a spin it refreshes this map. */
    public static class MenuWheelDialog extends WheelDialog {
        public final MapMenuView menuView;

        public MenuWheelDialog(MapMenuView menuView, PlayTimeTracker tracker, LivesManager lives, LPAdTypeData adData, int adShowCount) {
            // activity and gameView are read from the map at construction, so both must be
            // assigned before the wheel button is tapped.
            super(menuView.activity, menuView.gameView, tracker, lives, adData, adShowCount);
            this.menuView = menuView;
        }
    }

    /**
     * Only switches the game view's mode. The caller sets levelIndex just before, and a null
     * gameView throws NullPointerException here.
     */
    public final void startLevel() {
        this.gameView.setMode(9);
    }
}
