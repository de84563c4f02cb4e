/*
 * Forwards analytics events whose name is in the service's name set to the service's sink with
 * code 2. Any other name is dropped. The name is mapped through zzgo.zza, and it is put under key
 * "events".
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzgo;

import java.util.HashSet;

import messaging.EventSink;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {

    public final EventService service;

    public AnalyticsEventForwarder(EventService eventTracker) {
        this.service = eventTracker;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (!service.names.contains(name)) {
            return;
        }

        Bundle bundle = new Bundle();
        HashSet eventFilter = EventFilter.names;
        String eventName = zzgo.zza(name);

        // A null mapping falls back to the raw name, so an unmapped name is sent as it is.
        if (eventName == null) {
            eventName = name;
        }

        bundle.putString("events", eventName);
        ((EventSink) service.sink).send(2, bundle);
    }
}
