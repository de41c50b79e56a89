// Stand-in for Google Play Billing 5+ (com.android.billingclient:billing, not served here): hears how a
// billing flow ended; purchases is null unless the result is OK.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
