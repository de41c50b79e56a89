// Stand-in for Google Play Billing 5+ (com.android.billingclient:billing, not served here): hears the
// outcome of BillingClient.startConnection.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
