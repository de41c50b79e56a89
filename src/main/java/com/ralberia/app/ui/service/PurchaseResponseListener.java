package com.ralberia.app.ui.service;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives every purchase update from the BillingClient; purchases may be null.
 * Declared in Java so that Kotlin listeners may take the purchases as List or MutableList.
 */
public interface PurchaseResponseListener {
    void onPurchaseUpdateListener(BillingResult billingResult, List<Purchase> purchases);
}
