/*
 * Holds three values and uses them in one of two ways: invoke passes them with its argument to
 * a_2.e0, and execute reads them as an EventUploader, an EventContext and an attempt count and
 * asks the uploader's scheduler to schedule that context again.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.l.p_2;

import event.EventContext;

import upload.EventUploader;

public final class i0_2 implements p_2.a_2, sync.SyncGuard.CriticalSection {
    public final Object t;
    public final Object u;
    public final int n;

    public i0_2(Object listener, Object media, int count) {
        t = listener;
        u = media;
        n = count;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.e0((b_2.a_2) this.t, (ab_2) this.u, this.n, (b_2) obj);
    }

    @Override
    public final Object execute() {
        EventUploader dispatcher = (EventUploader) this.t;
        EventContext mediaItem = (EventContext) this.u;
        // A stored count of 2 schedules attempt 3; execute always returns null.
        int value = this.n;
        // reschedule with the next attempt number
        dispatcher.scheduler.schedule(mediaItem, value + 1);
        return null;
    }
}
