/*
 * Puts several two-value callbacks into one class. Each interface method casts t and u to the
 * types it needs, so an instance only works through the method that matches what it was built
 * with; any other method throws ClassCastException. The methods store a downloaded model file,
 * check whether an event context has stored events, chain two handlers, start an app-id task when
 * a settings flag and a user setting agree, build a TrackerSession and fetch a context's events.
 * Only invoke reads n.
 */
package com.applovin.exoplayer2.listeners

import android.database.sqlite.SQLiteDatabase
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.l.p_2
import com.facebook.appevents.l_2
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.r_2
import deferred.DeferredValue
import deferred.ValueProvider
import eventstore.SqlEventStore
import factory.Factory
import features.AppIdTask
import features.FileDownloader
import guard.SyncGuard
import java.io.File
import lifecycle.Callbacks
import modelio.ModelFile
import sdk.UserSettings
import settings.Settings
import shield.CrashShield
import tracking.Tracker
import tracking.TrackerSession
import transport.EventContext
import upload.ContextUploader

class d0_2(val t: Any?, val u: Any?, val n: Int) : p_2.a_2, FileDownloader.Callback, Callbacks.Action, SyncGuard.Block,
    SqlEventStore.Query, DeferredValue.Handler, Factory {

    /**
     * g and f are set before h runs, so h, when present, sees both values in place.
     */
    override fun onFileReady(f: File) {
        val slave = t as ModelManager.a_2
        val modelFile = u as ModelFile
        slave.g = modelFile
        slave.f = f
        slave.h?.run()
    }

    /**
     * Returns false when the context has no id in the store. Otherwise it returns whether at least
     * one events row carries that id, and LIMIT 1 stops at the first match.
     */
    override fun apply(o: Any?): Any? {
        val store = t as SqlEventStore
        val context = u as EventContext
        val database = o as SQLiteDatabase
        val contextId = store.getContextId(database, context)
        val hasEvents: Boolean
        if (contextId == null) {
            hasEvents = false
        } else {
            val cursor = store.getDatabase()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString()))
            hasEvents = try {
                cursor.moveToNext()
            } finally {
                cursor.close()
            }
        }
        return hasEvents
    }

    /**
     * The same provider goes to first, then to second; if first throws, second is not called.
     */
    override fun handle(provider: ValueProvider) {
        val first = t as DeferredValue.Handler
        val second = u as DeferredValue.Handler
        first.handle(provider)
        second.handle(provider)
    }

    override fun perform() {
        val settings = t as r_2?
        val appId = u as String
        if (!CrashShield.isCrashing(AppIdTask::class.java)) {
            try {
                var enabled = false
                // flagged needs non-null settings with j set; enabled stays false if reading the
                // user setting fails.
                val flagged = settings != null && settings.j
                // Reads the user setting, guarded the same way as the outer call
                if (!CrashShield.isCrashing(UserSettings::class.java)) {
                    try {
                        UserSettings.ensureLoaded()
                        enabled = UserSettings.autoLogSetting.read()
                    } catch (e: Throwable) {
                        CrashShield.handle(e, UserSettings::class.java)
                    }
                }
                if (flagged && enabled) {
                    AppIdTask.start(appId)
                }
            } catch (e: Throwable) {
                // Any failure, including one from AppIdTask.start, is passed to CrashShield rather
                // than thrown.
                CrashShield.handle(e, AppIdTask::class.java)
            }
        }
    }

    override fun create(): Any? {
        val tracker = t as Tracker
        val settings = u as Settings
        // Each call builds a new TrackerSession with l_2.q0 as its third argument.
        return TrackerSession(tracker, settings, l_2.q0)
    }

    override fun execute(): Any? {
        val uploader = t as ContextUploader
        val context = u as EventContext
        // Each call goes to uploader.store again for this context.
        return uploader.store.fetch(context)
    }

    override fun invoke(listener: Any?) {
        // With n 0 or 1, u is cast to an.a_2 or Exception; any other n casts u to
        // com.applovin.exoplayer2.g.a_2.
        when (n) {
            0 -> a_2.v(t as b_2.a_2, u as an.a_2, listener as b_2)
            1 -> a_2.p(t as b_2.a_2, u as Exception, listener as b_2)
            else -> a_2.d0(t as b_2.a_2, u as com.applovin.exoplayer2.g.a_2, listener as b_2)
        }
    }
}
