/*
 * Remote call that passes the enabled flag to zzI on the zzaz client and resolves the task with
 * null once that returns; a RemoteException from zzI leaves the task unresolved.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetMockModeCall implements RemoteCall {

    public final boolean enabled;

    public SetMockModeCall(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object remoteClient, Object source) throws RemoteException {
        zzaz locationClient = (zzaz) remoteClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        locationClient.zzI(enabled);
        taskCompletionSource.setResult(null);
    }
}
