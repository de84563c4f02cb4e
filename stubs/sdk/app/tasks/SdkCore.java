/* Stand-in for the Facebook SDK's FacebookSdk (named app.tasks.SdkCore in this tree): only whether automatic event logging is on. */
package app.tasks;

public final class SdkCore {
    public static boolean isLoggingEnabled() { return true; }
}
