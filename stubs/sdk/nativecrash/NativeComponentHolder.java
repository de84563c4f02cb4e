/* Stand-in for Crashlytics' holder of the native crash component (an SDK internal named by the merged listener v_2). */
package nativecrash;

import java.util.concurrent.atomic.AtomicReference;

public class NativeComponentHolder {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
