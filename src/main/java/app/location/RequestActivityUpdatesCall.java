/*
 * Remote call that hands an interval in milliseconds and a PendingIntent to zzq on the zzaz
 * client, then resolves the task with null.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestActivityUpdatesCall implements RemoteCall {

    public final long intervalMillis;
    public final PendingIntent intent;

    public RequestActivityUpdatesCall(long intervalMillis, PendingIntent pendingIntent) {
        this.intervalMillis = intervalMillis;
        this.intent = pendingIntent;
    }

    @Override
    public final void accept(Object remoteClient, Object source) throws RemoteException {
        long intervalMillis = this.intervalMillis;
        PendingIntent pendingIntent = this.intent;
        zzaz locationClient = (zzaz) remoteClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        // The task completes as soon as zzq returns, with no status check; a RemoteException from
        // zzq propagates and setResult is skipped.
        locationClient.zzq(intervalMillis, pendingIntent);
        taskCompletionSource.setResult(null);
    }
}
