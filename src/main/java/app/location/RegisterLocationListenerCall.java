/*
 * accept does nothing unless enabled is true. When it is, accept passes the holder's listener key
 * to zzH on the zzaz client, with a RemoveUpdatesStatusCallback that resolves the Boolean task
 * from the reported status.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisterLocationListenerCall  extends BooleanRemoteCall {

    public final ListenerHolder holder;
    public final FusedLocationProviderClient client;

    public RegisterLocationListenerCall(FusedLocationProviderClient client, ListenerHolder holder) {
        super();
        this.client = client;
        this.holder = holder;
    }


    @Override
    public final void accept(Object remoteClient, Object source) throws RemoteException {
        zzaz locationClient = (zzaz) remoteClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        // With enabled false nothing is called and the task is left incomplete.
        if (enabled) {
            RemoveUpdatesStatusCallback removeUpdatesStatusCallback = new RemoveUpdatesStatusCallback(taskCompletionSource);
            try{
                ListenerHolder.ListenerKey listenerKey = holder.getListenerKey();
                // A null key skips the call, which also leaves the task incomplete.
                if(listenerKey != null){
                    locationClient.zzH(listenerKey, removeUpdatesStatusCallback);
                }
            } catch(RuntimeException e){
                // A RuntimeException from the key lookup or from zzH fails the task instead of
                // escaping accept.
                taskCompletionSource.trySetException(e);
            }
        }
    }
}
