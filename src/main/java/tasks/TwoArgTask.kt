/*
 * Defers one of twenty calls that take a receiver and one argument. The primary constructor
 * captures both with a selector, and run() casts them to the selected branch's types. A secondary
 * constructor fixes selector 17 and reorders its parameters to suit that branch. The final branch
 * works with DispatchTask: it runs an action, then counts down a latch through DispatchTask's
 * selector 23.
 */
package tasks

import android.app.Activity
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.RelativeLayout

import com.applovin.impl.sdk.ae_2
import com.appsflyer.internal.AFj1sSDK
import com.facebook.internal.w0_2
import com.inmobi.media.d6_2
import com.inmobi.media.gc_2
import com.inmobi.media.qd_2
import com.inmobi.media.z7_2

import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import billing.BillingClientWrapper

import org.json.JSONObject

class TwoArgTask(@JvmField val target: Any?, @JvmField val argument: Any?, @JvmField val taskId: Int) : Runnable {
    // Runs the action selected by taskId on the captured target and argument.
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Ids other than 0 to 18 fall to the last branch, which treats target as a Runnable and
        // argument as a CountDownLatch.
        when (taskId) {
            0 -> (target as RoomDatabaseHandle).database.a()
            1 -> com.applovin.exoplayer2.b.g_2.a_2.f(
                target as com.applovin.exoplayer2.b.g_2.a_2,
                argument as com.applovin.exoplayer2.c.e_2
            )
            2 -> com.applovin.exoplayer2.d.g_2.a_2.f(
                target as com.applovin.exoplayer2.d.g_2.a_2,
                argument as com.applovin.exoplayer2.d.g_2
            )
            3 -> com.applovin.exoplayer2.m.n_2.a_2.g(
                target as com.applovin.exoplayer2.m.n_2.a_2,
                argument as com.applovin.exoplayer2.c.e_2
            )
            4 -> com.applovin.impl.adview.activity.b.a_2.i(target as com.applovin.impl.adview.n_2, argument as Runnable)
            5 -> com.applovin.impl.adview.b_2.m(target as com.applovin.impl.adview.b_2, argument as MotionEvent)
            6 -> ae_2.a(target as ae_2, argument as WebView)
            7 -> com.applovin.impl.sdk.m_2.b(target as com.applovin.impl.sdk.m_2, argument as Activity)
            8 -> com.applovin.impl.sdk.n_2.c(target as com.applovin.impl.sdk.n_2, argument as String)
            9 -> com.applovin.impl.sdk.utils.f_2.a(target as com.applovin.impl.sdk.utils.f_2, argument as Runnable)
            10 -> AFj1sSDK.a(target as AFj1sSDK, argument as Runnable)
            11 -> {
                val wrapper = target as BillingClientWrapper
                val queryPurchaseHistoryRunnable = argument as Runnable
                // Skipped while CrashGuard marks BillingClientWrapper as crashing; a Throwable
                // from the query is reported to CrashGuard rather than rethrown.
                if (!app.crash.CrashGuard.isCrashing(BillingClientWrapper::class.java)) {
                    try {
                        // purchaseIds is copied into a new ArrayList, so the query works on a
                        // snapshot rather than the live collection.
                        wrapper.queryDetails(ArrayList(wrapper.purchaseIds), queryPurchaseHistoryRunnable)
                    } catch (e: Throwable) {
                        app.crash.CrashGuard.handleThrowable(e, BillingClientWrapper::class.java)
                    }
                }
            }
            12 -> {
                val node = target as w0_2.b_2
                val queue = argument as w0_2
                // The finally makes queue.b(node) run even if the node's runnable throws, and that
                // exception still propagates afterwards.
                try {
                    node.a.run()
                } finally {
                    queue.b(node)
                }
            }
            13 -> com.inmobi.ads.controllers.a_2.a(target as com.inmobi.ads.controllers.a_2, argument as JSONObject)
            14 -> com.inmobi.ads.controllers.b_2.a(target as com.inmobi.ads.controllers.b_2, argument as RelativeLayout)
            15 -> com.inmobi.ads.controllers.e_2.q(
                target as com.inmobi.ads.controllers.e_2,
                argument as Map<String, String>
            )
            16 -> d6_2.b(target as d6_2, argument as String)
            // Here argument is passed first and target second, the reverse of every other branch.
            17 -> gc_2.b(argument as String, target as Map<String, String>)
            18 -> z7_2.a(target as z7_2, argument as qd_2)
            else -> {
                val action = target as Runnable
                val latch = argument as CountDownLatch
                // If action throws, the latch is never counted down, so a thread awaiting it keeps
                // waiting.
                action.run()
                DispatchTask(latch, 23).run()
            }
        }
    }

    /**
     * Stores the String as argument and the map as target under id 17, which branch 17 passes to
     * gc_2.b in that order.
     */
    constructor(argument: String?, target: Map<*, *>?) : this(target, argument, 17)
}
