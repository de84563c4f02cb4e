/* Stand-in for Google Play Billing (its internals, under the renamed names BillingHelper inlines): this host has no
 * Play Store, so the service never connects and nothing is paid, unless a test sets paidForTests. */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;


public final class QueryTimeoutTask implements Runnable {
    private final ProductDetailsResponseListener handler;

    public QueryTimeoutTask(BillingConnector connector, ProductDetailsResponseListener handler) { this.handler = handler; }

    @Override public void run() {
        handler.onProductDetailsResponse(new BillingResult(-3, "Timeout communicating with service."), new ArrayList<>());
    }
}
