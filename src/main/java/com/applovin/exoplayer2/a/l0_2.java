/*
 * Holds an owner object and a data object, and casts them to different types depending on which
 * callback is invoked. A loaded drawable is applied to a text view; a player listener call is
 * forwarded; a map of dropped-event counts is recorded on an uploader; a batch of stored events is
 * read with their metadata; and a debugger activity is handed to a setup helper. The database
 * function is the main path. It reads events of the context's priority, fills the rest of the
 * batch from other priorities, then loads metadata for every collected id in one query and merges
 * it into each event.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.mediation.debugger.ui.clicks.d_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.cyrenex.animal.game.sheep.view.view.SheepSuperTextView;

import event.EventContext;
import event.LoggedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import storage.EventDatabase;
import storage.StoredEvent;

import upload.EventUploader;

public final class l0_2 implements p_2.b_2, com.applovin.impl.sdk.utils.b_2.a_2, sync.SyncGuard.CriticalSection,
        EventDatabase.Function, com.cyrenex.animal.game.sheep.view.view.ImageLoader.Callback {
    public final Object n;
    public final Object t;

    public l0_2(Object owner, Object data) {
        n = owner;
        t = data;
    }

    @Override
    public final void a(Drawable drawable) {
        SheepSuperTextView view = (SheepSuperTextView) this.n;
        String text = (String) this.t;
        int i = SheepSuperTextView.DEFAULT_MODE;
        // only apply the drawable if it still belongs to the requested image
        if (view.getContext() != null && drawable != null && TextUtils.equals(view.imageUrl, text)) {
            Drawable previous = view.drawable;
            view.drawable = drawable;
            drawable.setCallback(view);
            view.postInvalidate();
            view.releaseDrawable(previous);
        }
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        a_2.N((a_2) this.n, (an) this.t, (b_2) obj, flags);
    }

    @Override
    public final Object execute() {
        EventUploader dispatcher = (EventUploader) this.n;
        Map map = (Map) this.t;
        Objects.requireNonNull(dispatcher);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            dispatcher.metricsStore.recordDroppedEvent(((Integer) entry.getValue()).intValue(),
                    LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public final Object apply(Object obj) {
        EventDatabase owner = (EventDatabase) this.n;
        EventContext data = (EventContext) this.t;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        List<StoredEvent> list = owner.loadEvents(database, data, owner.config.getLoadBatchSize());
        Priority[] prioritys = Priority.values();
        int i = 0;
        // fill the remaining batch with events of the other priorities
        for (Priority priority : prioritys) {
            if (priority != data.getPriority()) {
                int batchSize = owner.config.getLoadBatchSize();
                ArrayList<StoredEvent> loaded = (ArrayList) list;
                // Example: with a batch size of 10 and 4 events already loaded, the next priority
                // is asked for at most 6.
                int remaining = batchSize - loaded.size();
                if (remaining <= 0) {
                    // Once the batch is full, no later priority is queried at all.
                    break;
                }
                loaded.addAll(owner.loadEvents(database, data.withPriority(priority), remaining));
            }
        }
        // Filled by v_2 from the cursor and keyed by event id, with each value used as a set of
        // Metadata.
        HashMap map = new HashMap();
        // Example: ids 3 and 7 produce the selection "event_id IN (3,7)". The comma is skipped
        // after the last id.
        StringBuilder builder = new StringBuilder("event_id IN (");
        ArrayList<StoredEvent> events;
        while (true) {
            events = (ArrayList) list;
            if (i >= events.size()) {
                break;
            }
            builder.append(events.get(i).getId());
            if (i < events.size() - 1) {
                builder.append(',');
            }
            i++;
        }
        StringBuilder selection = builder.append(')');
        EventDatabase.readCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                selection.toString(), null, null, null, null), new v_2(map));
        // attach the loaded metadata to each event
        ListIterator<StoredEvent> iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = iterator.next();
            if (!map.containsKey(event.getId())) {
                // Events with no metadata rows stay in the list unchanged.
                continue;
            }
            LoggedEvent.Builder eventBuilder = event.getEvent().toBuilder();
            for (EventDatabase.Metadata metadata : (Set<EventDatabase.Metadata>) map.get(event.getId())) {
                eventBuilder.addMetadata(metadata.key, metadata.value);
            }
            long id = event.getId();
            EventContext context = event.getContext();
            LoggedEvent updated = eventBuilder.build();
            // set replaces the current element in place, so the returned list holds the rebuilt
            // events in their original order.
            iterator.set(new storage.SimpleStoredEvent(id, context, updated));
        }
        return list;
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.n, (com.applovin.impl.sdk.n_2) this.t,
                (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }
}
