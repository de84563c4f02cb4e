package app.analytics;

/**
 * The owner an ActivityLifecycleCounter reports to; ApplicationHolder is the app's.
 */
public interface ConfigCallback {
}
