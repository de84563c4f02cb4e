/*
 * Loads and shows a rewarded video ad through a single AnyThink ATRewardVideoAd object held by a
 * process-wide singleton. loadAd creates the object on first use, attaches RewardVideoAdListener
 * and starts a load. When an ad is ready, showAd swaps in a RewardVideoShowListener tied to the
 * caller's activity and callback; otherwise it reports failure and reloads. The two listeners
 * share the ad's one listener slot, so the last of loadAd or showAd decides which one gets events.
 * Revenue is reported when playback starts, and success is signalled when playback ends.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.cyrenex.animal.game.MyApplication;

import prefs.PrefsStore;
import adcallback.AdActionCallback;

import app.ads2.AdRevenueReporter;
import com.google.android.gms.internal.ads.qm;

import java.util.HashMap;
import java.util.Map;

/**
 * 激励视频广告管理类
 * 负责加载和展示激励视频广告，处理广告事件回调
 * 采用单例模式确保全局唯一实例
 */
public final class RewardVideoAdManager {
    /**
     * Volatile for the double-checked locking in getInstance; only the context of the call that
     * creates the instance is stored.
     */
    public static volatile RewardVideoAdManager instance;
    public final Context context;
    public ATRewardVideoAd rewardVideoAd;

    public RewardVideoAdManager(Context context) {
        this.context = context;
    }

    /**
     * 获取单例实例
     * @param context 应用上下文
     * @return RewardVideoAdManager实例
     */
    public static RewardVideoAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RewardVideoAdManager.class) {
                if (instance == null) {
                    instance = new RewardVideoAdManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 加载激励视频广告
     * 初始化广告实例并设置监听器
     */
    public void loadAd() {
        // Built once and reused; until then showAd sees null and takes the failure branch.
        if (rewardVideoAd == null) {
            rewardVideoAd = new ATRewardVideoAd(context, "YOUR_REWARD_PLACEMENT_ID");
        }

        Map<String, Object> localExtraMap = new HashMap<>();
        localExtraMap.put("user_id", "userid");
        localExtraMap.put("user_custom_data", "userdata");

        rewardVideoAd.setLocalExtra(localExtraMap);
        // Replaces any show listener left by an earlier showAd, so events from here on only reach
        // debug toasts.
        rewardVideoAd.setAdListener(new RewardVideoAdListener());
        rewardVideoAd.load();
        // The placement is also registered with ATRewardVideoAutoAd after the explicit load has
        // started.
        ATRewardVideoAutoAd.addPlacementId("YOUR_REWARD_PLACEMENT_ID");
    }

    /**
     * 展示激励视频广告
     *
     * @param activity 当前Activity
     * @param callback 广告动作回调接口
     */
    public void showAd(Activity activity, AdActionCallback callback) {
        if (rewardVideoAd != null && rewardVideoAd.isAdReady()) {
            // Set before show so every playback event of this display reaches this caller's
            // callback.
            rewardVideoAd.setAdListener(new RewardVideoShowListener(activity, callback));
            rewardVideoAd.show(activity);
        } else {
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, "TopOn reward show failed", Toast.LENGTH_SHORT).show();
            }
            // Failure is reported before the reload begins, and the reload does not replay this
            // show.
            callback.onFailed();
            loadAd();
        }
    }

    /**
     * 激励视频广告加载监听器
     * <p>
     * 处理广告加载过程中的各种事件
     */
    public static final class RewardVideoAdListener implements ATRewardVideoExListener {

        /**
         * Only the two load-result handlers do anything; every playback, reward, deeplink and
         * download handler below is empty, so such events are dropped while this listener is
         * attached.
         */
        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            String errorMsg = "topOn load reward failed code = " + adError.getCode()
                    + " msg = " + adError.getFullErrorInfo();
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, "topOn load reward success", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        }

        @Override
        public void onReward(ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
        }

        @Override
        public void onAgainReward(ATAdInfo atAdInfo) {
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
        }
    }

    /**
     * 激励视频广告展示监听器
     * <p>
     * 处理广告展示过程中的各种事件回调
     */
    public static final class RewardVideoShowListener implements ATRewardVideoListener {
        /**
         * The activity serves only as the context for revenue reports, and the callback receives
         * onSuccess, onFailed and onClosed.
         */
        public final Activity activity;
        public final AdActionCallback callback;

        /**
         * 构造函数
         *
         * @param activity           当前Activity
         * @param callback   广告动作回调接口
         */
        public RewardVideoShowListener(
                Activity activity,
                AdActionCallback callback
        ) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onRewardedVideoAdLoaded() {
        }

        /**
         * A load failure while this listener is attached only toasts, and the callback hears
         * nothing.
         */
        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            String errorMsg = "topOn load reward failed 1111 code = " + adError.getCode()
                    + " msg = " + adError.getFullErrorInfo();
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, "onRewardedVideoAdPlayStart", Toast.LENGTH_SHORT).show();
            }
            // Revenue is reported at play start, before any success signal, so it is sent even for
            // a video that never reaches its end.
            qm.r(atAdInfo);

            // The revenue is already in currency units and is reported as given, so 2.5 stays "2.5".
            double revenue = atAdInfo.getPublisherRevenue();
            String ecpm = String.valueOf(revenue);
            String unitId = atAdInfo.getTopOnPlacementId();
            String currency = atAdInfo.getCurrency();

            // The network firm id is sent as its decimal string, so 8 becomes "8".
            AdRevenueReporter.report(activity, ecpm, unitId, currency, atAdInfo.getChannel(),
                    String.valueOf(atAdInfo.getNetworkFirmId()));
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            // Success depends on playback reaching its end, not on onReward, which is empty. A
            // video that never reaches play end produces no onSuccess.
            callback.onSuccess();
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            callback.onFailed();
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            // Close is reported separately from success, so a fully watched ad gives the callback
            // both onSuccess and onClosed.
            callback.onClosed();
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        }

        @Override
        public void onReward(ATAdInfo atAdInfo) {
        }
    }
}
