/*
 * Runs one of three deferred actions, picked by n. When n is 0 or 1, it passes u and t to a static
 * method of another class. Any other n, including the 2 set by the two-argument constructor,
 * treats u as an activity name and t as a time that the code divides by 1000 to get seconds. That
 * branch updates the shared ActivityTracker session, may schedule an InactivityTask, logs the time
 * spent on the view and saves the session.
 */
package com.applovin.exoplayer2.b

import android.content.Context
import android.os.Bundle
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.r_2
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import lifecycle.ActivityTracker
import lifecycle.InactivityTask
import lifecycle.SessionInfo
import sdk.SdkConfig
import shield.CrashShield

/**
 * u must have the type that run's branch for n casts it to; otherwise run throws
 * ClassCastException.
 */
class c0_2(val u: Any?, val t: Long, val n: Int) : Runnable {

    /**
     * The argument order differs from the primary constructor (time first, then the activity
     * name), and n is fixed at 2, so run takes the else branch.
     */
    constructor(t: Long, u: String) : this(u, t, 2)

    override fun run() {
        when (n) {
            0 -> g_2.a_2.e(u as g_2.a_2, t)
            1 -> com.applovin.impl.sdk.m_2.c(u as com.applovin.impl.sdk.m_2, t)
            else -> {
                val time = t
                val activityName = u as String
                // A missing session is started at this time with a null second argument, so the
                // update below finds one.
                if (ActivityTracker.currentSession == null) {
                    ActivityTracker.currentSession = SessionInfo(time, null)
                }
                val session = ActivityTracker.currentSession
                if (session != null) {
                    session.lastEventTime = time
                }
                // With no activity in the foreground, schedule the inactivity check
                if (ActivityTracker.foregroundCount.get() <= 0) {
                    val task = InactivityTask(time, activityName)
                    // The future is scheduled and stored in pendingTask under
                    // ActivityTracker.lock, so the stored value matches the task just scheduled.
                    synchronized(ActivityTracker.lock) {
                        val executor: ScheduledExecutorService = ActivityTracker.executor
                        val settings: r_2? = FetchedAppSettingsManager.b(SdkConfig.getApplicationId())
                        // The delay is 60 seconds when no settings are found for the app id;
                        // otherwise it is the settings' d value, read in seconds.
                        ActivityTracker.pendingTask = executor.schedule(
                            task,
                            (if (settings == null) 60 else settings.d).toLong(),
                            TimeUnit.SECONDS
                        )
                    }
                }
                val lastResumeTime = ActivityTracker.lastResumeTime
                // Whole seconds since lastResumeTime, truncated: t 12500 and lastResumeTime 10000
                // give 2. A lastResumeTime of 0 or less gives 0, which skips the event below.
                val seconds = if (lastResumeTime > 0L) (time - lastResumeTime) / 1000 else 0L
                val context: Context = SdkConfig.getApplicationContext()
                val appId = SdkConfig.getApplicationId()
                val appSettings = FetchedAppSettingsManager.h(appId, false)
                // The event is only built when settings exist with g set and at least one whole
                // second has passed.
                if (appSettings != null && appSettings.g && seconds > 0L) {
                    val logger = com.facebook.appevents.j_2(context, null)
                    val bundle = Bundle(1)
                    bundle.putCharSequence("fb_aa_time_spent_view_name", activityName)
                    val timeSpent = seconds.toDouble()
                    // The event is skipped when logging is disabled or the logger is already
                    // marked as crashing, and a failure while logging goes to CrashShield instead
                    // of out of run.
                    if (SdkConfig.isEventLoggingEnabled() && !CrashShield.isCrashing(logger)) {
                        try {
                            logger.e("fb_aa_time_spent_on_view", timeSpent, bundle, false, ActivityTracker.currentSessionId())
                        } catch (e: Throwable) {
                            CrashShield.handle(e, logger)
                        }
                    }
                }
                val currentSession = ActivityTracker.currentSession
                // The session is saved on this branch whether or not an event was logged.
                currentSession?.save()
            }
        }
    }
}
