/*
 * Remote call that registers for location updates. accept stamps the request with the client's
 * attribution tag, then passes the request and listener holder to zzB on zzaz. The task is
 * resolved through a CleanupResultHolder. Its status handling completes the task, and its zzc hook
 * runs a LocationUpdatesCompletionHandler built from the client, inner call, callback and cleanup
 * handler.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.callback.LocationUpdatesCompletionHandler;

import java.util.Objects;

public final class RequestLocationUpdatesCall implements RemoteCall {

    public final zzba request;
    public final ListenerHolder listenerHolder;
    public final FusedLocationProviderClient client;
    /**
     * Not run by accept; it is only handed to the LocationUpdatesCompletionHandler.
     */
    public final BooleanRemoteCall innerCall;
    public final LocationCallback callback;
    public final CompletionHandler cleanup;

    @Override
    public final void accept(Object remoteClient, Object source) throws RemoteException {
        FusedLocationProviderClient fusedClient = this.client;
        BooleanRemoteCall call = this.innerCall;
        LocationCallback locationCallback = this.callback;
        CompletionHandler completionHandler = this.cleanup;
        zzba locationRequest = this.request;
        ListenerHolder holder = this.listenerHolder;
        zzaz locationClient = (zzaz) remoteClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        // Fails with NullPointerException on a null client before any handler is built or the
        // request is changed.
        Objects.requireNonNull(fusedClient);
        CleanupResultHolder resultHolder = new CleanupResultHolder(taskCompletionSource, new LocationUpdatesCompletionHandler(fusedClient, call, locationCallback, completionHandler));
        // Must run before zzB so the request already carries the attribution tag when it is sent.
        locationRequest.zzc(fusedClient.getContextAttributionTag());
        locationClient.zzB(locationRequest, holder, resultHolder);
    }

    public RequestLocationUpdatesCall(FusedLocationProviderClient fusedClient, BooleanRemoteCall call, LocationCallback locationCallback, CompletionHandler completionHandler, zzba locationRequest, ListenerHolder holder) {
        this.client = fusedClient;
        this.innerCall = call;
        this.callback = locationCallback;
        this.cleanup = completionHandler;
        this.request = locationRequest;
        this.listenerHolder = holder;
    }
}
