// Stand-in for Google Play Billing 5+ (com.android.billingclient:billing, not served here): hears the
// answer to BillingClient.queryProductDetailsAsync.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
