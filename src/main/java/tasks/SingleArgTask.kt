package tasks

import android.content.SharedPreferences

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.af_2
import com.appsflyer.AFLogger
import com.inmobi.media.a1_2
import com.inmobi.media.m1_2
import com.inmobi.media.u7_2
import com.unity3d.services.banners.BannerView

import app.crash.CrashGuard
import indexing.IndexingTask

/**
 * One runnable covers many small jobs. taskId picks the job, and target must have the type that
 * branch casts to, or run throws ClassCastException.
 */
class SingleArgTask(@JvmField val target: Any?, @JvmField val taskId: Int) : Runnable {
    // Runs the action selected by taskId on the captured target.
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any taskId outside 0 to 16 falls to the last branch, so an unknown id treats target as a
        // BannerView. (15, the bubble game's loss dialog, is ShowLossTask now, and 16, the
        // match-3 pass dialog, GameStateTask.)
        when (taskId) {
            0 -> (target as RoomDatabaseHandle).database.a()
            1 -> (target as RoomDatabaseOwner).database.a()
            2 -> com.applovin.exoplayer2.a.a_2.o(target as com.applovin.exoplayer2.a.a_2)
            3 -> com.applovin.impl.adview.b_2.l(target as com.applovin.impl.adview.b_2)
            4 -> MaxFullscreenAdImpl.k(target as MaxFullscreenAdImpl)
            5 -> com.applovin.impl.sdk.a.b_2.e(target as com.applovin.impl.sdk.a.b_2)
            6 -> af_2.a(target as com.applovin.impl.sdk.n_2)
            // commit writes synchronously on the calling thread, and its boolean result is
            // dropped.
            7 -> (target as SharedPreferences.Editor).commit()
            8 -> com.applovin.impl.sdk.network.f_2.d(target as com.applovin.impl.sdk.network.f_2)
            9 -> AFLogger.b(target as Function1<Any?, Unit>)
            10 -> {
                val task = target as IndexingTask
                // Skipped while CrashGuard marks IndexingTask as crashing. A throw from execute
                // goes to CrashGuard instead of escaping run.
                if (!CrashGuard.isCrashing(IndexingTask::class.java)) {
                    try {
                        task.execute()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, IndexingTask::class.java)
                    }
                }
            }
            11 -> (target as com.facebook.internal.q_2.a_2).a()
            12 -> a1_2.c(target as String)
            13 -> m1_2.d(target as m1_2)
            14 -> u7_2.d(target as u7_2)
            else -> BannerView.a(target as BannerView)
        }
    }
}
