/*
 * Runs as a task that stores the loaded adapter data and view binder on a `LevelPlayNativeAd` and
 * then tells that ad's load listener, if one is set, that loading finished.
 */
package nativead

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

class AdLoadedNotifier(
    val nativeAd: LevelPlayNativeAd,
    val adapterNativeAdData: AdapterNativeAdData,
    val nativeAdViewBinder: AdapterNativeAdViewBinder,
    val adInfo: AdInfo?
) : Runnable {
    override fun run() {
        // Both assignments happen before the callback, so the listener runs after `e` and `f` are
        // set.
        nativeAd.e = adapterNativeAdData
        nativeAd.f = nativeAdViewBinder
        // The listener is read into a local, so a null listener just skips the notification.
        val listener: NativeAdLoadListener? = nativeAd.c
        listener?.onAdLoaded(nativeAd, adInfo)
    }
}
