// Stand-in for Google Play Billing 5+ (com.android.billingclient:billing, not served here): a purchase
// made through the stand-in, which only a test's own script (BillingStandIn) brings about.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    private final String orderId;
    private final String productType;
    private final ArrayList<String> products;
    private final int purchaseState;
    private final String purchaseToken;

    Purchase(String orderId, String productType, List<String> products, int purchaseState, String purchaseToken) {
        this.orderId = orderId;
        this.productType = productType;
        this.products = new ArrayList<>(products);
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    /** The product ids bought. */
    public List<String> getProducts() {
        return new ArrayList<>(products);
    }

    /** The same ids under the older name. */
    public ArrayList<String> getSkus() {
        return new ArrayList<>(products);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** Nothing here acknowledges a purchase. */
    public boolean isAcknowledged() {
        return false;
    }

    String getProductType() {
        return productType;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
