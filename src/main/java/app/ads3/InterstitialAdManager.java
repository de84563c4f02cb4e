/*
 * Loads and shows one interstitial ad through a single AnyThink ATInterstitial object held by a
 * process-wide singleton. loadAd creates the object on first use, attaches a load listener and
 * starts a load. When an ad is ready, showAd swaps in an InterstitialShowListener bound to the
 * caller's callback, activity and config; otherwise it reports failure and reloads. Both listeners
 * share the ad's one listener slot, so whichever of loadAd or showAd ran last decides who receives
 * events.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.http.bean.LPAdTypeData;

import prefs.PrefsStore;
import adcallback.AdActionCallback;

import android.util.Log;
import app.ads2.AdRevenueReporter;
import com.google.android.gms.internal.ads.qm;

import java.util.HashMap;
import java.util.Map;

public final class InterstitialAdManager {
    /**
     * Volatile so that a thread that skips the lock in getInstance sees a fully constructed
     * manager.
     */
    public static volatile InterstitialAdManager instance;

    public final Context context;
    /**
     * Created by the first loadAd and reused afterwards; until then showAd sees null and takes the
     * failure branch.
     */
    public ATInterstitial interstitialAd;

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    /**
     * The unsynchronized check keeps later calls cheap, and the second check inside the lock stops
     * two racing threads from both constructing. Only the context of the call that creates the
     * instance is stored; contexts passed later are ignored.
     */
    public static InterstitialAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager(context);
                }
            }
        }
        return instance;
    }

    public void loadAd() {
        if (interstitialAd == null) {
            interstitialAd = new ATInterstitial(context, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        }

        Map<String, Object> localExtraMap = new HashMap<>();
        localExtraMap.put("user_id", "userid");
        localExtraMap.put("user_custom_data", "userdata");

        interstitialAd.setLocalExtra(localExtraMap);
        // Reinstalls the load listener on every call, replacing any InterstitialShowListener left
        // by an earlier showAd, so later events only produce debug toasts and logs.
        interstitialAd.setAdListener(new InterstitialAdListener());
        if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
            Toast.makeText(MyApplication.instance, "TopOn load start", Toast.LENGTH_SHORT).show();
        }
        interstitialAd.load();
        ATInterstitialAutoAd.addPlacementId("YOUR_INTERSTITIAL_PLACEMENT_ID");
    }

    public void showAd(Activity activity, LPAdTypeData config, AdActionCallback callback) {
        // A missing ad object and an ad that has not finished loading are handled the same way,
        // through the failure branch.
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            // Must be set before show so the show, close and error events of this display reach
            // this caller's callback.
            interstitialAd.setAdListener(new InterstitialShowListener(callback, activity, config));
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, "TopOn inter show start", Toast.LENGTH_SHORT).show();
            }
            interstitialAd.show(activity);
        } else {
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, "TopOn inter show failed", Toast.LENGTH_SHORT).show();
            }
            // The caller learns of the failure synchronously, before the reload starts, and the
            // reload does not retry this show, so the caller has to call showAd again.
            callback.onFailed();
            loadAd();
        }
    }

    // 广告加载监听器实现类
    public static final class InterstitialAdListener implements ATInterstitialListener {
        /**
         * Installed by loadAd; its handlers only toast or log and never reach an AdActionCallback,
         * so no caller hears about a load result.
         */
        @Override
        public void onInterstitialAdLoaded() {
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, "TopOn load success", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onInterstitialAdLoadFail(AdError adError) {
            String errorMsg = "TopOn load failed: code: " + adError.getCode()
                    + " msg: " + adError.getFullErrorInfo();
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            Log.d("HomeApplication", "onInterstitialAdClicked" + atAdInfo.getChannel());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo atAdInfo) {
            Log.d("HomeApplication", "onInterstitialAdShow" + atAdInfo.getChannel());
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            Log.d("HomeApplication", "onInterstitialAdVideoError  " + adError.getCode());
        }
    }

    /**
     * Created for each successful showAd call and left attached until loadAd runs again. A shown
     * ad gives the callback onSuccess on show and onClosed on close, and a video error gives
     * onFailed.
     */
    public static final class InterstitialShowListener implements ATInterstitialListener {

        public final AdActionCallback callback;
        public final Activity activity;
        public final LPAdTypeData data;

        public InterstitialShowListener(AdActionCallback callback, Activity activity, LPAdTypeData data) {
            this.callback = callback;
            this.activity = activity;
            this.data = data;
        }

        @Override
        public void onInterstitialAdLoadFail(AdError adError) {
            // Only a toast: a load failure while this listener is attached never reaches the
            // callback.
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, "TopOn inter show load failed", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onInterstitialAdLoaded() {
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            // The config is read only for this debug message, but it is read before onClosed, so
            // data must be non-null for the close to be reported.
            String closeMsg = "TopOn inter closed, config = " + data.getShowOpenAd();
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, closeMsg, Toast.LENGTH_SHORT).show();
            }
            callback.onClosed();
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, "TopOn inter show", Toast.LENGTH_SHORT).show();
            }
            // onSuccess runs before the revenue report, so the caller's success handling happens
            // even if reporting throws.
            callback.onSuccess();
            qm.r(entity);

            // The revenue is already in currency units and is reported as given, so 2.5 stays "2.5".
            double revenue = entity.getPublisherRevenue();
            String ecpm = String.valueOf(revenue);
            String unitId = entity.getTopOnPlacementId();
            String currency = entity.getCurrency();
            // The network firm id is sent as its decimal string, so 35 becomes "35".
            AdRevenueReporter.report(activity, ecpm, unitId, currency, entity.getChannel(),
                    String.valueOf(entity.getNetworkFirmId()));
        }

        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, "TopOn inter video start", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, "TopOn inter video end", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            String errorMsg = "TopOn inter show error code: " + adError.getCode()
                    + " msg: " + adError.getFullErrorInfo();
            if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                Toast.makeText(MyApplication.instance, errorMsg, Toast.LENGTH_SHORT).show();
            }
            // The only handler in this listener that reports failure to the callback.
            callback.onFailed();
        }
    }
}
