/*
 * Holds one stateless class that fills several callback and factory interfaces at once, so a
 * single object can be handed to whichever one a caller needs. Most methods cast their argument or
 * forward it unchanged to a static helper and return that result. The one with its own logic is f,
 * which turns on ProtectedModeManager and contains any failure.
 */
package com.applovin.exoplayer2.d

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import com.applovin.exoplayer2.e.h_2
import com.applovin.exoplayer2.e.i.w_2
import com.applovin.exoplayer2.h.ad_2
import com.facebook.appevents.integrity.ProtectedModeManager
import com.facebook.internal.FeatureManager

// Stateless callback that serves several library interfaces at once.
class x_2 : com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.g.e.g_2.a_2, com.applovin.exoplayer2.e.l_2,
    com.applovin.exoplayer2.g_2.a_2, FeatureManager.a_2, o5.o_2.a_2, q8.a_2.a_3, dg.b_2.a_2 {
    /**
     * These nine instances have no fields and are built the same way, so any one of them behaves
     * like the others.
     */
    companion object {
        @JvmField val INSTANCE_0 = x_2()
        @JvmField val INSTANCE_1 = x_2()
        @JvmField val INSTANCE_2 = x_2()
        @JvmField val INSTANCE_3 = x_2()
        @JvmField val INSTANCE_4 = x_2()
        @JvmField val INSTANCE_5 = x_2()
        @JvmField val INSTANCE_6 = x_2()
        @JvmField val INSTANCE_7 = x_2()
        @JvmField val INSTANCE_8 = x_2()
    }

    override fun createExtractors(): Array<h_2> = w_2.a()

    /**
     * A null or wrongly typed argument makes this cast throw before hH runs.
     */
    override fun accept(t: Any?) {
        (t as g_2.a_2).hH()
    }

    /**
     * Only true does anything; false returns at once with no change.
     */
    override fun f(enable: Boolean) {
        if (enable) {
            if (!t4.a_2.b(ProtectedModeManager::class.java)) {
                try {
                    // The flag is set to true before a() runs, so a() sees it already set.
                    ProtectedModeManager.b = true
                    ProtectedModeManager.a()
                } catch (e: Throwable) {
                    // Any throwable from the block goes to t4.a_2.a with this class rather than
                    // out to the caller.
                    t4.a_2.a(e, ProtectedModeManager::class.java)
                }
            }
        }
    }

    fun b(result: com.android.billingclient.api.a_2, value: String) {
        // The callback result is ignored.
    }

    /**
     * A cursor with one or more rows gives true, and an empty cursor gives false, returned as a
     * boxed Boolean.
     */
    override fun apply(t: Any?): Any = (t as Cursor).count > 0

    override fun fromBundle(bundle: Bundle?): com.applovin.exoplayer2.g_2 {
        return ad_2.a(bundle)
    }

    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return com.applovin.exoplayer2.e.f.d_2.b(first, second, third, fourth, fifth)
    }

    /**
     * Builds a new dg.e_2 on every call; nothing is cached.
     */
    override fun a(): dg.b_2 = dg.e_2()


    /**
     * Passes this object as the first argument, so b0_2.a gets this instance back along with the
     * uri and map.
     */
    override fun a(uri: Uri?, map: Map<String?, MutableList<String?>?>?): Array<h_2> =
        com.applovin.exoplayer2.e.b0_2.a(this, uri, map)

    override fun d(reader: JsonReader?): Any? {
        return q8.a_2.b(reader)
    }
}
