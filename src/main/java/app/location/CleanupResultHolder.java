/*
 * A TaskStatusCallback that keeps the inherited status handling for the task and runs the given
 * CompletionHandler whenever zzc is invoked.
 */
package app.location;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CleanupResultHolder extends TaskStatusCallback {

    public final CompletionHandler cleanup;

    public CleanupResultHolder(TaskCompletionSource<Void> source, CompletionHandler cleanup) {
        super(source);
        this.cleanup = cleanup;
    }

    @Override
    public final void zzc() {
        this.cleanup.complete();
    }
}
