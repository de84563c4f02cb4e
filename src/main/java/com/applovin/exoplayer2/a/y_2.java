/*
 * Adapts one listener call: kind 0 forwards an Exception payload to a_2.U, and any other kind
 * forwards an am payload to a_2.k, together with the held listener and the received b_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.l.p_2;

public final class y_2 implements p_2.a_2 {
    public final int n;
    public final b_2.a_2 t;
    public final Object u;

    public y_2(b_2.a_2 listener, Object payload, int kind) {
        n = kind;
        t = listener;
        u = payload;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.n) {
            case 0:
                a_2.U(this.t, (Exception) this.u, (b_2) obj);
                return;
            default:
                a_2.k(this.t, (am) this.u, (b_2) obj);
                return;
        }
    }
}
