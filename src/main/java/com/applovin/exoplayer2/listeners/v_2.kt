/*
 * Adapts one object n to several callback interfaces. Each method casts n to what it needs, so an
 * instance is only usable through the method matching what it wraps. The methods finish a sudoku
 * level and change the next one's state, log a personalization choice once per key, group metadata
 * rows from a cursor by id, pass an activity result to a function, store a native component when
 * one is provided, call a_2.h and report banner ad revenue.
 */
package com.applovin.exoplayer2.listeners

import analytics.EventLogger
import android.app.Dialog
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import com.applovin.exoplayer2.l.p_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.internal.ads.qm
import com.cyrenex.animal.game.suduku.activity.SudokuGameActivity
import com.cyrenex.animal.game.suduku.view.suduku.SudokuGameView
import com.cyrenex.animal.game.suduku.view.suduku.dbroom.SudokuDataBase
import belnenix.LevelCatalog
import app.binding.SudokuGameBinding
import deferred.DeferredValue
import deferred.ValueProvider
import app.dialog2.SuccessDialog
import eventstore.SqlEventStore
import nativecrash.NativeComponent
import nativecrash.NativeComponentHolder
import personalization.ConfigSnapshot
import personalization.PersonalizationTracker
import timer.GameTimer
import screens.GameScreen

class v_2(val n: Any?) : p_2.a_2, androidx.activity.result.b_2, SqlEventStore.Query, DeferredValue.Handler,
    BiConsumer<Any?, Any?>, OnPaidEventListener, GameTimer.OnFinishListener {

    /**
     * Nothing happens when the activity has no level record.
     */
    override fun onFinished() {
        val activity = n as SudokuGameActivity
        val level = activity.levelRecord
        if (level != null) {
            val binding = activity.binding as SudokuGameBinding?
            val gameView: SudokuGameView? = binding?.gameView
            gameView?.setReadOnly(true)
            // The finished level is stored with state 2 before the next level is looked up.
            level.state = 2
            val database: SudokuDataBase = LevelCatalog.getDatabase()
            database.levelDao().update(level)
            // Unlocks the following level if it is still locked
            val nextLevel = database.levelDao().getLevel(activity.levelId + 1L)
            // The next level only moves from state 1 to 0; a missing level or any other state is
            // left alone.
            if (nextLevel != null && nextLevel.state == 1) {
                nextLevel.state = 0
                database.levelDao().update(nextLevel)
            }
            // The dialog gets the difficulty text, the level's inDifficultLevel (1 if the record
            // is now null), the level id and the formatted elapsed time.
            val dialog: Dialog = SuccessDialog(
                activity,
                activity.difficultyText,
                activity.levelRecord?.inDifficultLevel ?: 1L,
                activity.levelId,
                activity.formatTime(activity.elapsedTime)
            )
            dialog.show()
        }
    }

    /**
     * Logs only when a logger is available, the metadata and config values are both non-empty, the
     * key has metadata and its choiceId is non-empty.
     */
    override fun accept(key: Any, container: Any) {
        val tracker = n as PersonalizationTracker
        val armKey = key as String
        val snapshot = container as ConfigSnapshot
        val logger: EventLogger? = tracker.analyticsProvider.get()
        if (logger != null) {
            val metadata = snapshot.personalizationMetadata
            if (metadata.length() >= 1) {
                val configValues = snapshot.configValues
                if (configValues.length() >= 1) {
                    val armMetadata = metadata.optJSONObject(armKey)
                    if (armMetadata != null) {
                        val choiceId = armMetadata.optString("choiceId")
                        if (choiceId.isNotEmpty()) {
                            // Each choice is logged only once per key
                            synchronized(tracker.loggedChoices) {
                                // The check and the put share one lock, so the same choice for a
                                // key is logged only once even across threads. A different
                                // choiceId for the key replaces the stored one and is logged.
                                if (choiceId == tracker.loggedChoices.get(armKey)) {
                                    return
                                }
                                tracker.loggedChoices.put(armKey, choiceId)
                            }
                            val bundle = Bundle()
                            bundle.putString("arm_key", armKey)
                            bundle.putString("arm_value", configValues.optString(armKey))
                            bundle.putString("personalization_id", armMetadata.optString("personalizationId"))
                            // armIndex falls back to -1 when it is missing.
                            bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1))
                            bundle.putString("group", armMetadata.optString("group"))
                            logger.logEvent("fp", "personalization_assignment", bundle)
                            // A second event carries only the choiceId.
                            val choiceBundle = Bundle()
                            choiceBundle.putString("_fpid", choiceId)
                            logger.logEvent("fp", "_fpc", choiceBundle)
                        }
                    }
                }
            }
        }
    }

    override fun apply(obj: Any?): Any? {
        // Rows are read as an id followed by two strings. Rows with the same id share one set, so
        // ids 7, 7 and 9 give keys 7 and 9, with both rows for 7 added to one set.
        val metadataById = n as MutableMap<Any?, Any?>
        val cursor = obj as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            var set = metadataById.get(id) as MutableSet<Any?>?
            if (set == null) {
                set = HashSet()
                metadataById.put(id, set)
            }
            set.add(SqlEventStore.Metadata(cursor.getString(1), cursor.getString(2)))
        }
        // Always returns null; the result is the map n, filled in place.
        return null
    }

    override fun b(result: Any?) {
        // The result is cast before the call, so any other type throws ClassCastException.
        val callback = n as Function1<Any?, Any?>
        callback.invoke(result as androidx.activity.result.a_2)
    }

    override fun handle(provider: ValueProvider) {
        val holder = n as NativeComponentHolder
        // 3 is Log.DEBUG, so the message is only written when debug logging is enabled for that
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // provider.get() must return a NativeComponent, or the cast throws before anything is set.
        holder.component.set(provider.get() as NativeComponent)
    }

    override fun invoke(listener: Any?) {
        a_2.h(n as b_2.a_2, listener as b_2)
    }

    override fun onPaidEvent(value: AdValue) {
        val helper = n as GameScreen
        // The bubble game screen's banner: its revenue report, tagged "BANNER_PAGE".
        qm.b(value.valueMicros.toDouble(), value.currencyCode, helper.adView.adUnitId, "BANNER_PAGE")
    }
}
