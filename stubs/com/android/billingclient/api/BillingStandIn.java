// Stand-in for Google Play Billing 5+ (com.android.billingclient:billing, not served here): the Play
// account the stand-in BillingClient serves. It owns nothing and answers every billing flow "user
// cancelled", unless a test scripts the next flow's answer with the test-only calls below (nothing in the
// app calls them). The stand-in server consumes a purchase whose token it records, as the backend does.
package com.android.billingclient.api;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class BillingStandIn {
    private static final Deque<int[]> script = new ArrayDeque<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static int orders;

    private BillingStandIn() {
    }

    /** Test only: the next billing flow ends in a purchase in that state (Purchase.PurchaseState). */
    public static synchronized void scriptPurchase(int purchaseState) {
        script.add(new int[] {BillingClient.BillingResponseCode.OK, purchaseState});
    }

    /** Test only: the next billing flow ends with that response code and no purchase. */
    public static synchronized void scriptFailure(int responseCode) {
        script.add(new int[] {responseCode, Purchase.PurchaseState.UNSPECIFIED_STATE});
    }

    /** Test only: forget the script and every purchase made. */
    public static synchronized void reset() {
        script.clear();
        owned.clear();
        orders = 0;
    }

    /** The next scripted answer {response code, purchase state}, or null: the user cancels. */
    static synchronized int[] nextAnswer() {
        return script.poll();
    }

    static synchronized Purchase buy(String productType, List<String> productIds, int purchaseState) {
        orders++;
        Purchase purchase = new Purchase("GPA.STANDIN-" + orders, productType, productIds, purchaseState,
                UUID.randomUUID().toString());
        owned.add(purchase);
        return purchase;
    }

    static synchronized boolean owns(String productId) {
        for (Purchase purchase : owned) {
            if (purchase.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    static synchronized List<Purchase> owned(String productType) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.getProductType().equals(productType)) {
                found.add(purchase);
            }
        }
        return found;
    }

    /** Uses up a bought (not pending) purchase; false where the token names none. */
    public static synchronized boolean consume(String purchaseToken) {
        for (Iterator<Purchase> it = owned.iterator(); it.hasNext(); ) {
            Purchase purchase = it.next();
            if (purchase.getPurchaseToken().equals(purchaseToken)
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                it.remove();
                return true;
            }
        }
        return false;
    }
}
