/*
 * Adapts one object n to several callback interfaces. Each method casts n to the type it needs, so
 * an instance only works through the method that matches what it wraps. The methods relay
 * breadcrumb handler registration, report banner ad revenue, forward a reward, copy a Task outcome
 * into a TaskCompletionSource and call a_2.q.
 */
package com.applovin.exoplayer2.listeners

import ads.RewardedAdLoader
import breadcrumbs.BreadcrumbHandler
import breadcrumbs.DisabledSource
import breadcrumbs.HandlerSource
import com.applovin.exoplayer2.l.p_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.ads.qm
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.cyrenex.animal.game.puzzle.activity.FantasySmartClearGameActivity
import relay.HandlerRelay

class e0_2(val n: Any?) : p_2.a_2, HandlerSource, Continuation<Any?, Any?>, OnUserEarnedRewardListener, OnPaidEventListener {

    /**
     * Under the relay's lock, the handler is always registered with the current source; while that
     * source is a DisabledSource, it is also added to pendingHandlers.
     */
    override fun register(handler: BreadcrumbHandler) {
        val relay = n as HandlerRelay
        synchronized(relay) {
            // Handlers registered while disabled are kept for later replay
            if (relay.source is DisabledSource) {
                relay.pendingHandlers.add(handler)
            }
            relay.source.register(handler)
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val activity = n as FantasySmartClearGameActivity
        val valueMicros = value.valueMicros.toDouble()
        val currencyCode = value.currencyCode
        val binding = activity.binding
        val adView: BaseAdView? = binding?.adView
        // The revenue is passed as micros from AdValue. The !! throws NullPointerException when
        // the binding or its adView is null.
        qm.b(valueMicros, currencyCode, adView!!.adUnitId, "PU_BANNER_PAGE")
    }

    override fun onUserEarnedReward(item: RewardItem) {
        val listener = (n as RewardedAdLoader).listener
        // Nothing happens when the loader has no listener.
        listener?.onRewarded()
    }

    /**
     * Success copies the result and failure copies the exception. trySet leaves a source that is
     * already complete unchanged, and the method always returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        val source = n as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.trySetResult(task.result)
        } else {
            val exception = task.exception!!
            source.trySetException(exception)
        }
        return null
    }

    override fun invoke(listener: Any?) {
        a_2.q(n as b_2.a_2, listener as b_2)
    }
}
