/*
 * Once enabled is set, it remembers each object that reports a crash, and it logs the error as
 * well when CrashShieldConfig is on.
 */
package app.crash

import app.tasks.CrashShieldConfig
import com.facebook.internal.instrument.InstrumentData
import image.decode.CrashLogger
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    @JvmField
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmField
    var enabled = false

    @JvmStatic
    fun reportCrash(error: Throwable?, source: Any) {
        if (!enabled) return
        trackedObjects.add(source)
        if (CrashShieldConfig.isEnabled()) {
            CrashLogger.log(error)
            InstrumentData(error, InstrumentData.Type.CrashShield).d()
        }
    }

    @JvmStatic
    fun isTracked(obj: Any): Boolean = trackedObjects.contains(obj)
}
