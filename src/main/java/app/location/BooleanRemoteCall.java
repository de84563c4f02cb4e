/*
 * Base for remote calls on zzaz whose task yields a Boolean; enabled starts true, and
 * RegisterLocationListenerCall skips its work when it is false.
 */
package app.location;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class BooleanRemoteCall implements RemoteCall<zzaz, TaskCompletionSource<Boolean>> {

    public boolean enabled;

    public BooleanRemoteCall() {
        this.enabled = true;
    }
}
