/*
 * Decides what happens once the store answers a product query. The purchase flow starts through
 * the helper's billing client only when three checks pass; otherwise the purchase callback hears
 * onError.
 */
package app.analytics;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import billing.BillingConnector;
import billing.ProductDetailsResponseListener;

/**
 * The store's answer about one product: when it offers the product the purchase starts, else the
 * purchase fails.
 */
public final class ProductDetailsHandler implements ProductDetailsResponseListener {
    public final String productId;
    public final BillingHelper helper;
    public final Activity activity;
    public final BillingHelper.PurchaseCallback callback;

    public ProductDetailsHandler(String productId, BillingHelper helper, Activity activity, BillingHelper.PurchaseCallback callback) {
        this.productId = productId;
        this.helper = helper;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<String> details) {
        BillingConnector client = helper.getBillingClient();
        // Code 0 is the billing library's OK. The checks run left to right, so the list is read
        // only on success, and a missing client also counts as failure.
        if (result.getResponseCode() == 0 && details.contains(productId) && client != null) {
            client.launchBillingFlow(activity, productId);
        } else if (callback != null) {
            callback.onError();
        }
    }
}
