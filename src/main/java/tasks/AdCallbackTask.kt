/*
 * Defers one of several calls that take a receiver and two arguments, wrapped as a Runnable. The
 * constructor captures the receiver, both arguments and an integer selector, and run() casts them
 * to the types the chosen branch expects before making the call. The casts in that branch are the
 * only contract, so a caller must pair each taskId with matching argument types or run() throws
 * ClassCastException.
 */
package tasks

import android.app.Activity
import android.view.ViewGroup

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.inmobi.media.d6_2
import com.inmobi.media.m8_2
import com.inmobi.media.u8_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.o9_2

import executors.QueueExecutor
import executors.TaskQueue

class AdCallbackTask(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val taskId: Int
) : Runnable {
    // Runs the action selected by taskId on the captured target and arguments.
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any taskId other than 0 to 6 falls to the last branch, so an unknown id casts target to
        // o9_2 instead of doing nothing.
        when (taskId) {
            0 -> (target as RoomDatabaseHandle).database.a()
            1 -> com.applovin.impl.mediation.g_2.p(
                target as com.applovin.impl.mediation.g_2,
                first as com.applovin.impl.mediation.b.a_2,
                second as Activity
            )
            2 -> com.applovin.impl.mediation.g_2.o(
                target as com.applovin.impl.mediation.g_2,
                first as MaxAdapterResponseParameters,
                second as Activity
            )
            3 -> com.applovin.impl.sdk.utils.m_2.n(
                target as AppLovinAdRewardListener,
                first as AppLovinAd,
                second as Map<String, String>
            )
            4 -> {
                val queueExecutor = target as QueueExecutor
                val runnable = first as Runnable
                val entry = second as TaskQueue.Entry
                // The runnable is not run here: it is passed with its queue entry and selector 14
                // into a PairTask, which is handed to the QueueExecutor's executor, so the work
                // happens wherever that executor runs it.
                queueExecutor.executor.execute(PairTask(runnable, entry, 14))
            }
            5 -> d6_2.b(target as d6_2, first as String, second as String)
            6 -> m8_2.a(target as m8_2, first as u8_2, second as ViewGroup)
            else -> o9_2.J(target as o9_2, first as AdapterNativeAdData, second as AdapterNativeAdViewBinder)
        }
    }
}
