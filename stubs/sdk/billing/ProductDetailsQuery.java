/* Stand-in for Google Play Billing (its internals, under the renamed names BillingHelper inlines): this host has no
 * Play Store, so the service never connects and nothing is paid, unless a test sets paidForTests. */
package billing;

import com.android.billingclient.api.b_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;


/** Asks the store for the products' details: each product asked for is offered. */
public final class ProductDetailsQuery implements Callable<Object> {
    private final BillingConnector connector;
    private final QueryProductDetailsParams params;
    private final ProductDetailsResponseListener handler;

    public ProductDetailsQuery(BillingConnector connector, QueryProductDetailsParams params, ProductDetailsResponseListener handler) {
        this.connector = connector;
        this.params = params;
        this.handler = handler;
    }

    @Override public Object call() {
        ArrayList<String> details = new ArrayList<>();
        for (QueryProductDetailsParams.ProductParams product : params.productList) details.add(product.productId);
        connector.mainHandler().post(() -> handler.onProductDetailsResponse(b_2.f, details));
        return null;
    }
}
