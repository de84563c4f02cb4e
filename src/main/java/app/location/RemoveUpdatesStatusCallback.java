/*
 * Turns the status in a zzaa result into the outcome of a Boolean task: status code 0 resolves it
 * with true, and anything else fails it with an exception.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveUpdatesStatusCallback extends zzah {

    public final TaskCompletionSource source;

    public RemoveUpdatesStatusCallback(TaskCompletionSource source) {
        super();
        this.source = source;
    }

    @Override
    public final void zzb(zzaa result) throws RemoteException {
        Status status = result.getStatus();

        // A missing status becomes an ApiException with code 8 and a fixed message.
        if(status == null) {
            source.trySetException(new ApiException(new Status(8, "Got null status from location service")));
        }else if(status.getStatusCode() == 0) {
            // Unlike the trySetException branches, setResult throws if the task is already
            // complete.
            source.setResult(Boolean.valueOf(true));
        }else{
            source.trySetException(ApiExceptionUtil.fromStatus(status));
        }
    }

    @Override
    public final void zzc() {}
}
