// Stand-in for Google Play Billing 5+ (com.android.billingclient:billing, not served here): which
// product type (BillingClient.ProductType) BillingClient.queryPurchasesAsync lists.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        private Builder() {
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("QueryPurchasesParams needs a product type");
            }
            return new QueryPurchasesParams(productType);
        }
    }
}
