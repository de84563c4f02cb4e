/*
 * Adapts one listener call. invoke passes the held listener, the payload and the received b_2 to
 * a_2.W, with the payload cast to ac_2, when kind is 0; otherwise it passes them to a_2.S, with
 * the payload cast to e_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;

public final class n_2 implements p_2.a_2 {
    public final int n;
    public final b_2.a_2 t;
    public final Object u;

    public n_2(b_2.a_2 listener, Object payload, int kind) {
        n = kind;
        t = listener;
        u = payload;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.n) {
            case 0:
                a_2.W(this.t, (ac_2) this.u, (b_2) obj);
                return;
            default:
                a_2.S(this.t, (e_2) this.u, (b_2) obj);
                return;
        }
    }
}
