/* Stand-in for Crashlytics' native crash component (an SDK internal named by the merged listener v_2); this build has no crash reporting. */
package nativecrash;

public interface NativeComponent {}
