/*
 * Remote call that passes an ActivityTransitionRequest and a PendingIntent to zzr on the zzaz
 * client, with a NullableStatusResultHolder that completes the Void task from the returned Status.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;

public final class RequestActivityTransitionCall implements RemoteCall {

    /**
     * Both fields are typed Object so the no-argument constructor can store a map in request.
     */
    public Object request;
    public Object intent;

    /**
     * Stores an empty HashMap and no intent; accept on such an instance throws ClassCastException
     * when it casts the request.
     */
    public RequestActivityTransitionCall() {
        this.request = new HashMap<>();
        this.intent = null;
    }

    public RequestActivityTransitionCall(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        this.request = request;
        this.intent = pendingIntent;
    }

    @Override
    public final void accept(Object remoteClient, Object source) throws RemoteException {
        ActivityTransitionRequest transitionRequest = (ActivityTransitionRequest)this.request;
        PendingIntent intent = (PendingIntent)this.intent;
        zzaz locationClient = (zzaz) remoteClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        NullableStatusResultHolder holder = new NullableStatusResultHolder(taskCompletionSource);
        locationClient.zzr(transitionRequest, intent, holder);
    }
}
