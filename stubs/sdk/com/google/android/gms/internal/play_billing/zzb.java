/* Stand-in for Google Play Billing (its internals, under the renamed names BillingHelper inlines): this host has no
 * Play Store, so the service never connects and nothing is paid, unless a test sets paidForTests. */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    public static void zzj(String tag, String message) { Log.i(tag, message); }
    public static void zzk(String tag, String message) { Log.w(tag, message); }
}
