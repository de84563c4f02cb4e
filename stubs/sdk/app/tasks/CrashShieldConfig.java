/* Stand-in for the Facebook SDK's crash-shield feature switch (named app.tasks.CrashShieldConfig in this tree). */
package app.tasks;

public final class CrashShieldConfig {
    public static boolean isEnabled() { return true; }
}
