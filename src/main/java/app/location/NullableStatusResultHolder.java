/*
 * Adapts the result holder interface to a Void task. setResult hands the Status to TaskUtil, which
 * resolves the task with null on success or fails it with an ApiException. setFailedResult fails
 * the task only when it is given a non-null Status.
 */
package app.location;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class NullableStatusResultHolder  implements BaseImplementation.ResultHolder {

    public final TaskCompletionSource<Void> source;

    public NullableStatusResultHolder(TaskCompletionSource<Void> source) {
        // A null source is rejected here at construction, not later when a result arrives.
        Preconditions.checkNotNull(source);
        this.source = source;
    }

    @Override
    public final void setResult(Object result) {
        com.google.android.gms.common.api.Status status = (Status) result;
        TaskCompletionSource<Void> taskCompletionSource = this.source;
        TaskUtil.setResultOrApiException(status, null, taskCompletionSource);
    }

    @Override
    public final void setFailedResult(@Nullable Status status) {
        // A null status leaves the task untouched, so it stays pending unless something else
        // completes it.
        if(status == null) {
            return;
        }else{
            this.source.setException(new ApiException(status));
        }
    }
}
