/*
 * Binder status callback that completes the task from the Status it receives through
 * TaskUtil.setResultOrApiException, which sets a result on success and an ApiException otherwise.
 */
package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusTaskCallback  extends IStatusCallback.Stub {

    public final TaskCompletionSource source ;

    public StatusTaskCallback(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public final void onResult(Status status) {
        com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = source;
        TaskUtil.setResultOrApiException(status,taskCompletionSource);
    }
}
