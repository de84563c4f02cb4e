/* Stand-in for Google Play Billing (its internals, under the renamed names BillingHelper inlines): this host has no
 * Play Store, so the service never connects and nothing is paid, unless a test sets paidForTests. */
package billing;

import java.util.List;

public final class QueryProductDetailsParams {
    public final List<ProductParams> productList;

    public QueryProductDetailsParams(ProductListBuilder builder) { this.productList = builder.productList; }

    public static final class ProductListBuilder {
        public List<ProductParams> productList;
    }

    public static final class ProductParams {
        public final String productId;
        public final String productType;

        public ProductParams(ProductParamsBuilder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public String getProductType() { return productType; }

        public static final class ProductParamsBuilder {
            public String productId;
            public String productType;
        }
    }
}
