// Stand-in for Google Play Billing 5+ (com.android.billingclient:billing, not served here): hears the
// answer to BillingClient.consumeAsync, with the token that was to be consumed.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
