/*
 * Holds a kind tag and three objects, and serves two callback interfaces. In invoke, kind 0
 * forwards the listener, load data, media data and received b_2 to a_2.K, and any other kind
 * forwards them to a_2.M. A debugger list click forwards the three objects and the click arguments
 * to a static helper.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;

import java.util.List;

public final class w_2 implements p_2.a_2, d_2.a_2 {
    public final int n;
    public final Object t;
    public final Object u;
    public final Object v;

    public w_2(Object listener, Object source, Object extra, int kind) {
        n = kind;
        t = listener;
        u = source;
        v = extra;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.n) {
            case 0:
                a_2.K((b_2.a_2) this.t, (j_2) this.u, (m_2) this.v, (b_2) obj);
                return;
            default:
                a_2.M((b_2.a_2) this.t, (j_2) this.u, (m_2) this.v, (b_2) obj);
                return;
        }
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 source,
            com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.a((com.applovin.impl.mediation.debugger.ui.a.d_2) this.t,
                (List) this.u, (com.applovin.impl.sdk.n_2) this.v, source, item);
    }
}
