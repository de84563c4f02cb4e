/*
 * Result holder for Void tasks: setResult passes the Status to TaskUtil, which resolves the task
 * with null on success or fails it with an ApiException, and setFailedResult always fails it.
 */
package app.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class VoidTaskResultHolder implements BaseImplementation.ResultHolder {

    public final TaskCompletionSource<Void> source;

    public VoidTaskResultHolder(TaskCompletionSource<Void> source) {
        super();
        this.source = source;
    }

    @Override
    public final void setResult(Object result) {
        com.google.android.gms.common.api.Status status =(Status) result;
        TaskCompletionSource<Void> taskCompletionSource = this.source;
        TaskUtil.setResultOrApiException(status, null, taskCompletionSource);
    }

    @Override
    public final void setFailedResult(Status status) {
        // Unlike NullableStatusResultHolder, there is no null check here: a null status is passed
        // to ApiException as is.
        this.source.setException(new ApiException(status));
    }
}
