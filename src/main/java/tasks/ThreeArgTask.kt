/*
 * Defers one of nine calls that each take a receiver and two arguments. The constructor captures
 * them with a selector, and run() casts all three to the types the selected branch expects. Branch
 * 0 differs from the rest: it runs the query's sql() and then calls a() on the handle's database,
 * and it ignores second.
 */
package tasks

import android.app.Activity

import com.applovin.exoplayer2.v_2
import com.appsflyer.internal.AFi1eSDK
import com.appsflyer.internal.AFj1sSDK
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties

import database.SqlQuery

class ThreeArgTask(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val taskId: Int
) : Runnable {
    // Runs the action selected by taskId on the captured target and arguments.
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any taskId other than 0 to 7 reaches the last branch, so an unknown id treats target as
        // an IUnityAdsInitializationListener.
        when (taskId) {
            0 -> {
                val handle = target as RoomDatabaseHandle
                val query = first as SqlQuery
                val database = handle.database
                // The database reference is read before sql() runs, so an unassigned lateinit
                // database throws before the query executes.
                query.sql()
                database.a()
            }
            1 -> com.applovin.exoplayer2.b.g_2.a_2.h(
                target as com.applovin.exoplayer2.b.g_2.a_2,
                first as v_2,
                second as com.applovin.exoplayer2.c.h_2
            )
            2 -> com.applovin.impl.mediation.d.b_2.a(
                target as com.applovin.impl.mediation.d.b_2,
                first as com.applovin.impl.mediation.b.h_2,
                second as com.applovin.impl.mediation.b.g_2.a_2
            )
            3 -> com.applovin.impl.privacy.a.i_2.c(
                target as com.applovin.impl.privacy.a.i_2,
                first as com.applovin.impl.privacy.a.e_2,
                second as Activity
            )
            4 -> com.applovin.impl.sdk.b.b_2.e(
                target as com.applovin.impl.sdk.b.b_2,
                first as com.applovin.impl.sdk.ad.e_2,
                second as Runnable
            )
            5 -> com.applovin.impl.sdk.r_2.a(
                target as com.applovin.impl.sdk.r_2,
                first as com.applovin.impl.sdk.r_2.a_2,
                second as Map<String, String>
            )
            6 -> AFj1sSDK.f(target as AFj1sSDK, first as AFi1eSDK, second as Runnable)
            7 -> LoadOperationState.b(target as LoadOperationState, first as UnityAds.UnityAdsLoadError, second as String)
            else -> SdkProperties.a(
                target as IUnityAdsInitializationListener,
                first as UnityAds.UnityAdsInitializationError,
                second as String
            )
        }
    }
}
