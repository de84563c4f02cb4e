/*
 * Handles three kinds of callback. A paid ad event is reported through qm.b with the value in
 * micros as a Double, the currency code, the banner's ad unit id and the banner_id string. A
 * finished crash report task is logged and its report file deleted, and black-view detection goes
 * to a_2.h with the owner and the view.
 */
package com.applovin.impl.adview.activity.b

import android.util.Log
import android.view.View

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.internal.ads.qm
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.cyrenex.animal.game.syberen.activity.SyberenBaseActivity
import com.puzzle.lucky.match.R

import crash.CrashReportResult
import logging.ReportLogger

/**
 * One object answers three callback interfaces. The type owner must have depends on which callback
 * fires: SyberenBaseActivity for paid events, a_2 for black-view detection.
 */
class h_2(@JvmField val owner: Any) : com.applovin.impl.sdk.j_2.a_2, Continuation<CrashReportResult, Boolean>, OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // adView can be null, in which case a null ad unit id is passed on.
        val activity = owner as SyberenBaseActivity<*>
        qm.b(
            adValue.valueMicros.toDouble(),
            adValue.currencyCode,
            activity.adView?.adUnitId,
            activity.getString(R.string.banner_id)
        )
    }

    /**
     * Returns true only when the task succeeded; a file that cannot be deleted still yields true
     * and only logs a warning, while a failed task logs its exception under the
     * FirebaseCrashlytics tag and returns false.
     */
    override fun then(task: Task<CrashReportResult>): Boolean {
        if (task.isSuccessful) {
            val result = task.result
            val logger = ReportLogger.instance
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.getReportId())
            val file = result.getReportFile()
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.path)
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.path, null)
            }
            return true
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
        return false
    }

    override fun onBlackViewDetected(view: View?) {
        a_2.h(owner as a_2, view)
    }
}
