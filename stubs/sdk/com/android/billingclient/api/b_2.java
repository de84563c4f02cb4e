/* Stand-in for Google Play Billing (its internals, under the renamed names BillingHelper inlines): this host has no
 * Play Store, so the service never connects and nothing is paid, unless a test sets paidForTests. */
package com.android.billingclient.api;

/** The billing results BillingHelper answers with. */
public final class b_2 {
    public static final BillingResult b = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult c = new BillingResult(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult f = new BillingResult(0, "");
    public static final BillingResult g = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult l = new BillingResult(-2, "Querying product details is not supported.");
}
