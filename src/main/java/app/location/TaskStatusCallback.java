/*
 * Base zzah callback that completes a Void task from the status inside a zzaa result through
 * TaskUtil. zzb is final, so subclasses such as CleanupResultHolder can only add behavior by
 * overriding zzc, which does nothing here.
 */
package app.location;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskStatusCallback extends zzah {


    public final TaskCompletionSource<Void> source ;

    public TaskStatusCallback(TaskCompletionSource<Void> source) {
        this.source = source;
    }

    @Override
    public final void zzb(zzaa result) {
        zzaa data = result;
        com.google.android.gms.common.api.Status status = data.getStatus();
        com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = source;
        TaskUtil.setResultOrApiException(status, taskCompletionSource);
    }

    @Override
    public void zzc() {}

}
