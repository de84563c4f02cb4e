/*
 * A comparator with two modes: 0 compares values as Int via c_2.c, and any other value compares
 * them as InstrumentData through b.
 */
package com.applovin.exoplayer2.j

import com.facebook.internal.instrument.InstrumentData

class l_2(@JvmField val comparatorType: Int) : Comparator<Any?> {
    companion object {
        @JvmField val INSTANCE_0 = l_2(0)
        @JvmField val INSTANCE_1 = l_2(1)
    }

    override fun compare(o1: Any?, o2: Any?): Int {
        when (comparatorType) {
            0 -> return c_2.c(o1 as Int?, o2 as Int?)
            else -> return (o1 as InstrumentData).b(o2 as InstrumentData)
        }
    }
}
