/*
 * Sends each analytics event that has an origin and whose name is not in EventFilter.names to the
 * param service's sink with code 3. The bundle packs the name, the timestamp in milliseconds and
 * the event's own params bundle.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import messaging.EventSink;

public final class AnalyticsParamListener implements AppMeasurementSdk.OnEventListener {

    public final ParamService service;

    public AnalyticsParamListener(ParamService eventParamsTracker) {
        this.service = eventParamsTracker;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // Events without an origin are skipped before the name check.
        if (origin == null) {
            return;
        }

        // Names listed in EventFilter.names are left out of this stream.
        if (EventFilter.names.contains(name)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putLong("timestampInMillis", timestamp);
        bundle.putBundle("params", params);

        ((EventSink) service.sink).send(3, bundle);
    }
}
