/* Stand-in for an obfuscated Play Billing internal type that AnalyticsLogger.apply reads. */
package com.google.android.gms.internal.play_billing;

public interface zziv {
    Object zzc();
}
