/* Stand-in for Google Play Billing (its internals, under the renamed names BillingHelper inlines): this host has no
 * Play Store, so the service never connects and nothing is paid, unless a test sets paidForTests. */
package billing;

import com.android.billingclient.api.BillingResult;

public final class BillingEvents {
    public static String failure(int reason, int operation, BillingResult result) {
        return "failure " + reason + " op " + operation + " code " + result.getResponseCode();
    }

    public static String success(int operation) { return "success op " + operation; }
}
