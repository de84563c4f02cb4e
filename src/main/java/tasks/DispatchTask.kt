/*
 * Runs one of 25 actions, each taking a single captured target, on whatever thread executes it.
 * run() casts the target to the type its taskId branch needs. Most branches forward to one call.
 * Two branches carry their own logic: an app-indexing status request that updates
 * AppIndexingManager's shared flags and session, and a native-ad load that sets up the ad's
 * controller once and then either loads or reports failure. Ids outside 0 to 24 match no branch,
 * so run() does nothing for them.
 */
package tasks

import android.content.Context
import android.os.Build
import android.os.Bundle

import com.appsflyer.AFLogger
import com.appsflyer.internal.AFh1wSDK
import com.appsflyer.internal.AFj1lSDK
import com.facebook.internal.q0_2
import com.inmobi.media.b6_2
import com.inmobi.media.c9_2
import com.inmobi.media.d6_2
import com.inmobi.media.m8_2
import com.inmobi.media.u7_2
import com.inmobi.media.wd_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.utils.ErrorBuilder

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CountDownLatch

import app.crash.CrashGuard
import indexing.AppIndexingManager
import sdk.ApiRequest
import sdk.SdkCore
import tracking.TrackingState

import org.json.JSONArray

/**
 * taskId picks the job, and target must match that branch's cast. (The ids outside 0 to 24, the
 * bubble game's tutorial, are TutorialTask now.)
 */
class DispatchTask(@JvmField val target: Any?, @JvmField val taskId: Int) : Runnable {
    // Runs the action selected by taskId on the captured target.
    override fun run() {
        when (taskId) {
            0 -> (target as RoomDatabaseOwner).database.a()
            1 -> com.applovin.impl.adview.activity.b.e_2.n(target as com.applovin.impl.adview.activity.b.e_2)
            2 -> com.applovin.impl.adview.activity.b.f_2.r(target as com.applovin.impl.adview.activity.b.f_2)
            3 -> com.applovin.impl.adview.b_2.t(target as com.applovin.impl.adview.b_2)
            4 -> com.applovin.impl.mediation.d.f_2.h(target as com.applovin.impl.mediation.d.f_2)
            5 -> (target as com.applovin.impl.mediation.debugger.ui.d.d_2).notifyDataSetChanged()
            6 -> com.applovin.impl.sdk.a.g_2.n(target as com.applovin.impl.sdk.a.g_2)
            7 -> com.applovin.impl.sdk.c_2.a(target as com.applovin.impl.sdk.c_2)
            8 -> com.applovin.impl.sdk.g_2.k(target as com.applovin.impl.sdk.g_2)
            9 -> com.applovin.impl.sdk.network.f_2.e(target as com.applovin.impl.sdk.network.f_2)
            10 -> com.applovin.impl.sdk.utils.j_2.a(target as Context)
            11 -> AFLogger.a(target as Array<AFh1wSDK>)
            12 -> AFj1lSDK.a(target as AFj1lSDK)
            13 -> {
                // Asks the server whether app indexing is enabled for this app id.
                val appId = target as String
                // The request is skipped while CrashGuard reports AppIndexingManager as crashing,
                // and any Throwable below goes back to CrashGuard instead of reaching the
                // executor.
                if (!CrashGuard.isCrashing(AppIndexingManager::class.java)) {
                    try {
                        val bundle = Bundle()
                        val context = SdkCore.getApplicationContext()
                        val attributionInfo = com.facebook.internal.b_2.f.b(context)
                        // extinfo is a positional array: device model, the value of
                        // attributionInfo.a() or an empty string, a constant "0", the tracking
                        // flag as "1" or "0", and the locale, e.g. language "en" with country "US"
                        // gives "en_US".
                        val extInfoArray = JSONArray()
                        val model = Build.MODEL
                        extInfoArray.put(model ?: "")
                        if (attributionInfo?.a() != null) {
                            extInfoArray.put(attributionInfo.a())
                        } else {
                            extInfoArray.put("")
                        }
                        extInfoArray.put("0")
                        extInfoArray.put(if (TrackingState.isActive()) "1" else "0")
                        val locale = q0_2.p()
                        extInfoArray.put(locale.language + "_" + locale.country)
                        val extInfo = extInfoArray.toString()
                        bundle.putString("device_session_id", AppIndexingManager.deviceSessionId())
                        bundle.putString("extinfo", extInfo)
                        // With appId "123" the path is "123/app_indexing_session"; Locale.US keeps
                        // the formatting independent of the device locale.
                        val path = String.format(Locale.US, "%s/app_indexing_session", appId)
                        val response = ApiRequest.create(path, bundle, null).execute().json
                        val enabled = AppIndexingManager.isAppIndexingEnabled
                        // A null response and a missing key both count as disabled, because
                        // optBoolean defaults to false.
                        enabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false))
                        // When disabled, the current indexing session is dropped; when enabled,
                        // the trigger is switched on if one exists.
                        if (!enabled.get()) {
                            AppIndexingManager.indexingSession = null
                        } else {
                            AppIndexingManager.trigger?.enable()
                        }
                        // Cleared only on the success path; if the request throws, or CrashGuard
                        // skipped it, isCheckingSession keeps its previous value.
                        AppIndexingManager.isCheckingSession = false
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, AppIndexingManager::class.java)
                    }
                }
            }
            14 -> com.inmobi.ads.controllers.a_2.d(target as com.inmobi.ads.controllers.a_2)
            15 -> com.inmobi.ads.controllers.b_2.a(target as com.inmobi.ads.controllers.b_2)
            16 -> com.inmobi.ads.controllers.e_2.n(target as com.inmobi.ads.controllers.e_2)
            17 -> b6_2.d(target as b6_2)
            18 -> c9_2.E(target as c9_2)
            19 -> d6_2.c(target as d6_2)
            20 -> m8_2.a(target as WeakReference<*>)
            21 -> u7_2.e(target as u7_2)
            22 -> wd_2.a(target as wd_2)
            23 -> (target as CountDownLatch).countDown()
            24 -> {
                val nativeAd = target as LevelPlayNativeAd
                // The compareAndSet on g lets controller lookup and placement setup happen at most
                // once per ad, even when this task runs more than once.
                if (nativeAd.g.compareAndSet(false, true)) {
                    val controller = com.ironsource.mediationsdk.p_2.o().i()
                    nativeAd.d = controller
                    // If no controller is returned, d stays null and placement b is left as it
                    // was.
                    if (controller != null) {
                        controller.a(nativeAd)
                        val placementData = com.ironsource.mediationsdk.p_2.o().o(nativeAd.a)
                        nativeAd.b = Placement(placementData)
                    }
                }
                // d is read on every run, so later runs reuse the controller stored by the first.
                val loader = nativeAd.d
                if (loader != null) {
                    loader.a(nativeAd.b)
                } else {
                    // Without a controller, the listener c, if present, receives an init-failed
                    // error; with no listener the failure is dropped.
                    nativeAd.c?.onAdLoadFailed(
                        nativeAd,
                        ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad")
                    )
                }
            }
        }
    }
}
