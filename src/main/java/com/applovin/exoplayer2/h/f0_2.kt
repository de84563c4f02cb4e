/*
 * Wraps four untyped values and a task code in a Runnable whose run casts the values to the types
 * that code expects. Codes 0 and 1 hand all four values to a static helper. Any other code runs an
 * event prediction. It works out a language, builds view and button content from the first three
 * values, runs the model on them, stores the result under the path id and reports any result other
 * than "other".
 */
package com.applovin.exoplayer2.h

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.q0_2
import java.util.Locale
import org.json.JSONObject

// Runs one of several deferred tasks, selected by taskType.
class f0_2(@JvmField val argument0: Any?, @JvmField val argument1: Any?, @JvmField val argument2: Any?,
    @JvmField val argument3: Any?, @JvmField val taskType: Int
) : Runnable {
    override fun run() {
        // Any taskType other than 0 or 1 takes the prediction branch, so 2 and -1 both run it.
        when (taskType) {
            0 -> {
                q_2.a_2.b(
                    argument0 as q_2.a_2?,
                    argument1 as q_2?,
                    argument2 as j_2?,
                    argument3 as m_2?
                )
            }
            1 -> {
                com.applovin.impl.mediation.g_2.i(argument0 as com.applovin.impl.mediation.g_2?,
                    argument1 as ViewGroup?,
                    argument2 as Lifecycle?,
                    argument3 as Activity?
                )
            }
            else -> {
                // These casts sit outside both try blocks, so a null or wrongly typed argument
                // throws out of run.
                val viewData = argument0 as JSONObject
                val buttonText = argument1 as String
                val listener = argument2 as n4.f_2

                val pathID = argument3 as String

            if (!t4.a_2.b(n4.f_2::class.java)) {
                try {
                    try {
                        // If q0_2.m returns null, !! throws, and the inner catch below swallows
                        // it.
                        val lan = q0_2.m(a4.q_2.a())!!.lowercase(Locale.getDefault())

                        val viewContent = n4.a_2.a(viewData, lan)
                        val buttonContent = n4.a_2.c(buttonText, listener.v, lan)

                        // A null viewContent skips the model entirely, so nothing is stored for
                        // pathID.
                        if (viewContent != null) {
                            val predictionResult = ModelManager.f(
                                ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                arrayOf(viewContent), arrayOf(buttonContent)
                            )
                            if (predictionResult != null) {
                                // Only the first result is read, which fits the one-element input
                                // arrays passed above.
                                val prediction = predictionResult[0]

                                // The prediction is stored before the "other" check, so "other" is
                                // still stored even though it is never reported.
                                n4.b_2.a(pathID, prediction)
                                if (prediction != "other") {
                                    n4.f_2.w.c(prediction, buttonText, viewContent)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Prediction failures are ignored.
                    }
                } catch (th: Throwable) {
                    t4.a_2.a(th, n4.f_2::class.java)
                }
            }
            }
        }
    }
}
