/*
 * One-shot LocationCallback: the first location result resolves the task with that result's last
 * location, and the callback then removes itself from the client's location updates.
 */
package app.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LastLocationCallback extends LocationCallback {

    public final TaskCompletionSource source;
    public final FusedLocationProviderClient client;

    public LastLocationCallback(FusedLocationProviderClient client, TaskCompletionSource source) {
        super();
        this.client = client;
        this.source = source;
    }

    /**
     * Availability changes are ignored; only a location result resolves the task.
     */
    @Override
    public final void onLocationAvailability(LocationAvailability availability) {

    }

    @Override
    public final void onLocationResult(LocationResult result) {
        // trySetResult means a second result arriving before removal takes effect does not throw.
        source.trySetResult(result.getLastLocation());
        this.client.removeLocationUpdates(this);
    }
}
