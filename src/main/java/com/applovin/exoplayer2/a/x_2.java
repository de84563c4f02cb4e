/*
 * Holds a kind tag and two objects, which are cast by whichever callback runs. invoke chooses a
 * listener method by kind. A consent flow completion and a debugger click are forwarded to static
 * helpers, and execute records a failure on an uploader's event store.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;

import upload.EventUploader;

public final class x_2 implements p_2.a_2, d_2.a_2, com.applovin.impl.privacy.a.c_2.a_2,
        sync.SyncGuard.CriticalSection {
    public final int n;
    public final Object t;
    public final Object u;

    public x_2(Object owner, Object payload, int kind) {
        n = kind;
        t = owner;
        u = payload;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.n) {
            case 0:
                a_2.g0((b_2.a_2) this.t, (ak_2) this.u, (b_2) obj);
                return;
            default:
                a_2.y((b_2.a_2) this.t, (Exception) this.u, (b_2) obj);
                return;
        }
    }

    @Override
    public final void onFlowCompleted(com.applovin.impl.privacy.a.a_2 consentInformation) {
        com.applovin.impl.privacy.a.c_2.e((com.applovin.impl.privacy.a.c_2) this.t,
                (com.applovin.impl.privacy.a.c_2.a_2) this.u, consentInformation);
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 source,
            com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
        com.applovin.impl.mediation.debugger.ui.f.a_2.a((com.applovin.impl.mediation.debugger.ui.f.a_2) this.t,
                (com.applovin.impl.sdk.n_2) this.u, source, item);
    }

    @Override
    public final Object execute() {
        EventUploader dispatcher = (EventUploader) this.t;
        Iterable items = (Iterable) this.u;
        dispatcher.eventStore.recordFailure(items);
        return null;
    }
}
